/*
 * Builds a stock request cart from barcodes that are typed, scanned, or entered with a quantity
 * dialog, then posts the whole cart as one JSON request. The cart is the static list
 * SharedData.copyStockreqItems. getItemStock appends server lookups to it, and the Enter handler
 * and addToCart raise quantities of lines already in it. After each change, displayItems and
 * onUpdateTotal redraw the list and totals. A scan result is written into the barcode field and
 * replayed as an Enter key press, so scans follow the typed path. sendStockRequest turns the list
 * into head and detail arrays, and on a "success" status it clears the lists and opens the home
 * screen.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.tellezo.cloudmeretail.sales.fragment.OnfragmentByBarcodeListener;
import com.tellezo.cloudmeretail.sales.queue.AdditemQty;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.queue.QueueModel;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockCartAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnStockRequestAdjustFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.DecimalUtils;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewStockRequestActivity extends BaseActivity implements OnfragmentByBarcodeListener, OnStockRequestAdjustFragmentInteractionListener
{
    private EditText barcode;
    private ImageView scanner;
    private IntentIntegrator barcode_scanner;
    private String scan_code;
    /**
     * Follows the adjust-count switch. When true, Enter opens the quantity dialog instead of
     * adding one unit.
     */
    private boolean checked = false;
    /**
     * Created in onCreate with the stored bearer token and used for item lookups.
     */
    SalesService service;
    private TextView textTotal, textGross, textVat, textdiscount, textCustomername, textTaxable;
    BottomNavigationView bottomNavigationView;
    private ImageView imageEmptycart;
    private Button stockReq;
    private LinearLayout linearCalcuation;
    private SwitchCompat switchCompat;
    private boolean chk = false;
    private RecyclerView recyclerCart;
    private StockCartAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the quantity last passed to addToCart.
     */
    private Integer count;
    private boolean isTransactionPending;
    private boolean isTransactionSafe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_request);
        barcode = (EditText) findViewById(R.id.edit_barcode);
        scanner = (ImageView) findViewById(R.id.scan_bar);
        textTotal = (TextView) findViewById(R.id.text_date_time);
        textGross = (TextView) findViewById(R.id.text_gross);
        textCustomername = (TextView) findViewById(R.id.text_customer_name);
        textVat = (TextView) findViewById(R.id.text_vat);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation_view);
        imageEmptycart = (ImageView) findViewById(R.id.image_empty_cart);
        stockReq = (Button) findViewById(R.id.btn_req_stock);
        linearCalcuation = (LinearLayout) findViewById(R.id.linaer_calculation);
        switchCompat = (SwitchCompat) findViewById(R.id.switch_adjust_count);
        textTaxable = (TextView) findViewById(R.id.text_taxable);
        textdiscount = (TextView) findViewById(R.id.text_discount);
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        textCustomername = (TextView) findViewById(R.id.text_customer_name);

        // The switch only updates the flag; the flag is read the next time Enter is pressed in the
        // barcode field.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checked = b;
            }
        });

        // Bound to this activity, so scan results come back through onActivityResult.
        barcode_scanner = new IntentIntegrator(this);
        // With no stored token, the header becomes "Bearer " followed by nothing.
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
         service = ServiceGeneratorGSon.createService(SalesService.class,
                "Bearer " + token);

        scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan screen opens in portrait, with its orientation locked.
                barcode_scanner.setCaptureActivity(PortraitActivity.class);
                barcode_scanner.setOrientationLocked(true);
                barcode_scanner.initiateScan();
            }
        });

        stockReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If building the JSON throws, the exception is only printed and nothing is sent.
                try {
                    sendStockRequest();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                // Acts only on the key-down half of Enter, so one press is handled once. The
                // listener returns false, so the field still handles the key normally.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // In adjust mode the quantity is chosen in the dialog instead of defaulting to
                    // one; showNow shows the dialog at once.
                    if (checked) {

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        AdditemQty additemQty = AdditemQty.newInstance();
                        additemQty.showNow(fragmentManager, "fragment_alert");
                    } else {

                        // A code already in the list raises that line by one.
                        if(!SharedData.copyStockreqItems.isEmpty())
                        {
                            // flag records whether any existing line matched the entered code.
                            boolean flag=false;
                            // The loop body is only the if statement. Every line whose barcode or
                            // item code equals the input is raised by one. For example, with a
                            // line "A" at quantity 2, entering "A" gives 3 and makes no server
                            // call.
                            for(int i = 0; i< SharedData.copyStockreqItems.size(); i++)
                                 if ((SharedData.copyStockreqItems.get(i).getItemBarcode().equals(barcode.getText().toString()))
                                ||(SharedData.copyStockreqItems.get(i).getItemCode().equals(barcode.getText().toString())) )
                                 {


                                     SharedData.copyStockreqItems.get(i).setQty(SharedData.copyStockreqItems.get(i).getQty()+1);
                                      displayItems();
                                     onUpdateTotal();

                                     flag=true;

                                 }
                                // This runs after the loop ends, so a lookup with quantity 1
                                // happens only when no line matched. For example, entering "B"
                                // calls getItemStock("B", 1).
                                if(flag==false)
                                {
                                    getItemStock(barcode.getText().toString(),1);
                                    chk=true;
                                }
                        }

                        else {
                            getItemStock(barcode.getText().toString(),1);
                            chk=false;
                        }
                    }
                    // Hides the keyboard after either path.
                    closeInput();
                }
                return false;
            }

        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // The result is non-null only for the scanner's request. Null contents means the scan
        // returned no code.
        if (result != null) {

            if (result.getContents() == null) {
                Toast.makeText(this, "No result found", Toast.LENGTH_SHORT).show();
            } else {
                // Surrounding whitespace is trimmed before the code is matched against cart lines.
                scan_code = result.getContents().trim();
                // The scanned code goes through the same path as a typed code and Enter.
                barcode.setText(scan_code);
                barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    void commitFragment()
    {

        // commitFragment only marks a transaction as pending when isTransactionSafe is false;
        // otherwise it does nothing.
        if (!isTransactionSafe)
        {
            isTransactionPending = true;
            return;
        }

    }
    private void closeInput() {
        // If nothing has focus, there is no window token to use, so the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }
    /**
     * Looks up the code at the stored location. The reply is asynchronous, so the cart changes
     * only once the response arrives. Each returned QueueModel becomes a new cart line with the
     * given quantity, so a reply holding two models adds two lines.
     */
    private void getItemStock(String barcode, final int qty) {
        service.getItemsQueue(SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), ""), barcode).enqueue(new Callback<List<QueueModel>>() {
            @Override
            public void onResponse(Call<List<QueueModel>> call, Response<List<QueueModel>> response) {
                if (response.isSuccessful()) {

                    for (QueueModel value : response.body()) {
                        CopyQueModel copyQueModel = new CopyQueModel();

                        copyQueModel.setStock(value.getStock());
                        copyQueModel.setAnName(value.getAnName());
                        copyQueModel.setCost(value.getCost());
                        copyQueModel.setQty(qty);
                        copyQueModel.setDiscountStatus(value.getDiscountStatus());
                        copyQueModel.setEnarName(value.getEnarName());
                        copyQueModel.setImage(value.getImage());
                        copyQueModel.setImg(value.getImg());
                        copyQueModel.setItemname(value.getItemname());
                        copyQueModel.setItemBarcode(value.getItemBarcode());
                        // The item code is taken from getValue. The Enter handler compares against
                        // this field when it looks for existing lines.
                        copyQueModel.setItemCode(value.getValue());
                        copyQueModel.setPrice(value.getPrice());
                        copyQueModel.setVat(value.getVat());
                        copyQueModel.setTokens(value.getTokens());
                        copyQueModel.setParentFlag(value.getParentFlag());
                        SharedData.copyStockreqItems.add(copyQueModel);
                    }
                    // A successful reply with an empty list adds nothing, and the button's
                    // visibility is left unchanged.
                    if(SharedData.copyStockreqItems.size()!=0) stockReq.setVisibility(View.VISIBLE);
                    displayItems();
                    onUpdateTotal();

                } else {
                    Toast.makeText(NewStockRequestActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<QueueModel>> call, Throwable t) {
                // On a network failure the error is only logged, and the user sees no message.
                Log.d("Fail", t.toString());

            }
        });
    }
    /**
     * Creates a fresh layout manager and adapter over the shared list on every call, so the view
     * always shows the list's current contents. It also replaces the adapter that onRemoveItem and
     * onUpdateItem use.
     */
    private void displayItems() {
        mLayoutManager = new LinearLayoutManager(this);
        recyclerCart.setLayoutManager(mLayoutManager);
        adapter = new StockCartAdapter(NewStockRequestActivity.this, SharedData.copyStockreqItems,  true);
        recyclerCart.setAdapter(adapter);
        recyclerCart.setHasFixedSize(true);
        recyclerCart.setNestedScrollingEnabled(false);
    }
    /**
     * Gross is price times quantity; each line's VAT is its percentage of that gross.
     */
    @Override
    public void onUpdateTotal() {
        // For example, price 10, quantity 3 and VAT "5" give a line gross of 30 and a VAT amount
        // of 1.5, so the total shows "31.50". The VAT string must parse as a number, or
        // parseDouble throws. Each line keeps its VAT amount, and sendStockRequest later reads
        // that amount. Taxable always equals gross because no discount is subtracted. An empty
        // list shows "0.00" everywhere and the empty-cart image.
        double gross = 0, vat = 0;
        for (CopyQueModel line : SharedData.copyStockreqItems) {
            double lineGross = line.getPrice() * line.getQty();
            line.setVatAmount(lineGross * Double.parseDouble(line.getVat()) / 100);
            gross += lineGross;
            vat += line.getVatAmount();
        }
        boolean empty = SharedData.copyStockreqItems.isEmpty();
        imageEmptycart.setVisibility(empty ? View.VISIBLE : View.GONE);
        linearCalcuation.setVisibility(empty ? View.GONE : View.VISIBLE);
        stockReq.setVisibility(empty ? View.GONE : View.VISIBLE);
        textGross.setText(roundTwoDecimals(gross));
        textTaxable.setText(roundTwoDecimals(gross));
        textVat.setText(roundTwoDecimals(vat));
        textTotal.setText(roundTwoDecimals(gross + vat));
    }

    @Override
    public void onRemoveItem(Integer index) {
        // Uses the adapter from the most recent displayItems call, which onResume makes before the
        // user can interact.
        adapter.removeItemFromCart(index);
    }

    @Override
    public String roundTwoDecimals(double value) {
        // The pattern "#0.00" always keeps one integer digit and two decimals. For example, 0.5
        // becomes "0.50" and 3 becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        Double newvalue = DecimalUtils.round(value, 2);
        return decimalFormat.format(newvalue);
    }

    @Override
    public void onUpdateItem(Integer index, Integer quantity) {
        adapter.updateCount(index, quantity);      }

    @Override
    public void addToCart(Integer count) {
        this.count = count;
        if(!SharedData.copyStockreqItems.isEmpty()) {
            boolean flag=false;
            for (int i = 0; i< SharedData.copyStockreqItems.size(); i++)
                if (SharedData.copyStockreqItems.get(i).getItemBarcode().equals(barcode.getText().toString())) {
                    SharedData.copyStockreqItems.get(i).setQty(SharedData.copyStockreqItems.get(i).getQty()+count);
                    displayItems();
                    onUpdateTotal();
                    flag=true;
                }
            if(flag==false) {
                getItemStock(barcode.getText().toString(), count);
                chk = true;
            }

        } else {
            getItemStock(barcode.getText().toString(), count);
            chk = false;
        }

    }
    /**
     * Sends {"mytable":[{"po_req_head":[head],"po_req_details":[lines]}]} as one string. An empty
     * cart still sends an empty details array.
     */
    void sendStockRequest() throws JSONException
    {

        String uid = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();

        JSONObject head = new JSONObject();
        head.put("Lpo_req_Quote_type", "");
        head.put("Lpo_req_supp_id", "");
        head.put("Lpo_req_created_user", uid);
        // The head's status is fixed at "1". Gross, discount and currency are sent blank, and nett
        // is "0".
        head.put("Lpo_req_status", "1");
        head.put("Lpo_req_Location", locationCode);
        head.put("LPO_req_gross", "");
        head.put("LPO_req_discount", "");
        head.put("LPO_req_currency", "");
        head.put("LPO_req_Contact_person", "");
        // The created date and the payment day both take the current date and time from the Date
        // and time helpers, joined by a space.
        head.put("Lpo_req_created_dt", Date() + " " + time());
        head.put("LPO_req_nett", 0+"");
        head.put("Paymentday", Date() + " " + time());
        head.put("Remark", " ");




        JSONArray headArray = new JSONArray();

        JSONArray detailArray = new JSONArray();
        headArray.put(head);

        for (CopyQueModel product : SharedData.copyStockreqItems) {

            JSONObject detail = new JSONObject();
            detail.put("LLpo_req_tran_no","");
            detail.put("Lpo_req_Item_code",product.getItemCode());
            detail.put("Lpo_req_Item_discription",product.getEnarName());
            detail.put("Lpo_req_item_qty",""+product.getQty());
            detail.put("Lpo_req_Item_price",""+product.getPrice());
            // Values go out as strings built from doubles. For example, price 10 and quantity 3
            // give "30.0".
            detail.put("Lpo_req_Item_gross",""+(product.getPrice()*product.getQty()));
            detail.put("Lpo_req_Item_disount","");
            // Nett is the line gross plus the VAT amount that onUpdateTotal last stored. With the
            // example above it is "31.5". If totals were never computed, the stored VAT amount is
            // used as it stands.
            detail.put("Lpo_req_Item_nett",""+(product.getPrice()*product.getQty()+product.getVatAmount()));
            detail.put("Supplier_nett","");
            detail.put("Lpo_reg_Item_uom","");
            detail.put("foc_qty","");
            detail.put("supplier_code","");
            detail.put("item_barcode",""+product.getItemBarcode());
            detail.put("item_sizeL","");
            detail.put("item_sizeB","");
            detailArray.put(detail);
        }

        JSONObject table = new JSONObject();
        table.put("po_req_head",headArray);
        table.put("po_req_details",detailArray);

        JSONArray tableArray = new JSONArray();
        tableArray.put(table);

        JSONObject request = new JSONObject();
        request.put("mytable",tableArray);

        Log.d("RES DATA",request.toString());

        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        // This call uses ServiceGenerator with StockService, whose call returns a String, while
        // item lookups go through the GSon generator.
        Call<String> call = ServiceGenerator.createService(StockService.class, "Bearer " + token).stockRequest(request.toString());

        Log.d("myjason", request.toString());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.errorBody()!=null)
                {
                    Log.d("ERROR",response.message());
                }

                if(response.isSuccessful())
                {
                    Log.d("RES",response.body());
                    try {
                        // A body that is not JSON or has no "status" key throws here. The
                        // exception is printed and the cart is kept.
                        JSONObject jsonObject=new JSONObject(response.body());
                        // Only a "status" of "success" clears both request lists and returns home;
                        // any other status leaves the list as it was.
                        if(jsonObject.getString("status").equals("success"))
                        {
                            SharedStockData.stockRequestProducts.clear();
                            SharedData.copyStockreqItems.clear();
                            startActivity(new Intent(NewStockRequestActivity.this, HomeNewActivity.class));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is logged and shown as a toast, and the cart is kept.
                Log.d("FAILS", "" + t.getLocalizedMessage());
                Toast.makeText(NewStockRequestActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the shared list each time the activity returns to the foreground. This also
        // creates the adapter used by onRemoveItem and onUpdateItem.
        displayItems();
    }
}
