/*
 * Collects an online payment amount and reference in a bottom sheet and closes the current cart
 * sale with them. When the bill button is pressed, both fields are checked. The sale then either
 * goes to the server as one JSON invoice or, with no active network, is saved to the local
 * database through AddSalesTask. Both paths read the cart, customer and totals held in SharedData,
 * and the codes and running sales id held in SharedPreferenceSingleTon. A successful upload hands
 * control to the host activity to advance its id and produce the bill, while a local save opens
 * DraftActivity.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.database.DatabaseConnection;
import com.tellezo.cloudmeretail.database.Invoice;
import com.tellezo.cloudmeretail.database.Sales;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.sales.DraftActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ByOnlineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ByOnlineFragment extends BottomSheetDialogFragment {

    /**
     * Bound in initView from onCreateView; the upload reads the two fields again when it builds
     * the payment row, so they must still hold the checked values.
     */
    private Button buttonBill;
    private EditText editCardNo,editAmount;


    public static ByOnlineFragment newInstance(String param1, String param2) {
        ByOnlineFragment fragment = new ByOnlineFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_by_online_payment, container, false);
        initView(view);
        return view;
    }

    /**
     * Looks up the amount field, the reference field (bound from the id spinner_payment_cards) and
     * the bill button, then wires the button to check the fields and submit the sale.
     */
    void initView(View view) {
        editAmount =  view.findViewById(R.id.edit_amount);
        editCardNo =  view.findViewById(R.id.spinner_payment_cards);
        buttonBill = view.findViewById(R.id.button_bill);

        buttonBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and stop at the first empty field, so only one error shows
                // at a time.
                if (isEmpty(editAmount.getText().toString())) {
                    editAmount.setError("Please enter Amount");
                } else if (isEmpty(editCardNo.getText().toString())) {
                    editCardNo.setError("Please enter reference no");
                } else if (!isOnline()) {
                    // The sale is written locally only when the device reports no active network.
                    savetoDatabase();
                } else {
                    // Marks the shared invoice payment as Online before the upload starts, so code
                    // that reads SharedData afterwards sees this pay type.
                    SharedData.printType = "0";
                    SharedData.getInstance().getInvoicepayments().setPayType("Online");
                    Customer customer = SharedData.getInstance().getSelectedCustomers();
                    // With no customer chosen, the invoice goes out as a walk-in sale named Cash
                    // Customer with an empty address and contact. The JSON head and savetoDatabase
                    // use the same defaults, plus customer id 1.
                    if (customer == null) {
                        uploadToServer("Cash Customer", "", "", "");
                    } else {
                        uploadToServer(customer.getName(), customer.getAddress(), customer.getCustMob(), "");
                    }
                }
            }
        });
    }

    /**
     * Builds one Sales row from the selected customer and the SharedData totals and uses the
     * current SALES_ID preference (0 if unset) as its id. It then passes the row to AddSalesTask
     * so the database work runs off the main thread. Total and nett both carry SharedData.nett.
     */
    private void savetoDatabase() {
        Integer salesId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0);
        Sales sales = new Sales();
        sales.setSales_id(salesId);
        Customer customer = SharedData.getInstance().getSelectedCustomers();
        sales.setCustomer_id(customer == null ? "1" : customer.getCustomerId());
        sales.setCustomerAddress(customer == null ? "" : customer.getAddress());
        sales.setCustomerMob(customer == null ? "" : customer.getCustMob());
        sales.setCustomerName(customer == null ? "Cash Customer" : customer.getName());
        sales.setPaymentType("Online");
        sales.setGrossAmount(SharedData.grossAmount);
        sales.setDiscount(SharedData.discount);
        sales.setNettAmount(SharedData.nett);
        // Counts cart lines, main items and add-ons alike, not the sum of their quantities.
        sales.setNoofProducts(SharedData.getInstance().getCartedProducts().size());
        sales.setTotal(SharedData.nett);
        new AddSalesTask(sales).execute();
    }

    /**
     * True for null or zero-length text. A field holding only spaces counts as filled.
     */
    public boolean isEmpty(String etText) {
        Boolean val = false;
        if (TextUtils.isEmpty(etText))
            val = true;
        return val;
    }

    /**
     * A network that is connected or still connecting counts as online, so such a sale goes to the
     * server rather than the database. getActivity() is dereferenced, so this only works while the
     * sheet is attached.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
    /**
     * Turns the current cart into one request body, with invoicehead, invoicedetails and
     * invoicepayment arrays under mytable, and posts it with the stored bearer token. Only the
     * customer name, address and contacts come from the arguments; the customer id is read from
     * SharedData again.
     */
    void uploadToServer(String cust_name, String cust_address, String cust_contact, String cust_contact2) {

        List<CartedProduct> parent = new ArrayList<>();
        List<CartedProduct> child = new ArrayList<>();
        List<CartedProduct> cartedProducts = SharedData.getInstance().getCartedProducts();
        // A line whose parent id is "0" is a main item. Every other line is an add-on that belongs
        // to the main item whose id equals its parent id.
        for (CartedProduct cartedProduct : cartedProducts) {

            if (cartedProduct.getParentId().equals("0")) {
                parent.add(cartedProduct);
            } else {
                child.add(cartedProduct);

            }
        }
        // Stays null when building the JSON body fails
        String postingdata = null;
        try {
            String company_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), "").trim();
            String loc_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
            String device_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), "").trim();
            String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
            // The transaction number is the device code followed by the current sales id, and the
            // invoice number puts the company and location codes in front of it. For example,
            // device D1, sales id 5, company C and location L give D15 and CLD15.
            String transaction_no = device_code + SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), 0);
            String invoiceno = company_code + loc_code + transaction_no;
            JSONArray invoiceHeads = new JSONArray();
            JSONObject invoiceHead = new JSONObject();
            invoiceHead.put("Invoice_tran_no", transaction_no);
            invoiceHead.put("invoice_no", invoiceno);
            Customer customer = SharedData.getInstance().getSelectedCustomers();
            invoiceHead.put("Invoice_Cust_id", customer == null ? "1" : customer.getCustomerId());
            invoiceHead.put("Invoice_created_user", userId);
            // The creation date uses the device clock and default locale in day/month/year form.
            // The business date and the other empty-string fields are sent blank.
            invoiceHead.put("Invoice_created_dt", new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            invoiceHead.put("Invoice_Location", loc_code);
            invoiceHead.put("Invoice_gross", SharedData.grossAmount);
            invoiceHead.put("Invoice_discount", SharedData.discount);
            invoiceHead.put("Invoice_nett", SharedData.nett);
            invoiceHead.put("Invoice_currency", "AED");
            invoiceHead.put("Invoice_sale_person", "");
            invoiceHead.put("Invoice_till_id", "");
            invoiceHead.put("Invoice_business_dt", "");
            invoiceHead.put("Rest_del_type", "");
            invoiceHead.put("Remarks", "");
            invoiceHead.put("Rest_Table_no", "");
            invoiceHead.put("Entry_Time", "");
            invoiceHead.put("Deliver_boy", "");
            invoiceHead.put("order_no", "");
            invoiceHead.put("Discount_By", "");
            invoiceHead.put("Discount_Remarks", "");
            invoiceHead.put("No_Of_Packs", "");
            invoiceHead.put("delivery_type", "");
            invoiceHead.put("Delivery_Area", "");
            invoiceHead.put("invoice_vat", SharedData.vat);
            invoiceHead.put("order_time", "");
            invoiceHead.put("cust_name", cust_name);
            invoiceHead.put("cust_mob", cust_contact);
            invoiceHead.put("cust_mob2", cust_contact2);
            invoiceHead.put("cust_add", cust_address);
            invoiceHeads.put(invoiceHead);
            JSONArray invoicedetails = new JSONArray();
            // Makes one detail row per main item; its add-ons are folded into that row rather than
            // sent as rows of their own.
            for (CartedProduct parentItem : parent) {
                JSONObject invoicedetail = new JSONObject();
                invoicedetail.put("Invoice_tran_no", transaction_no);
                invoicedetail.put("Invoice_no", invoiceno);
                invoicedetail.put("Invoice_Item_code", parentItem.getId());
                invoicedetail.put("Invoice_Item_discription", "");
                invoicedetail.put("Invoice_item_qty", parentItem.getCount());
                invoicedetail.put("Invoice_Item_price", parentItem.getPrice());
                invoicedetail.put("Invoice_Item_disount", "0");
                invoicedetail.put("Invoice_item_wac", "");
                invoicedetail.put("Sale_person_id", userId);
                invoicedetail.put("invoice_item_vat_PER", parentItem.getVat());
                invoicedetail.put("unitpriceExvat", parentItem.getTaxLessPrice());
                // The line total starts as price times quantity, and each matching add-on adds its
                // own price times quantity and its VAT amount. For example, a main item at 10 x 2
                // with one add-on at 3 x 2 gives 26, sent as both gross and nett. An add-on whose
                // parent id matches no main item in the cart adds to no row.
                double total_parent = (parentItem.getPrice() * parentItem.getCount());
                String addon = "";
                String addonCodes = "";
                double vatAmount = parentItem.getVatAmount();
                double total = total_parent;
                for (CartedProduct childItem : child) {
                    if (childItem.getParentId().equals(parentItem.getId())) {
                        total += (childItem.getPrice() * childItem.getCount());
                        vatAmount += childItem.getVatAmount();
                        // Add-on codes and names are each joined with a comma and a space in cart
                        // order, so add-ons A then B give "A, B".
                        addonCodes = addonCodes.isEmpty() ? childItem.getId() : addonCodes + ", " + childItem.getId();
                        if (addon.isEmpty()) {
                            addon = childItem.getName();
                        } else {
                            addon += ", " + childItem.getName();

                        }

                    }
                }
                invoicedetail.put("addons", addon);
                invoicedetail.put("addon_code", addonCodes);
                invoicedetail.put("invoice_item_vat", vatAmount);
                invoicedetail.put("Invoice_Item_gross", total);
                invoicedetail.put("Invoice_Item_nett", total);
                invoicedetails.put(invoicedetail);

            }
            // A single payment row: the amount and reference typed in this sheet.
            JSONArray invoicepayments = new JSONArray();
            JSONObject invoicepayment = new JSONObject();
            invoicepayment.put("Pay_tran_no", "");
            invoicepayment.put("Pay_Invno", "");
            invoicepayment.put("Pay_type", "Online");
            invoicepayment.put("Pay_value", editAmount.getText().toString());
            invoicepayment.put("Pay_card_cheq_vo_no", editCardNo.getText().toString());
            invoicepayment.put("Pay_card_type", "");
            invoicepayment.put("Pay_cheque_dt", "");
            invoicepayment.put("Pay_chque_bank", "");
            invoicepayment.put("Pay_till_id", "");
            invoicepayment.put("Pay_Register_id", "");
            invoicepayment.put("Pay_business_dt", "");
            invoicepayment.put("Pay_day_begin_user", "");
            invoicepayment.put("Pay_inv_value", "");
            invoicepayment.put("Pay_cust_id", "");
            invoicepayment.put("Finance_status", "");
            invoicepayment.put("Tran_date", "");
            invoicepayment.put("Paid_amount", "");
            invoicepayment.put("Balance_amount", "");
            invoicepayment.put("Flag", "");
            invoicepayment.put("Travel_cost", "");
            invoicepayment.put("supp_id", "");
            invoicepayment.put("Company_id", "");
            invoicepayment.put("Pay_cust_due_date", "");
            invoicepayment.put("Pay_Invref", "");
            invoicepayment.put("vip_charge", "");
            invoicepayment.put("tax", "");
            invoicepayment.put("server_update_flag", "");
            invoicepayment.put("pay_discount", "");
            invoicepayment.put("location", "");
            invoicepayment.put("cust_child_id", "");
            invoicepayment.put("cust_child_name", "");
            invoicepayment.put("Delivery_type", "");
            invoicepayment.put("Split_ord", "");
            invoicepayment.put("autoint", "");
            invoicepayments.put(invoicepayment);
            JSONArray mytable = new JSONArray();
            JSONObject table = new JSONObject();
            table.put("invoicehead", invoiceHeads);
            table.put("invoicedetails", invoicedetails);
            table.put("invoicepayment", invoicepayments);
            mytable.put(table);
            JSONObject upload = new JSONObject();
            upload.put("mytable", mytable);
            postingdata = upload.toString();
            Log.d("String", upload.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is read under the literal key TOKEN rather than a string resource like the
        // other preferences. It falls back to an empty string, which makes the header plain
        // "Bearer ".
        String authToken = new String("");
        authToken = SharedPreferenceSingleTon.getInstance().getValue(
                "TOKEN", authToken);
        SalesService salesService = ServiceGenerator.createService(SalesService.class, "Bearer " + authToken);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can show toasts and start screens.
        Call<String> call = salesService.invoiceEntry(postingdata);
        // The sheet may be closed before the answer comes, so the bill is opened from the
        // activity it was shown on.
        final Activity activity = getActivity();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx answer counts as success. The kept activity is cast to
                // OnPaymentFragmentInteractionListener, so the host must implement it, and its id
                // is incremented before the bill is generated.
                if (response.isSuccessful()) {
                    Log.d("Response", response.body());
                    OnPaymentFragmentInteractionListener host = (OnPaymentFragmentInteractionListener) activity;
                    host.incrementAutoid();
                    host.generateBill();
                } else {
                    // A non-2xx answer only shows its HTTP status code, for example 500, in a
                    // short toast; nothing else is done.
                    String error = response.code() + "";
                    Toast.makeText(activity, "some Thing went wrong  " + error, Toast.LENGTH_SHORT).show();

                }

            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure covers errors where no HTTP answer was handled, such as network
                // errors; the throwable's message is shown when there is one.
                if (t != null) {
                    Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "somthing went wrong", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Writes the offline sale, and one Invoice row per cart line, on a background thread, advances
     * the stored sales id, and then opens the drafts screen.
     */
    class AddSalesTask extends AsyncTask<Void, Integer, String> {
        private Sales sales;
        // Kept while the sheet is shown, so the drafts still open if it is closed before the save ends.
        private final Activity activity = getActivity();

        public AddSalesTask(Sales sales) {
            this.sales = sales;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Re-reads the same SALES_ID key that savetoDatabase used, so the Sales row and its
            // Invoice rows share one id as long as nothing changes the key in between.
            Integer salesId = SharedPreferenceSingleTon.getInstance().getValue(activity.getString(R.string.SALES_ID), 0);

            DatabaseConnection.getInstance().getDb().salesDao().insertAll(sales);
            SharedData.getInstance().getCartedProducts();
            List<Invoice> invoices = new ArrayList<>();
            for (CartedProduct cartedProduct : SharedData.getInstance().getCartedProducts()) {
                // Every cart line is stored, add-ons included, and keeps its parent id, so the
                // link between a main item and its add-ons can be rebuilt from the rows.
                invoices.add(new Invoice(salesId, cartedProduct.getName(), cartedProduct.getPrice(), cartedProduct.getCount(), cartedProduct.getParentId(), cartedProduct.getId(), cartedProduct.getRemarks()));
            }
            DatabaseConnection.getInstance().getDb().invoiceDao().insertAll(invoices);
            // Incremented only after both inserts, so the next sale gets the next id; for example,
            // 7 becomes 8.
            SharedPreferenceSingleTon.getInstance().save(activity.getString(R.string.SALES_ID), salesId + 1);

            // Reads back every stored sale and invoice line only to log them; the task's result is
            // always null.
            List<Sales> salesList = DatabaseConnection.getInstance().getDb().salesDao().getAll();
            List<Invoice> invoiceList = DatabaseConnection.getInstance().getDb().invoiceDao().getAll();
            for (Sales draft : salesList) {
                Log.d("Sales", draft.getCustomerName() + "Sales ID" + draft.getSales_id());

            }
            for (Invoice invoice : invoiceList) {
                Log.d("Sales", invoice.getSales_id() + "Sales ID" + invoice.getSales_id() + "Product  Name" + invoice.getName());

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after the inserts, on the activity kept when the task began.
            activity.startActivity(new Intent(activity, DraftActivity.class));

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }
}
