package com.tellezo.cloudmeretail.sales;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.sales.adapters.CartAdapter;
import com.tellezo.cloudmeretail.sales.fragment.ByChequeFragment;
import com.tellezo.cloudmeretail.sales.fragment.ByOnlineFragment;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.fragment.GrvFragment;
import com.tellezo.cloudmeretail.sales.fragment.OnPaymentFragmentInteractionListener;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByCardFragment;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByConsignmentFragment;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Invoicedetail;
import com.tellezo.cloudmeretail.sales.models.Invoicehead;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart of the current sale: its lines, the totals, and the payment and return sheets, whose
 * uploads this screen posts before it opens the print screen.
 */
public class CartActivity extends BaseActivity implements OnPaymentFragmentInteractionListener, CartAdjustFragment.OnCartAdjustFragmentInteractionListener {

    private CartAdapter cartAdapter;
    private TextView textGross, textDiscount, textTaxable, textVat, textNett;
    private LinearLayout bottomNavigation;
    private ProgressBar progressBar;
    /**
     * Null until the return sheet is opened; salesReturn and consignmentReturn call through it.
     */
    private GrvFragment grvFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        RecyclerView recyclerView = findViewById(R.id.recycler_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shares the cart with onUpdateTotal, which reads SharedData's list again on each call
        // rather than going through the adapter.
        cartAdapter = new CartAdapter(this, SharedData.getInstance().getCartedProducts(), true);
        recyclerView.setAdapter(cartAdapter);
        textGross = findViewById(R.id.text_gross);
        textDiscount = findViewById(R.id.text_discount);
        textTaxable = findViewById(R.id.text_taxable);
        textVat = findViewById(R.id.text_vat);
        textNett = findViewById(R.id.text_nett);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        progressBar = findViewById(R.id.progress_bar);

        findViewById(R.id.button_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the nett as last stored by onUpdateTotal, which onCreate runs before any
                // tap.
                PaymentByCardFragment.newInstance(SharedData.nett).show(getSupportFragmentManager(), "payment");
            }
        });
        Button buttonConsignment = findViewById(R.id.button_consignment);
        // A consignment is billed to the credit customer, as GrvFragment's consignment return is.
        buttonConsignment.setVisibility(SharedData.isCashCustomer ? View.GONE : View.VISIBLE);
        buttonConsignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentByConsignmentFragment.newInstance("", "").show(getSupportFragmentManager(), "payment");
            }
        });
        findViewById(R.id.button_cheque).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ByChequeFragment.newInstance("", "").show(getSupportFragmentManager(), "payment");
            }
        });
        findViewById(R.id.button_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ByOnlineFragment.newInstance("", "").show(getSupportFragmentManager(), "payment");
            }
        });
        findViewById(R.id.button_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grvFragment = GrvFragment.newInstance("", "");
                grvFragment.show(getSupportFragmentManager(), "return");
            }
        });
        // Fills SharedData's totals and its copy of the lines before any sheet can be opened.
        onUpdateTotal();
    }

    @Override
    public void onRemoveItem(Integer position) {
        cartAdapter.removeItemFromCart(position);
    }

    @Override
    public void onUpdateItem(Integer position, Integer count) {
        cartAdapter.updateCount(position, count);
    }

    /**
     * Works out the totals from the cart: gross is the VAT-less price times the count, the
     * discount is shared over the lines in proportion, VAT is each line's percent of its
     * discounted amount, and nett is the taxable amount plus VAT. Example: 2 x 100.00 at 5% with
     * no discount gives gross 200.00, taxable 200.00, VAT 10.00, nett 210.00. The totals and a copy
     * of the lines go to SharedData, where the sheets and the print screen read them.
     */
    @Override
    public void onUpdateTotal() {
        double gross = 0.0;
        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            gross += c.getTaxLessPrice() * c.getCount();
        }
        double discount = SharedData.discount;
        // A discount equal to or above the gross is dropped, not capped: 250 off a gross of 200
        // leaves a discount of 0.
        if (discount >= gross) {
            discount = 0.0;
        }
        // Each line's price is scaled by this share: gross 200 with discount 20 gives 0.9, so
        // 100.00 becomes 90.00. An empty cart uses 1 to avoid dividing by zero.
        double priceShare = gross == 0 ? 1 : (gross - discount) / gross;
        double vat = 0.0;
        // Cleared first, so repeated calls replace the copy instead of appending to it.
        SharedData.copycartItems.clear();
        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            c.setPriceAfterDiscount(c.getTaxLessPrice() * priceShare);
            // The unrounded price still feeds the VAT and the invoice details; only this copy is
            // rounded to two places.
            c.setPriceAfterDiscountRo(Double.parseDouble(roundTwoDecimals(c.getPriceAfterDiscount())));
            // With 5% on a price of 90.00 and a count of 2: 5 / 100 x 90.00 x 2 = 9.00.
            c.setVatAmount(c.getVat() / 100 * c.getPriceAfterDiscount() * c.getCount());
            vat += c.getVatAmount();

            CopyQueModel line = new CopyQueModel();
            line.setItemCode(c.getId());
            line.setItemname(c.getName());
            line.setEnarName(c.getName());
            line.setAnName(c.getName());
            line.setItemBarcode(c.getBarcode());
            line.setQty(c.getCount());
            line.setPrice(c.getTaxLessPrice());
            line.setPriceAfterDiscount(c.getPriceAfterDiscount());
            line.setVat(String.valueOf(c.getVat()));
            line.setVatAmount(c.getVatAmount());
            SharedData.copycartItems.add(line);
        }
        SharedData.grossAmount = roundTwoDeci(gross);
        // Written back, so a dropped discount stays 0 on later calls and in the invoice head.
        SharedData.discount = roundTwoDeci(discount);
        SharedData.taxable = roundTwoDeci(gross - discount);
        SharedData.vat = roundTwoDeci(vat);
        // Rounded from the unrounded sum, so it can differ by 0.01 from the displayed taxable plus
        // the displayed VAT.
        SharedData.nett = roundTwoDeci(gross - discount + vat);

        textGross.setText(roundTwoDecimals(SharedData.grossAmount));
        textDiscount.setText(roundTwoDecimals(SharedData.discount));
        textTaxable.setText(roundTwoDecimals(SharedData.taxable));
        textVat.setText(roundTwoDecimals(SharedData.vat));
        textNett.setText(roundTwoDecimals(SharedData.nett));
    }

    /**
     * The amount a payment sheet settles is shown as the amount to pay.
     */
    @Override
    public void onUpdateTotal(Double amount) {
        // Only the label changes; SharedData.nett keeps the cart total.
        textNett.setText(roundTwoDecimals(amount));
    }

    @Override
    public boolean checkEmpty(String string) {
        // Whitespace alone counts as empty; a null string throws here.
        return isEmpty(string.trim());
    }

    @Override
    public boolean checkOnline() {
        return isOnline();
    }

    @Override
    public void progress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBottomNavigationDisable() {
        // Every child is disabled, so no second payment can start while an upload is pending;
        // setBottomNavigationEnable undoes this and hides the bar.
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

    /**
     * Posts the sale to invoice_entry, paid as the card sheet filled SharedData's payment
     * (payType "Card", cardMode credit or debit, cardType the brand).
     */
    @Override
    public void uploadSales(String payType, String cardMode, String cardType, String cardNo) {
        SharedData.getInstance().getInvoicepayments().setPayType(payType);
        SharedData.getInstance().getInvoicepayments().setPayCardType(cardType);
        SharedData.getInstance().getInvoicepayments().setPayCardCheqVoNo(cardNo);
        SharedData.printType = "0";
        // Shown and disabled before posting; post enables them again on success, error and failure
        // alike.
        progress();
        setBottomNavigationDisable();
        post(this, createService().invoiceEntry(invoicePayload(this, SharedData.getInstance().getSelectedCustomers(), invoiceDetails())));
    }

    /**
     * Posts the sale to consignment_entry with the payment the consignment sheet filled.
     */
    @Override
    public void uploadConsignment(Boolean isVatIncluded) {
        post(this, createService().consignmentEntry(invoicePayload(this, SharedData.getInstance().getSelectedCustomers(), invoiceDetails())));
    }

    /**
     * GrvFragment posts the return it builds, with the chosen type and GRV ref no.
     */
    @Override
    public void salesReturn(String type, String refNo) {
        // grvFragment is set only when the return sheet opens; before that, this call throws.
        SharedData.grv_ref_no = refNo;
        grvFragment.salesReturn(type, refNo);
    }

    @Override
    public void consignmentReturn(String type, String refNo) {
        SharedData.grv_ref_no = refNo;
        grvFragment.consignmentReturn(type, refNo);
    }

    @Override
    public void incrementAutoid() {
        incrementAutoid(this);
    }

    /**
     * Moves the sale number (SALES_ID) on by one; the queue screen's sales use it too.
     */
    public static void incrementAutoid(BaseActivity activity) {
        String idkey = activity.getString(R.string.SALES_ID);
        // An unset counter reads as 0, so the first sale is numbered 0 and the counter then
        // becomes 1.
        Integer id = SharedPreferenceSingleTon.getInstance().getValue(idkey, 0);
        SharedPreferenceSingleTon.getInstance().save(idkey, id + 1);
    }

    /**
     * Opens the print screen with the sale that SharedData holds.
     */
    @Override
    public void generateBill() {
        startActivity(new Intent(this, PrinterActivity.class));
    }

    @Override
    public void onBalanceSetAmount(Double amount, String type) {
        // Stored as text: 12.5 becomes "12.5", and a null amount becomes "null".
        SharedData.getInstance().getInvoicepayments().setBalanceAmount(String.valueOf(amount));
        SharedData.getInstance().getInvoicepayments().setPayType(type);
    }

    /**
     * Posts a physical stock count to physical_stock and shows how it went.
     */
    @Override
    public void sendPhysicalStock(String result) {
        // Only a toast is shown either way; the progress bar and the sheets are not touched.
        createService().physicalStock(result).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Toast.makeText(CartActivity.this, response.isSuccessful() ? "Stock sent" : "some Thing went wrong  " + response.code(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An offline sale is saved as a draft by the cheque and online sheets themselves.
     */
    @Override
    public void saveDatabase() {
    }

    /**
     * Transfers are requested from the transfer screens, not from a sale.
     */
    @Override
    public void transferrequest(String date, String locCode) {
    }

    private SalesService createService() {
        // The token is read on each call, so a token saved after this screen opened is still used.
        return ServiceGenerator.createService(SalesService.class, "Bearer " + SharedPreferenceSingleTon.getInstance().getValue("TOKEN", ""));
    }

    /**
     * The invoice this sale is stored under: device code and sale number, after company and
     * location codes (e.g. "1" + "1" + "D1" + "58" gives "11D158"); the same number the print
     * screen shows.
     */
    public static String invoiceNo(BaseActivity activity) {
        // Reads SALES_ID at call time, so the result changes once incrementAutoid has run.
        return activity.getCompanyCode() + activity.getLocationCode() + activity.getDeviceCode() + SharedPreferenceSingleTon.getInstance().getValue(activity.getString(R.string.SALES_ID), 0);
    }

    /**
     * The invoice_entry body {"mytable":[{"invoicehead":[..],"invoicedetails":[..],
     * "invoicepayment":[..]}]}: the head for the customer (none is the cash customer, id "1"), the
     * given details with this sale's tran no, invoice no and sales person, and the payment the
     * sheets filled. The queue screen posts its sales with it too.
     */
    public static String invoicePayload(BaseActivity activity, Customer customer, List<Invoicedetail> details) {
        String userId = SharedPreferenceSingleTon.getInstance().getValue(activity.getString(R.string.USER_ID), "").trim();
        // The tran no is the device code plus the sale number, without company and location: "D1"
        // and 58 give "D158".
        String trans = activity.getDeviceCode() + SharedPreferenceSingleTon.getInstance().getValue(activity.getString(R.string.SALES_ID), 0);
        Invoicehead head = new Invoicehead();
        head.setInvoiceTranNo(trans);
        head.setInvoiceNo(invoiceNo(activity));
        head.setInvoiceCustId(customer == null ? "1" : customer.getCustomerId());
        head.setCustName(customer == null ? "Cash Customer" : customer.getName());
        head.setCustMob(customer == null ? "" : customer.getCustMob());
        head.setCustAdd(customer == null ? "" : customer.getAddress());
        head.setInvoiceCreatedUser(userId);
        // Day, month and four-digit year, in the device's default time zone.
        head.setInvoiceCreatedDt(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        head.setInvoiceLocation(activity.getLocationCode());
        head.setInvoiceGross(String.valueOf(SharedData.grossAmount));
        head.setInvoiceDiscount(String.valueOf(SharedData.discount));
        head.setInvoiceVat(String.valueOf(SharedData.vat));
        head.setInvoiceNett(String.valueOf(SharedData.nett));
        head.setInvoiceCurrency("AED");
        // Changes the caller's detail objects in place; each gets this sale's tran no, invoice no
        // and user.
        for (Invoicedetail detail : details) {
            detail.setInvoiceTranNo(trans);
            detail.setInvoiceNo(invoiceNo(activity));
            detail.setSalePersonId(userId);
        }

        Gson gson = new Gson();
        JsonObject table = new JsonObject();
        JsonArray heads = new JsonArray();
        heads.add(gson.toJsonTree(head));
        table.add("invoicehead", heads);
        // Serialised as a list, so an empty details list posts as [].
        table.add("invoicedetails", gson.toJsonTree(details));
        JsonArray payments = new JsonArray();
        payments.add(gson.toJsonTree(SharedData.getInstance().getInvoicepayments()));
        table.add("invoicepayment", payments);
        JsonArray mytable = new JsonArray();
        mytable.add(table);
        JsonObject upload = new JsonObject();
        upload.add("mytable", mytable);
        return upload.toString();
    }

    /**
     * One detail per item line of the cart with its add-ons folded in, as the cheque sheet builds
     * it.
     */
    private ArrayList<Invoicedetail> invoiceDetails() {
        ArrayList<Invoicedetail> details = new ArrayList<>();
        for (CartedProduct parent : SharedData.getInstance().getCartedProducts()) {
            // Only top-level lines (parent id "0") become details; add-ons are folded into their
            // parent below. A null parent id throws here.
            if (!parent.getParentId().equals("0")) {
                continue;
            }
            double vatAmount = parent.getVatAmount();
            // Includes VAT: 90.00 x 2 + 9.00 gives 189.00, and an add-on at 10.00 x 1 with 0.50
            // VAT raises it to 199.50.
            double nett = parent.getPriceAfterDiscount() * parent.getCount() + vatAmount;
            String addons = "", addonCodes = "";
            // Scans the whole cart for each parent; add-ons match on their parent's id and are
            // taken in cart order.
            for (CartedProduct child : SharedData.getInstance().getCartedProducts()) {
                if (child.getParentId().equals(parent.getId())) {
                    vatAmount += child.getVatAmount();
                    nett += child.getPriceAfterDiscount() * child.getCount() + child.getVatAmount();
                    // Names and codes are joined with ", ", in the same order.
                    addons = addons.isEmpty() ? child.getName() : addons + ", " + child.getName();
                    addonCodes = addonCodes.isEmpty() ? child.getId() : addonCodes + ", " + child.getId();
                }
            }
            Invoicedetail detail = new Invoicedetail();
            detail.setInvoiceItemCode(parent.getId());
            detail.setInvoiceItemDiscription(parent.getName());
            detail.setInvoiceItemQty(String.valueOf(parent.getCount()));
            detail.setInvoiceItemPrice(String.valueOf(parent.getPrice()));
            detail.setUnitpriceExvat(String.valueOf(parent.getTaxLessPrice()));
            // The parent's own discount only, e.g. (100.00 - 90.00) x 2 = 20.00; add-ons'
            // discounts are not included.
            detail.setInvoiceItemDisount(roundTwoDecimals((parent.getTaxLessPrice() - parent.getPriceAfterDiscount()) * parent.getCount()));
            detail.setInvoiceItemVatPER(String.valueOf(parent.getVat()));
            detail.setInvoiceItemVat(roundTwoDecimals(vatAmount));
            // Gross and nett both get the VAT-inclusive total of the line and its add-ons.
            detail.setInvoiceItemGross(roundTwoDecimals(nett));
            detail.setInvoiceItemNett(roundTwoDecimals(nett));
            detail.setAddons(addons);
            detail.setAddonCode(addonCodes);
            details.add(detail);
        }
        return details;
    }

    /**
     * Posts a sale for the cart or queue screen. On success the sale takes its number (the
     * consignment no is the invoice no), the counter moves on and the print screen opens;
     * otherwise the status is shown and the sheets are enabled again.
     */
    public static <A extends BaseActivity & OnPaymentFragmentInteractionListener> void post(final A activity, Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any 2xx response counts as success; the body is not read.
                if (response.isSuccessful()) {
                    // Read before incrementAutoid; afterwards invoiceNo would give the next sale's
                    // number, e.g. 11D159 instead of 11D158.
                    SharedData.qno = invoiceNo(activity);
                    activity.incrementAutoid();
                    activity.generateBill();
                } else {
                    Toast.makeText(activity, "some Thing went wrong  " + response.code(), Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, hiding the progress bar and enabling the sheets again.
                activity.setBottomNavigationEnable();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure: the counter stays and no print screen opens.
                Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                activity.setBottomNavigationEnable();
            }
        });
    }
}
