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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.sales.PrinterActivity;
import com.tellezo.cloudmeretail.sales.ViewBarcodeActivity;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.fragment.OnPaymentFragmentInteractionListener;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByCardFragment;
import com.tellezo.cloudmeretail.sales.fragment.PaymentByConsignmentFragment;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.DecimalUtils;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    private QueueCartAdapter adapter;
    private TextView textGross, textVat, textNett;
    private ProgressBar progressBar;
    private IntentIntegrator barcodeScanner;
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
        TextView textCustomer = (TextView) findViewById(R.id.text_customer_name);
        textCustomer.setText(customerName());

        // a direct sale starts with an empty list
        SharedData.copycartItems.clear();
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
                if (!cartEmpty()) {
                    holdSale();
                }
            }
        });
        findViewById(R.id.button_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cartEmpty()) {
                    PaymentByCardFragment.newInstance(SharedData.nett).show(getSupportFragmentManager(), "fragment_payment");
                }
            }
        });
        findViewById(R.id.button_consignment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cartEmpty()) {
                    PaymentByConsignmentFragment.newInstance("", "").show(getSupportFragmentManager(), "fragment_payment");
                }
            }
        });

        adapter = new QueueCartAdapter(this, SharedData.copycartItems);
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerCart.setAdapter(adapter);
        onUpdateTotal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (result.getContents() == null) {
            Toast.makeText(this, "No result found", Toast.LENGTH_SHORT).show();
        } else {
            editBarcode.setText(result.getContents().trim());
            findItem(result.getContents().trim());
        }
    }

    private boolean cartEmpty() {
        if (SharedData.copycartItems.isEmpty()) {
            Toast.makeText(this, "Cart is empty", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private String customerName() {
        Customer customer = SharedData.getInstance().getSelectedCustomers();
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
                    for (QueueModel value : response.body()) {
                        addLine(value);
                    }
                    editBarcode.setText("");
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
     * Prices from get_item_detail are before VAT: each line's VAT amount (per unit) is its price
     * times its VAT percent; gross, taxable, VAT and nett of the sale go to SharedData.
     */
    @Override
    public void onUpdateTotal() {
        double gross = 0.0;
        double vat = 0.0;
        for (CopyQueModel line : SharedData.copycartItems) {
            double vatAmount = DecimalUtils.round(line.getPrice() * Double.parseDouble(line.getVat()) / 100, 2);
            line.setPriceAfterDiscount(line.getPrice());
            line.setTaxlessPrice(line.getPrice());
            line.setVatAmount(vatAmount);
            gross += line.getPrice() * line.getQty();
            vat += vatAmount * line.getQty();
        }
        SharedData.discount = 0.0;
        SharedData.grossAmount = DecimalUtils.round(gross, 2);
        SharedData.taxable = SharedData.grossAmount - SharedData.discount;
        SharedData.vat = DecimalUtils.round(vat, 2);
        SharedData.nett = DecimalUtils.round(SharedData.taxable + SharedData.vat, 2);
        textGross.setText("Gross : " + roundTwoDecimals(SharedData.grossAmount));
        textVat.setText("Vat : " + roundTwoDecimals(SharedData.vat));
        textNett.setText("Total : " + roundTwoDecimals(SharedData.nett) + " AED");
    }

    @Override
    public void onUpdateTotal(Double amount) {
    }

    /**
     * Posts the sale in the shape hold-history gives it back (ViewHoldModel with its
     * item_collection_detail and item_customer); the answer holds the queue number.
     */
    private void holdSale() {
        String body;
        try {
            JSONObject head = new JSONObject();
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
                item.put("unitpriceExvat", line.getTaxlessPrice());
                item.put("vat_per", line.getVat());
                item.put("item_vat", line.getVatAmount());
                item.put("discount", 0);
                item.put("item_uom", line.getUom());
                items.put(item);
            }
            head.put("item_collection_detail", items);
            JSONObject customer = new JSONObject();
            customer.put("cust_name", customerName());
            Customer selected = SharedData.getInstance().getSelectedCustomers();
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
                try {
                    JSONObject answer = new JSONObject(response.body());
                    if (response.isSuccessful() && answer.getString("status").equals("success")) {
                        SharedData.qno = answer.getString("invoice_no");
                        SharedData.copycartItems.clear();
                        startActivity(new Intent(QueueActivity.this, ViewBarcodeActivity.class));
                        finish();
                        return;
                    }
                } catch (JSONException | NullPointerException e) {
                    Log.d("HOLD", String.valueOf(response.body()));
                }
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
        String idkey = getString(R.string.SALES_ID);
        Integer id = SharedPreferenceSingleTon.getInstance().getValue(idkey, 0);
        SharedPreferenceSingleTon.getInstance().save(idkey, id + 1);
    }

    /** The card sheet's Pay: the sale goes to invoice_entry with the payment the sheet filled. */
    @Override
    public void uploadSales(String discount, String grossAmount, String vat, String netTotal) {
        postSale(false);
    }

    /**
     * Posts the lines as {"mytable":[{"invoicehead":[..],"invoicedetails":[..],"invoicepayment":[..]}]}
     * to invoice_entry, or to consignment_entry for a consignment, then opens the print screen.
     */
    private void postSale(final boolean consignment) {
        String body;
        try {
            String companyCode = getCompanyCode();
            String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
            String trans = getDeviceCode() + SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0);
            String invoiceNo = companyCode + getLocationCode() + trans;
            Customer customer = SharedData.getInstance().getSelectedCustomers();
            JSONObject head = new JSONObject();
            head.put("Invoice_tran_no", trans);
            head.put("invoice_no", invoiceNo);
            head.put("Invoice_Cust_id", customerId());
            head.put("Invoice_created_user", userId);
            head.put("Invoice_created_dt", Date());
            head.put("Invoice_Location", getLocationCode());
            head.put("Invoice_gross", SharedData.grossAmount);
            head.put("Invoice_discount", SharedData.discount);
            head.put("invoice_vat", SharedData.vat);
            head.put("Invoice_nett", SharedData.nett);
            head.put("Invoice_currency", "AED");
            head.put("Invoice_sale_person", userId);
            head.put("Invoice_business_dt", dateTime());
            head.put("No_Of_Packs", SharedData.copycartItems.size());
            head.put("cust_name", customerName());
            head.put("cust_mob", SharedData.isCashCustomer || customer == null ? "" : customer.getCustMob());
            JSONArray details = new JSONArray();
            for (CopyQueModel line : SharedData.copycartItems) {
                JSONObject detail = new JSONObject();
                detail.put("Invoice_tran_no", trans);
                detail.put("Invoice_no", invoiceNo);
                detail.put("Invoice_Item_code", line.getItemCode());
                detail.put("Invoice_Item_discription", line.getItemname());
                detail.put("Invoice_item_qty", line.getQty());
                detail.put("Invoice_Item_price", line.getPrice());
                detail.put("Invoice_Item_gross", line.getPrice() * line.getQty());
                detail.put("Invoice_Item_disount", "0");
                detail.put("Invoice_Item_nett", (line.getPriceAfterDiscount() + line.getVatAmount()) * line.getQty());
                detail.put("Invoice_item_wac", line.getCost());
                detail.put("Sale_person_id", userId);
                detail.put("invoice_item_vat", line.getVatAmount() * line.getQty());
                detail.put("invoice_item_vat_PER", line.getVat());
                detail.put("unitpriceExvat", line.getTaxlessPrice());
                detail.put("addons", "");
                detail.put("addon_code", "");
                details.put(detail);
            }
            Invoicepayment payment = SharedData.getInstance().getInvoicepayments();
            payment.setPayInvno(invoiceNo);
            payment.setPayTranNo(trans);
            payment.setPayInvValue(String.valueOf(SharedData.nett));
            payment.setLocation(getLocationCode());
            JSONObject table = new JSONObject();
            table.put("invoicehead", new JSONArray().put(head));
            table.put("invoicedetails", details);
            table.put("invoicepayment", new JSONArray().put(new JSONObject(new Gson().toJson(payment))));
            body = new JSONObject().put("mytable", new JSONArray().put(table)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Call<String> call = consignment ? service.consignmentEntry(body) : service.invoiceEntry(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (!consignment) {
                        SharedData.printType = "0";
                    }
                    incrementAutoid();
                    generateBill();
                } else {
                    Toast.makeText(QueueActivity.this, "Something went wrong " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(QueueActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void sendPhysicalStock(String result) throws JSONException {
    }

    @Override
    public void onBalanceSetAmount(Double amount, String type) {
    }

    @Override
    public void setBottomNavigationDisable() {
    }

    @Override
    public void setBottomNavigationEnable() {
    }

    @Override
    public void uploadConsignment(Boolean discount) {
        postSale(true);
    }

    @Override
    public void generateBill() {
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
        return isEmpty(string.trim());
    }

    @Override
    public void progress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void transferrequest(String s, String d) {
    }

    @Override
    public void salesReturn(String type, String s) {
    }

    @Override
    public void consignmentReturn(String type, String refNo) {
    }
}
