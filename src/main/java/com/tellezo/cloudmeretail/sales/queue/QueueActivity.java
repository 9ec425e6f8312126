/*
 * Keeps the direct-sale lines in the static SharedData.copycartItems list. onCreate clears the
 * list, findItem and addLine fill it, and QueueCartAdapter is given the same list object, so the
 * rows and the totals read the same lines. After a lookup adds lines, onUpdateTotal rewrites each
 * line's tax-less price and VAT amount and the SharedData totals. holdSale, the payment sheets and
 * invoicePayload then read those values. Holding posts a JSON body built here; on a success status
 * it stores the queue number, clears the lines and leaves the screen. Paying goes through the
 * sheet callbacks, which fill SharedData's payment and post through CartActivity's static helpers.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.sales.CartActivity;
import com.tellezo.cloudmeretail.sales.PrinterActivity;
import com.tellezo.cloudmeretail.sales.ViewBarcodeActivity;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.fragment.OnPaymentFragmentInteractionListener;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByCardFragment;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByConsignmentFragment;
import com.tellezo.cloudmeretail.sales.models.Invoicedetail;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Direct sale: barcodes typed or scanned are looked up with get_item_detail and listed in
 * SharedData.copycartItems (the lines the print screen prints). The sale is either held on the
 * server (hold-store), whose queue number ViewBarcodeActivity shows, or paid through the card or
 * consignment sheet and printed.
 */
public class QueueActivity extends BaseActivity implements OnPaymentFragmentInteractionListener,
        CartAdjustFragment.OnCartAdjustFragmentInteractionListener {

    private EditText editBarcode;
    private RecyclerView recyclerCart;
    /**
     * Holds the same list object as SharedData.copycartItems, so a change made to that list in
     * place needs only a notify call to be shown.
     */
    private QueueCartAdapter adapter;
    private TextView textGross, textVat, textNett;
    private ProgressBar progressBar;
    private LinearLayout bottomNavigation;
    /**
     * ZXing integrator bound to this activity; its scan result comes back through
     * onActivityResult.
     */
    private IntentIntegrator barcodeScanner;
    /**
     * Built once in onCreate with the token read then; a token changed later is not seen until the
     * screen is created again.
     */
    private SalesService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue);
        editBarcode = (EditText) findViewById(R.id.edit_barcode);
        ImageView scanner = (ImageView) findViewById(R.id.scan_bar);
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        textGross = (TextView) findViewById(R.id.text_gross);
        textVat = (TextView) findViewById(R.id.text_vat);
        textNett = (TextView) findViewById(R.id.text_nett);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        bottomNavigation = (LinearLayout) findViewById(R.id.bottom_navigation);
        TextView textCustomer = (TextView) findViewById(R.id.text_customer_name);
        textCustomer.setText(customerName());

        // a direct sale starts with an empty list
        SharedData.copycartItems.clear();
        // A fresh Invoicepayment replaces any payment fields left from an earlier sale, since
        // uploadSales and onBalanceSetAmount write into this object.
        SharedData.getInstance().setInvoicepayments(new Invoicepayment());
        barcodeScanner = new IntentIntegrator(this);
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        service = ServiceGenerator.createService(SalesService.class, "Bearer " + token);

        scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcodeScanner.initiateScan();
            }
        });
        editBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a lookup, so one press sends one request;
                // returning true consumes the key so the field does not get it.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    findItem(editBarcode.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.button_hold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cartEmpty shows its own toast, so an empty cart gives feedback here without
                // starting a request.
                if (!cartEmpty()) {
                    holdSale();
                }
            }
        });
        findViewById(R.id.button_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cartEmpty()) {
                    // The card sheet gets the nett that onUpdateTotal last computed, so its amount
                    // matches the total on screen.
                    PaymentByCardFragment.newInstance(SharedData.nett).show(getSupportFragmentManager(), "fragment_payment");
                }
            }
        });
        Button buttonConsignment = (Button) findViewById(R.id.button_consignment);
        // a consignment is billed to a credit customer, as on the cart screen
        buttonConsignment.setVisibility(SharedData.isCashCustomer ? View.GONE : View.VISIBLE);
        buttonConsignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cartEmpty()) {
                    PaymentByConsignmentFragment.newInstance("", "").show(getSupportFragmentManager(), "fragment_payment");
                }
            }
        });

        // The adapter must be created after the clear above, since it reads the same list object.
        adapter = new QueueCartAdapter(this, SharedData.copycartItems);
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerCart.setAdapter(adapter);
        // Run once on the empty list so the SharedData totals become 0 and the three labels are
        // filled before any scan.
        onUpdateTotal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not the scanner's, and those go to
        // the default handling; a null content means the scan was cancelled or read nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (result.getContents() == null) {
            Toast.makeText(this, "No result found", Toast.LENGTH_SHORT).show();
        } else {
            // The scanned code is also put in the field; findItem clears the field only when the
            // lookup finds something, so a miss leaves the code visible.
            editBarcode.setText(result.getContents().trim());
            findItem(result.getContents().trim());
        }
    }

    /**
     * Guard for the hold and payment buttons: returns true, with a toast, when there are no lines.
     */
    private boolean cartEmpty() {
        if (SharedData.copycartItems.isEmpty()) {
            Toast.makeText(this, "Cart is empty", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private String customerName() {
        Customer customer = SharedData.getInstance().getSelectedCustomers();
        // A cash sale, or a credit sale with no customer selected, shows "Cash Customer";
        // customerId applies the same test and gives "1", so the name and the id sent always
        // agree.
        return SharedData.isCashCustomer || customer == null ? "Cash Customer" : customer.getName();
    }

    private String customerId() {
        Customer customer = SharedData.getInstance().getSelectedCustomers();
        return SharedData.isCashCustomer || customer == null ? "1" : customer.getCustomerId();
    }

    /**
     * Looks the code up for this location; a known item adds one to its line or a new line, an
     * unknown one shows a message.
     */
    private void findItem(final String code) {
        // The callers trim first, so a code of only spaces also sends no request.
        if (code.isEmpty()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        service.getItemsQueue(getLocationCode(), code).enqueue(new Callback<List<QueueModel>>() {
            @Override
            public void onResponse(Call<List<QueueModel>> call, Response<List<QueueModel>> response) {
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(QueueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(QueueActivity.this, "Item not found : " + code, Toast.LENGTH_SHORT).show();
                } else {
                    // Each returned entry adds one unit through addLine; two entries with the same
                    // value end as one line with quantity 2.
                    for (QueueModel value : response.body()) {
                        addLine(value);
                    }
                    // The field is cleared only on a hit, so after a miss or an error the code
                    // stays for correction.
                    editBarcode.setText("");
                    // Every row is redrawn because addLine may either change an existing row or
                    // append a new one.
                    adapter.notifyDataSetChanged();
                    onUpdateTotal();
                }
            }

            @Override
            public void onFailure(Call<List<QueueModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(QueueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lines are matched on the item code, which is the lookup's value. A repeat only raises the
     * quantity and keeps the price and VAT from the first lookup. Scanning one code three times
     * gives a single line with quantity 3.
     */
    private void addLine(QueueModel value) {
        for (CopyQueModel line : SharedData.copycartItems) {
            if (line.getItemCode().equals(value.getValue())) {
                line.setQty(line.getQty() + 1);
                return;
            }
        }
        CopyQueModel line = new CopyQueModel();
        line.setStock(value.getStock());
        line.setAnName(value.getAnName());
        line.setCost(value.getCost());
        line.setQty(1);
        line.setDiscountStatus(value.getDiscountStatus());
        line.setEnarName(value.getEnarName());
        line.setImage(value.getImage());
        line.setImg(value.getImg());
        line.setItemname(value.getItemname());
        line.setItemBarcode(value.getItemBarcode());
        line.setItemCode(value.getValue());
        line.setUom(value.getUom());
        // A missing price becomes 0.0 and a missing or empty VAT becomes "0", so onUpdateTotal
        // never multiplies a null price or parses empty text for these lines.
        line.setPrice(value.getPrice() == null ? 0.0 : value.getPrice());
        line.setVat(value.getVat() == null || value.getVat().isEmpty() ? "0" : value.getVat());
        line.setTokens(value.getTokens());
        SharedData.copycartItems.add(line);
    }

    @Override
    public void onRemoveItem(Integer position) {
        adapter.removeItemFromCart(position);
    }

    @Override
    public void onUpdateItem(Integer position, Integer count) {
        adapter.updateCount(position, count);
    }

    /**
     * Prices from get_item_detail are before VAT: a line's VAT amount is its VAT percent of price
     * times quantity, as the cart screen keeps it; gross, taxable, VAT and nett go to SharedData.
     * Example: 2 x 100.00 at 5% gives gross 200.00, VAT 10.00, nett 210.00.
     */
    @Override
    public void onUpdateTotal() {
        double gross = 0.0;
        double vat = 0.0;
        for (CopyQueModel line : SharedData.copycartItems) {
            // With no discount on this screen, the after-discount price and the tax-less price are
            // both reset to the stored pre-VAT price on every recompute.
            line.setPriceAfterDiscount(line.getPrice());
            line.setTaxlessPrice(line.getPrice());
            // VAT is taken on the whole line, not per unit: "5" on price 100.00 with quantity 2
            // gives 5 / 100 x 100.00 x 2 = 10.00. The sum is rounded once, after the loop.
            line.setVatAmount(Double.parseDouble(line.getVat()) / 100 * line.getPrice() * line.getQty());
            gross += line.getPrice() * line.getQty();
            vat += line.getVatAmount();
        }
        // Discount is forced to 0 here, so taxable always equals the rounded gross, and nett is
        // that plus the rounded VAT.
        SharedData.discount = 0.0;
        SharedData.grossAmount = roundTwoDeci(gross);
        SharedData.taxable = SharedData.grossAmount - SharedData.discount;
        SharedData.vat = roundTwoDeci(vat);
        SharedData.nett = roundTwoDeci(SharedData.taxable + SharedData.vat);
        textGross.setText("Gross : " + roundTwoDecimals(SharedData.grossAmount));
        textVat.setText("Vat : " + roundTwoDecimals(SharedData.vat));
        textNett.setText("Total : " + roundTwoDecimals(SharedData.nett) + " AED");
    }

    /** The amount a payment sheet settles is shown as the amount to pay. */
    @Override
    public void onUpdateTotal(Double amount) {
        textNett.setText("Total : " + roundTwoDecimals(amount) + " AED");
    }

    /**
     * Posts the sale in the shape hold-history gives it back (ViewHoldModel with its
     * item_collection_detail and item_customer); the answer holds the queue number.
     */
    private void holdSale() {
        String body;
        try {
            JSONObject head = new JSONObject();
            // The user id is trimmed; an absent one is sent as an empty string.
            head.put("User_id", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim());
            head.put("Location", getLocationCode());
            head.put("cust_id", customerId());
            head.put("Q_Status", 0);
            head.put("Order_time", time());
            head.put("Invoice_gross", SharedData.grossAmount);
            head.put("Invoice_discount", SharedData.discount);
            head.put("invoice_vat", SharedData.vat);
            head.put("Invoice_nett", SharedData.nett);
            head.put("Invoice_currency", "AED");
            // No_Of_Packs counts lines, not units: 3 of one item and 1 of another gives 2.
            head.put("No_Of_Packs", SharedData.copycartItems.size());
            JSONArray items = new JSONArray();
            for (CopyQueModel line : SharedData.copycartItems) {
                JSONObject item = new JSONObject();
                item.put("ItemCode", line.getItemCode());
                item.put("ItemDescription", line.getItemname());
                item.put("UnitPrice", line.getPrice());
                item.put("Quantity", line.getQty());
                item.put("TotalPrice", line.getPrice() * line.getQty());
                item.put("item_gross", line.getPrice() * line.getQty());
                item.put("item_cost", line.getCost());
                // unitpriceExvat equals UnitPrice, since onUpdateTotal set the tax-less price to
                // the pre-VAT price.
                item.put("unitpriceExvat", line.getTaxlessPrice());
                item.put("vat_per", line.getVat());
                // item_vat is VAT per unit, the line's VAT divided by its quantity: 10.00 over
                // quantity 2 gives 5.00.
                item.put("item_vat", line.getVatAmount() / line.getQty());
                item.put("discount", 0);
                item.put("item_uom", line.getUom());
                items.put(item);
            }
            head.put("item_collection_detail", items);
            JSONObject customer = new JSONObject();
            customer.put("cust_name", customerName());
            Customer selected = SharedData.getInstance().getSelectedCustomers();
            // The mobile number is blank for a cash sale or when no customer is selected, matching
            // the name from customerName.
            customer.put("cust_mob", SharedData.isCashCustomer || selected == null ? "" : selected.getCustMob());
            head.put("item_customer", customer);
            body = head.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        service.holdEntry(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // The answer is read as JSON text; it must carry status "success", and its
                        // invoice_no becomes the queue number the next screen shows.
                        JSONObject answer = new JSONObject(response.body());
                        if (answer.getString("status").equals("success")) {
                            SharedData.qno = answer.getString("invoice_no");
                            // The lines are cleared only after a confirmed success, so a failed
                            // hold keeps the cart for another try.
                            SharedData.copycartItems.clear();
                            startActivity(new Intent(QueueActivity.this, ViewBarcodeActivity.class));
                            // Finishing removes this screen from the back stack, so the held sale
                            // can't be returned to and changed.
                            finish();
                            return;
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or lacks status or invoice_no, is logged and
                        // falls through to the toast below.
                        Log.d("HOLD", response.body());
                    }
                }
                // Reached for a non-2xx status, a status other than success, or an unreadable
                // body; the cart is kept.
                Toast.makeText(QueueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(QueueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void incrementAutoid() {
        CartActivity.incrementAutoid(this);
    }

    /**
     * The card sheet's Pay: the sale goes to invoice_entry, paid as the sheet filled SharedData's
     * payment (payType "Card", cardMode credit or debit, cardType the brand).
     */
    @Override
    public void uploadSales(String payType, String cardMode, String cardType, String cardNo) {
        SharedData.getInstance().getInvoicepayments().setPayType(payType);
        SharedData.getInstance().getInvoicepayments().setPayCardType(cardType);
        SharedData.getInstance().getInvoicepayments().setPayCardCheqVoNo(cardNo);
        SharedData.printType = "0";
        // The spinner and the disabled buttons stay until setBottomNavigationEnable is called,
        // which re-enables them and hides the spinner.
        progress();
        setBottomNavigationDisable();
        CartActivity.post(this, service.invoiceEntry(invoicePayload()));
    }

    /**
     * The invoice_entry body as the cart screen builds it, with one detail per scanned line and
     * no customer for a cash sale.
     */
    private String invoicePayload() {
        ArrayList<Invoicedetail> details = new ArrayList<>();
        for (CopyQueModel line : SharedData.copycartItems) {
            Invoicedetail detail = new Invoicedetail();
            detail.setInvoiceItemCode(line.getItemCode());
            detail.setInvoiceItemDiscription(line.getItemname());
            // Quantity and price go as plain string conversions, e.g. "2" and "100.0", while VAT,
            // gross and nett go as two-decimal rounded strings.
            detail.setInvoiceItemQty(String.valueOf(line.getQty()));
            detail.setInvoiceItemPrice(String.valueOf(line.getPrice()));
            detail.setUnitpriceExvat(String.valueOf(line.getTaxlessPrice()));
            detail.setInvoiceItemDisount("0.00");
            detail.setInvoiceItemVatPER(line.getVat());
            detail.setInvoiceItemVat(roundTwoDecimals(line.getVatAmount()));
            // Gross and nett carry the same VAT-inclusive value because no discount applies:
            // 100.00 x 2 plus 10.00 VAT gives 210.00 for both.
            detail.setInvoiceItemGross(roundTwoDecimals(line.getPrice() * line.getQty() + line.getVatAmount()));
            detail.setInvoiceItemNett(roundTwoDecimals(line.getPrice() * line.getQty() + line.getVatAmount()));
            detail.setAddons("");
            detail.setAddonCode("");
            details.add(detail);
        }
        // A credit sale with no customer selected also passes null here, since the selected
        // customer can be null.
        Customer customer = SharedData.isCashCustomer ? null : SharedData.getInstance().getSelectedCustomers();
        return CartActivity.invoicePayload(this, customer, details);
    }

    @Override
    public void sendPhysicalStock(String result) throws JSONException {
    }

    @Override
    public void onBalanceSetAmount(Double amount, String type) {
        // The balance is stored as text, and the type given here replaces any pay type already set
        // on SharedData's payment.
        SharedData.getInstance().getInvoicepayments().setBalanceAmount(String.valueOf(amount));
        SharedData.getInstance().getInvoicepayments().setPayType(type);
    }

    @Override
    public void setBottomNavigationDisable() {
        // Every direct child of the bottom bar is disabled, so none of its buttons can start a
        // second request while one runs.
        for (int i = 0; i < bottomNavigation.getChildCount(); i++) {
            bottomNavigation.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void setBottomNavigationEnable() {
        progressBar.setVisibility(View.GONE);
        for (int i = 0; i < bottomNavigation.getChildCount(); i++) {
            bottomNavigation.getChildAt(i).setEnabled(true);
        }
    }

    /** Posts the sale to consignment_entry with the payment the consignment sheet filled. */
    @Override
    public void uploadConsignment(Boolean isVatIncluded) {
        // Uses the same invoicePayload body as the card path; only the endpoint differs.
        CartActivity.post(this, service.consignmentEntry(invoicePayload()));
    }

    @Override
    public void generateBill() {
        // The lines are not cleared here, so the print screen can still read them from
        // SharedData.copycartItems.
        startActivity(new Intent(this, PrinterActivity.class));
    }

    @Override
    public boolean checkOnline() {
        return isOnline();
    }

    @Override
    public void saveDatabase() {
    }

    @Override
    public boolean checkEmpty(String string) {
        // The text is trimmed before the check, so leading and trailing spaces are ignored.
        return isEmpty(string.trim());
    }

    @Override
    public void progress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void transferrequest(String date, String locCode) {
    }

    /** Returns are taken from the cart screen (GrvFragment); a direct sale shows no return sheet. */
    @Override
    public void salesReturn(String type, String refNo) {
    }

    @Override
    public void consignmentReturn(String type, String refNo) {
    }
}
