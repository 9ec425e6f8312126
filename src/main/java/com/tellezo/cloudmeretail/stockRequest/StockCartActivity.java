/*
 * Keeps a stock request list in SharedStockData.stockRequestProducts, lets the user add products
 * by typing or scanning a barcode, and posts the list to the server as a JSON request. Pressing
 * Enter in the barcode field looks the code up in SharedStockData.allproductsList. With the switch
 * on, AddItemStockByBarcodeFragment asks for a count and reports back through addToCart; with it
 * off, one unit is added at once. Both paths run SearchTask, which merges the product into the
 * shared list and then refreshes the rows and the bottom summary. Row removal and count edits
 * arrive through the listener methods, and each changes the shared list first and then the
 * adapter.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockCartAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.AddItemStockByBarcodeFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnStockRequestAdjustFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentByBarcodeListener;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the callback target for both listener interfaces, so the count fragment and the
 * list rows can report changes back to it.
 */
public class StockCartActivity extends BaseActivity implements  OnStockRequestAdjustFragmentInteractionListener, OnfragmentByBarcodeListener {

    private RecyclerView recyclerCart;
    private RecyclerView.LayoutManager mLayoutManager;
    private StockCartAdapter cartProductAdapter;
    private Button button_payment;

    //fab
    private LinearLayout layoutFabDiscount;
    private LinearLayout layoutFabEdit;
    private LinearLayout linearDiscount;
    private SwitchCompat switchCompat;
    private EditText editBarcode;
    /**
     * Holds the product found by the last Enter press; addToCart reads it, so a search must have
     * set it before the count fragment reports back.
     */
    private CartedProduct productgetBySerach;
    private Button stockRequest;

    private final StockCartActivity cartActivity = this;
    BottomNavigationView bottomNavigationView;
    Invoicepayment invoicepayments;
    private Double total = 0.0;
    private Boolean bottomextraVisible = false;
    /**
     * Copies the switch state: true asks for a count in a fragment, false adds one unit for each
     * scan.
     */
    private boolean checked = false;


    private NestedScrollView nestedScrollView;
    private ImageView imageEmptycart;
    private boolean fabExpanded = false;
    /**
     * Filled on the first search from the shared catalogue list and reused afterwards.
     */
    private ArrayList<CartedProduct> allproducts;
    int oldScrollYPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_cart);


        recyclerCart = findViewById(R.id.recycler_cart_items);
        switchCompat = findViewById(R.id.switch_adjust_count);
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        editBarcode = findViewById(R.id.edit_barcode);
        linearDiscount = findViewById(R.id.layout_discount);
        stockRequest = findViewById(R.id.button_request_stock);
        stockRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button before sending stops a second tap from posting the same list
                // again while the call is pending.
                stockRequest.setVisibility(View.GONE);
                try {
                    sendStockRequest();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        imageEmptycart = findViewById(R.id.image_empty_cart);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (nestedScrollView.getScrollY() <= oldScrollYPostion && nestedScrollView.getScrollY() >= oldScrollYPostion) {
                    nestedScrollView.getScrollY();
                }
                // Stores the offset so that the next scroll event compares against the previous
                // position.
                oldScrollYPostion = nestedScrollView.getScrollY();
            }
        });

        /*PRESSED ENTER AFTER SCANING OR ENTERING THE BARCODE*/


        editBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of Enter acts, so a single press is handled once and not again
                // on key-up; returning false lets the field still process the key itself.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    /* The switch Button changes the behaviour of Edit Text*/
                    if (checked) {
                        // The trimmed text must equal a catalogue barcode exactly; when nothing
                        // matches, the result is null, no fragment opens, and the keyboard is
                        // still closed below.
                        productgetBySerach = searchItem(editBarcode.getText().toString().trim());
                        if (productgetBySerach != null) {
                            FragmentManager fragManager = getSupportFragmentManager();
                            AddItemStockByBarcodeFragment.newInstance(productgetBySerach).showNow(fragManager, "fragment_alert");
                        }
                    } else {
                        productgetBySerach = searchItem(editBarcode.getText().toString().trim());
                        if (productgetBySerach != null) {
                            // Adds a count of 1 straight away; doInBackground ignores the list
                            // passed to execute and works on SharedStockData.stockRequestProducts.
                            new SearchTask(1, productgetBySerach).execute(SharedStockData.allproductsList);
                        }
                    }
                    closeInput();
                }
                return false;
            }
        });


        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checked = b;
            }
        });





        /*SETTING THE LAYOUT AND ADAPTER*/
        mLayoutManager = new LinearLayoutManager(cartActivity);
        // The rows are built before the totals run, because onUpdateTotal decides whether the
        // empty-cart image or the bottom bar is shown.
        recyclerCart.setLayoutManager(mLayoutManager);
        displayItems();
        onUpdateTotal();
        recyclerCart.setHasFixedSize(true);
        // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling for
        // the list.
        recyclerCart.setNestedScrollingEnabled(false);

    }


    /**
     * Builds {"mytable":[{"po_req_head":[head],"po_req_details":[one object per product]}]} and
     * posts it as text with a bearer token read from preferences. The throws clause comes from
     * JSONObject.put, and the button listener catches it.
     */
    void sendStockRequest() throws JSONException {
        // get user id
        String user_id = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();

        String location_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
        // make Json request format
        JSONObject stock_head_jsonobj = new JSONObject();
        // The header fills only the user, location, status, dates, nett and remark fields; the
        // other fields are sent as empty strings.
        stock_head_jsonobj.put("Lpo_req_Quote_type", "");
        stock_head_jsonobj.put("Lpo_req_supp_id", "");
        stock_head_jsonobj.put("Lpo_req_created_user", user_id);
        stock_head_jsonobj.put("Lpo_req_status", "1");
        stock_head_jsonobj.put("Lpo_req_Location", location_code);
        stock_head_jsonobj.put("LPO_req_gross", "");
        stock_head_jsonobj.put("LPO_req_discount", "");
        stock_head_jsonobj.put("LPO_req_currency", "");
        stock_head_jsonobj.put("LPO_req_Contact_person", "");
        // The creation date and Paymentday receive the same date-and-time text.
        stock_head_jsonobj.put("Lpo_req_created_dt", Date() + " " + time());
        stock_head_jsonobj.put("LPO_req_nett", "0");
        stock_head_jsonobj.put("Paymentday", Date() + " " + time());
        stock_head_jsonobj.put("Remark", " ");


        JSONArray stock_tail = new JSONArray();
        JSONArray stock_head = new JSONArray();
        stock_head.put(stock_head_jsonobj);
        JSONObject stock_tail_jsonobj;


        // An empty list still sends the header with an empty details array.
        ArrayList<CartedProduct> list = SharedStockData.stockRequestProducts;
        for (CartedProduct product : list) {
            stock_tail_jsonobj = new JSONObject();
            stock_tail_jsonobj.put("LLpo_req_tran_no", "");
            // Each product goes out as its id, name, count and barcode; the count and barcode are
            // converted to strings through concatenation.
            stock_tail_jsonobj.put("Lpo_req_Item_code", product.getId());
            stock_tail_jsonobj.put("Lpo_req_Item_discription", product.getName());
            stock_tail_jsonobj.put("Lpo_req_item_qty", "" + product.getCount());
            stock_tail_jsonobj.put("Lpo_req_Item_price", "");
            stock_tail_jsonobj.put("Lpo_req_Item_gross", "");
            stock_tail_jsonobj.put("Lpo_req_Item_disount", "");
            stock_tail_jsonobj.put("Lpo_req_Item_nett", "");
            stock_tail_jsonobj.put("Supplier_nett", "");
            stock_tail_jsonobj.put("Lpo_reg_Item_uom", "");
            stock_tail_jsonobj.put("foc_qty", "");
            stock_tail_jsonobj.put("supplier_code", "");
            stock_tail_jsonobj.put("item_barcode", "" + product.getBarcode());
            stock_tail_jsonobj.put("item_sizeL", "");
            stock_tail_jsonobj.put("item_sizeB", "");

            stock_tail.put(stock_tail_jsonobj);
        }

        JSONArray stock_request_jsonarr = new JSONArray();
        JSONObject stock_request_json = new JSONObject();

        stock_request_json.put("po_req_head", stock_head);
        stock_request_json.put("po_req_details", stock_tail);
        stock_request_jsonarr.put(stock_request_json);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mytable", stock_request_jsonarr);

        Log.d("RES DATA", jsonObject.toString());



        String tokenTxt = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        // The token is read under the literal key "TOKEN" rather than from a string resource,
        // unlike the user id and location code.
        Call<String> call = ServiceGenerator.createService(StockService.class, "Bearer " + tokenTxt).stockRequest(jsonObject.toString());
        Log.d("myjason", jsonObject.toString());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                response.errorBody();
                // For a non-2xx reply, only the HTTP message is logged and the isSuccessful branch
                // below is skipped.
                if (response.errorBody() != null) {
                    Log.d("ERROR", response.message());

                }
                if (response.isSuccessful()) {
                    Log.d("RES", response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Only a "status" of "success" clears the shared list and opens
                        // HomeNewActivity; any other status leaves the list as it is. A reply
                        // without "status" throws JSONException, which is caught and printed.
                        if (jsonObject.getString("status").equals("success")) {
                            SharedStockData.stockRequestProducts.clear();
                            Intent intent = new Intent(StockCartActivity.this, HomeNewActivity.class);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("FAILS", "" + t.getLocalizedMessage());
                // Runs for transport failures such as no connection, not for HTTP error codes.
                Toast.makeText(StockCartActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Shows the payment dialog with SharedData.nett as the amount. The pay button closes the
     * dialog only when the pay type is "Credit" or "Cash"; for any other type the dialog stays
     * open.
     */
    public void openDialog() {
        invoicepayments = SharedData.getInstance().getInvoicepayments();


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_payment);
        Button button_pay = dialog.findViewById(R.id.button_pay);
        TextView amount = dialog.findViewById(R.id.text_dialog_pay_amount);
        amount.setText(roundTwoDecimals(SharedData.nett));

        button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SharedData.getInstance().getInvoicepayments().getPayType().equals("Credit")) {
                    dialog.dismiss();
                } else if (SharedData.getInstance().getInvoicepayments().getPayType().equals("Cash")) {
                    dialog.dismiss();
                }

            }
        });


        dialog.show();


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the request list: one row (name and count) for each product in it.
     */
    private void displayItems() {
        // Each stock product becomes one CopyQueModel row. The row's barcode field holds the
        // product id, and its parent flag holds the parentId, which lets add-ons be recognised. A
        // new adapter replaces the old one on each call.
        ArrayList<CopyQueModel> lines = new ArrayList<>();
        for (CartedProduct product : SharedStockData.stockRequestProducts) {
            CopyQueModel line = new CopyQueModel();
            line.setEnarName(product.getName());
            line.setQty(product.getCount());
            line.setItemBarcode(product.getId());
            line.setParentFlag(product.getParentId());
            lines.add(line);
        }
        cartProductAdapter = new StockCartAdapter(cartActivity, lines, true);
        recyclerCart.setAdapter(cartProductAdapter);
    }

    /**
     * Scans the list in order and returns the first product whose barcode matches, skipping
     * products that have no barcode; it returns null when none matches.
     */
    private CartedProduct searchItem(String barcode) {
        // The product list is read once and cached. Products loaded later are not seen by
        // searches.
        if (allproducts == null)
            allproducts = SharedStockData.allproductsList;
        CartedProduct cartedProduct = null;
        for (int i = 0; i < allproducts.size(); i++) {
            if (allproducts.get(i).getBarcode() != null) {
                if (allproducts.get(i).getBarcode().equals(barcode)) {
                    cartedProduct = allproducts.get(i);
                    break;
                }
            }
        }

        return cartedProduct;
    }

    private void closeInput() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Removes the product and, for a main product, its add-ons from the request list.
     */
    @Override
    public void onRemoveItem(Integer position) {
        // The index must be valid for the shared list, or remove throws. If the removed product
        // has parentId "0", the loop also removes every item whose parentId equals its id;
        // otherwise the loop never runs. Example: removing main product "12" also removes its
        // add-ons that carry parentId "12".
        CartedProduct removed = SharedStockData.stockRequestProducts.remove((int) position);
        Iterator<CartedProduct> iter = SharedStockData.stockRequestProducts.iterator();
        while (removed.getParentId().equals("0") && iter.hasNext()) {
            if (iter.next().getParentId().equals(removed.getId())) {
                iter.remove();
            }
        }
        cartProductAdapter.removeItemFromCart(position);
    }

    @Override
    public void addToCart(Integer count) {
        // Runs SearchTask with the count from the fragment and the product stored by the last
        // barcode search.
        new SearchTask(count, productgetBySerach).execute(SharedStockData.allproductsList);
    }

    @Override
    public void onUpdateItem(Integer position, Integer newcount) {
        // The shared list is updated before the adapter so that both hold the same count at the
        // same position.
        SharedStockData.stockRequestProducts.get(position).setCount(newcount);
        cartProductAdapter.updateCount(position, newcount);
    }

    /* THis method is performing tasks like calculating all the tasked related to Bottom summary items
     * */

    @Override
    public void onUpdateTotal() {
        // The empty check uses the stock request list, but the sums below run over SharedData's
        // carted products. SharedData.discount is treated as an amount.
        Double discount = SharedData.discount;
        Double gross = 0.0;
        Double vat_amount = 0.0;
        Double nett = 0.0;


        // With an empty request list, the bottom bar is hidden, the empty-cart image is shown, and
        // nothing is calculated.
        if (SharedStockData.stockRequestProducts.size() == 0) {

            bottomNavigationView.setVisibility(View.GONE);
            imageEmptycart.setVisibility(View.VISIBLE);
            return;
        }

        bottomNavigationView.setVisibility(View.VISIBLE);
        imageEmptycart.setVisibility(View.GONE);
        /*Calculating the nett Price*/

        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            Log.d("discount arient", "" + c.getTaxLessPrice());
            nett += c.getTaxLessPrice() * c.getCount();
        }


        double discountPercentage = discount;
        // A discount that is not below nett is dropped to zero. Otherwise it becomes a percentage
        // of nett: with nett 200 and discount 20, the result is 10%, so each price is multiplied
        // by 0.9.
        if (nett <= discountPercentage) {
            discountPercentage = 0.0;
        }
        discountPercentage = (discountPercentage / nett) * 100;

        /*. Assigning the discoutn and the price After discount*/
        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            Log.d("TXP", "" + c.getTaxLessPrice());
            double priceDiscount = ((100 - discountPercentage) / 100.0);
            double priceAfterDiscount = c.getTaxLessPrice() * priceDiscount;

            c.setPriceAfterDiscount(priceAfterDiscount);
            // The rounded price is parsed back from the two-decimal text, so both the exact and
            // the rounded discounted prices are stored on the product.
            c.setPriceAfterDiscountRo(Double.parseDouble(roundTwoDecimals(priceAfterDiscount)));

        }


        /*calculating the Gross, Nett and Vat of the editext*/
        gross = 0.0;
        vat_amount = 0.0;
        nett = 0.0;
        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            gross += c.getPriceAfterDiscount() * c.getCount();
            // Zero-VAT items add to gross but reach continue before the nett line, so this nett
            // sums only items that carry VAT.
            if (c.getVat().equals(0.00)) {
                c.setVatAmount(0.0);
                vat_amount += 0.0;
                continue;
            }
            // VAT is calculated from the discounted price. Example: VAT 5, price 100, count 2
            // gives (0.05 × 100) × 2 = 10.
            Double vatAmount = (((c.getVat() / 100) * c.getPriceAfterDiscount())) * c.getCount();
            c.setVatAmount(vatAmount);
            vat_amount += vatAmount;
            nett += c.getPriceAfterDiscount() * c.getCount();


        }


        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {

            Log.d("TAG", "Na " + c.getName() + "Discount " + c.getPriceAfterDiscount()
                    + "Discount R " + c.getPriceAfterDiscountRo() + "Taxless " + c.getTaxLessPrice()
                    + "Vat " + c.getVat());
        }

        Double total = gross + vat_amount;
        long roundedTotal = Math.round(total * 100) / 100L;


    }

    /**
     * Reads the integer stored under the SALES_ID key, defaulting to 0, and saves it plus one, so
     * the first call stores 1.
     */
    public void incrementAutoid() {
        String idkey = this.getResources().getString(R.string.SALES_ID);
        Integer id = SharedPreferenceSingleTon.getInstance()
                .getValue(idkey, 0);
        id = id + 1;
        SharedPreferenceSingleTon.getInstance().save(idkey, id);
    } // incrementAutoid()


    /**
     * Adds a product to the stock request list, or raises its count if the same barcode is already
     * there, then refreshes the list and the totals.
     */
    class SearchTask extends AsyncTask<ArrayList<CartedProduct>, Void, String> {
        /**
         * A null count would throw when it is unboxed, both in the addition and in setCount.
         */
        Integer count;
        CartedProduct product;

        SearchTask(Integer count, CartedProduct cartedProduct) {
            this.count = count;
            this.product = cartedProduct;
        }

        /**
         * Matching is by barcode. The searched product's barcode is never null here, because
         * searchItem only returns products whose barcode matched. Example: an existing row with
         * count 2 plus a count of 3 becomes 5.
         */
        @Override
        protected String doInBackground(ArrayList<CartedProduct>... params) {
            Boolean contains = false;
            ArrayList<CartedProduct> products = SharedStockData.stockRequestProducts;
            for (int i = 0; i < products.size(); i++) {
                if (product.getBarcode().equals(products.get(i).getBarcode())) {
                    Log.d("COUNT", products.get(i).getCount() + "");
                    products.get(i).setCount(products.get(i).getCount() + (count));
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                // A new product is added as the same object taken from the catalogue list, so its
                // count is also set on that catalogue entry.
                product.setCount(count);
                products.add(product);
            }
            return "Sucesss";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after the merge, then rebuilds the rows and recomputes the
            // totals so the screen matches the shared list.
            super.onPostExecute(s);
            displayItems();
            onUpdateTotal();

        }
    }
}
