/*
 * Collects a cheque amount and cheque number in a bottom sheet and uses them to settle the current
 * cart. The pay button checks both fields, then asks the host activity, through
 * OnPaymentFragmentInteractionListener, whether it is online. Online, uploadToServer builds one
 * JSON invoice from the cart, customer and totals held in SharedData and posts it with a bearer
 * token; a successful reply calls the host's incrementAutoid and then generateBill. Offline,
 * savetoDatabase builds a Sales row, and AddSalesTask writes it with one Invoice per cart line on
 * a background thread, advances the stored SALES_ID and opens DraftActivity. Both paths read the
 * same SALES_ID preference, so its current value ties a draft, or an uploaded invoice number, to
 * the sale.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * The host activity is cast to OnPaymentFragmentInteractionListener when paying and in the upload
 * callback, so a host that does not implement it fails with a ClassCastException.
 */
public class ByChequeFragment extends BottomSheetDialogFragment {
    /**
     * These three views are found in initView and stay null until onCreateView has run. The upload
     * reads the two text fields again when it builds the payment entry.
     */
    private Button buttonPay;
    private EditText editAmount;
    private EditText editChequeNo;

    public ByChequeFragment() {
        // Required empty public constructor
    }


    /**
     * Returns a sheet with an empty argument bundle. customerName and customerAddress are not
     * stored, and the customer is read from SharedData at pay time.
     */
    public static ByChequeFragment newInstance(String customerName,String customerAddress) {
        ByChequeFragment fragment = new ByChequeFragment();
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
        View v = inflater.inflate(R.layout.fragment_by_cheque, container, false);
        // Views are bound before the view is returned, so the click listener and the upload can
        // read the fields.
        initView(v);
        return v;
    }

    void initView(View v){
        editAmount = v.findViewById(R.id.edit_amount);
        editChequeNo = v.findViewById(R.id.edit_cheque_no);
        buttonPay = v.findViewById(R.id.button_pay);
        // Online the sale is posted to invoice_entry; offline it is kept as a draft.
        buttonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is checked first, so when both fields are empty only the amount error
                // is shown. Text of spaces passes, because TextUtils.isEmpty tests only for null
                // or zero length.
                if (isEmpty(editAmount.getText().toString())) {
                    editAmount.setError("Please enter Amount");
                } else if (isEmpty(editChequeNo.getText().toString())) {
                    editChequeNo.setError("Please enter cheque no");
                } else {
                    // The pay type and printType are set in SharedData before either path runs, so
                    // they are set even when the sale ends up as a draft.
                    SharedData.getInstance().getInvoicepayments().setPayType("Cheque");
                    SharedData.printType = "0";
                    // A null customer falls back to Cash Customer with an empty address and
                    // mobile, on both the online and offline paths.
                    Customer customer = SharedData.getInstance().getSelectedCustomers();
                    if (((OnPaymentFragmentInteractionListener) getActivity()).checkOnline()) {
                        if (customer == null) {
                            uploadToServer("Cash Customer", "", "", "");
                        } else {
                            // The fourth argument, which becomes cust_mob2, is passed empty by
                            // both calls here.
                            uploadToServer(customer.getName(), customer.getAddress(), customer.getCustMob(), "");
                        }
                    } else {
                        savetoDatabase();
                    }
                }
            }
        });
    }

    private void savetoDatabase(){
        // SALES_ID is 0 when it has never been saved. It is only read here; AddSalesTask advances
        // it after the rows are written.
        Integer salesId=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID),0);
        Sales sales = new Sales();
        sales.setSales_id(salesId);
        Customer customer = SharedData.getInstance().getSelectedCustomers();
        // The customer id fallback "1" matches what the upload puts in Invoice_Cust_id.
        sales.setCustomer_id(customer == null ? "1" : customer.getCustomerId());
        sales.setCustomerAddress(customer == null ? "" : customer.getAddress());
        sales.setCustomerMob(customer == null ? "" : customer.getCustMob());
        sales.setCustomerName(customer == null ? "Cash Customer" : customer.getName());
        sales.setPaymentType("Cheque");
        sales.setGrossAmount(SharedData.grossAmount);
        sales.setDiscount(SharedData.discount);
        sales.setNettAmount(SharedData.nett);
        // This counts every cart line, so add-on lines count as products alongside their parents.
        // Total and NettAmount both take SharedData.nett.
        sales.setNoofProducts(SharedData.getInstance().getCartedProducts().size());
        sales.setTotal(SharedData.nett);
        // The database writes run in the task, so the click handler returns at once.
        new AddSalesTask(sales).execute();

    }

   /**
    * The same check is used for both fields: true for null or zero-length text.
    */
   public boolean isEmpty(String string){
        return TextUtils.isEmpty(string);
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
     * Saves one offline sale in order: the Sales row, then its lines, then the next SALES_ID. It
     * opens the drafts list when done.
     */
    class AddSalesTask extends AsyncTask<Void, Integer, String> {
        private Sales sales;
        // Kept while the sheet is shown, so the drafts still open if it is closed before the save ends.
        private final Activity activity = getActivity();

        public AddSalesTask(Sales sales) {
            this.sales = sales;
        }
        @Override
        protected String doInBackground(Void... params) {
            // The id is read again here, and every Invoice line is tagged with it so the lines
            // join their sale row.
            Integer salesId=SharedPreferenceSingleTon.getInstance().getValue(activity.getString(R.string.SALES_ID),0);
            DatabaseConnection.getInstance().getDb().salesDao().insertAll(sales);
            SharedData.getInstance().getCartedProducts();
            List<Invoice> invoices=new ArrayList<>();
            for(CartedProduct cartedProduct:SharedData.getInstance().getCartedProducts()){
                // Add-on lines are stored as Invoice rows of their own, carrying their parent id.
                // The upload instead folds them into the parent's detail entry.
                Invoice invoice= new Invoice(salesId,cartedProduct.getName(),cartedProduct.getPrice(),cartedProduct.getCount(),cartedProduct.getParentId(),cartedProduct.getId(),cartedProduct.getRemarks());
                invoices.add(invoice);
            }
            DatabaseConnection.getInstance().getDb().invoiceDao().insertAll(invoices);
            // The id is saved as id+1 only after both inserts, so the next sale gets a new id. For
            // example, a stored 7 gives lines tagged 7 and leaves 8 for the next sale. If an
            // insert throws, the id is not advanced.
            salesId=salesId+1;
            SharedPreferenceSingleTon.getInstance().save(activity.getString(R.string.SALES_ID),salesId);
            // All stored sales and lines are read back only to be logged; the lists are not
            // otherwise used.
            List<Sales> salesList=DatabaseConnection.getInstance().getDb().salesDao().getAll();
            List<Invoice> invoiceList=DatabaseConnection.getInstance().getDb().invoiceDao().getAll();
            for(Sales sales:salesList){
                Log.d("Sales",sales.getCustomerName()+"Sales ID"+sales.getSales_id());
            }
            for (Invoice invoice:invoiceList){
                Log.d("Sales",invoice.getSales_id()+"Sales ID"+invoice.getSales_id()+"Product  Name"+invoice.getName());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // This runs on the main thread after doInBackground, so starting DraftActivity from
            // here is allowed.
            activity.startActivity(new Intent(activity,DraftActivity.class));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Builds the invoice JSON in three parts (head, details and payment), wraps them as
     * {"mytable":[{...}]}, and posts the result asynchronously.
     */
    void uploadToServer(String custName,String custAddress,String custMob,String custMob2){

        JSONObject invoiceHead;
        JSONObject paymentObject;
        JSONArray invoiceHeadArray;
        ArrayList<CartedProduct> parents=new ArrayList<>();
        ArrayList<CartedProduct> children=new ArrayList<>();
        // Splits the cart by parent id. "0" marks a main product; any other value names the
        // product that an add-on belongs to.
        for(CartedProduct cartedProduct:SharedData.getInstance().getCartedProducts()){
            if (cartedProduct.getParentId().equals("0")){
                parents.add(cartedProduct);
            }else {
                children.add(cartedProduct);
            }
        }
        JSONObject details;
        JSONArray detailsArray;
        JSONArray paymentArray;
        JSONArray mainTable;
        JSONObject main;
        String jsonString=null;

        try {
            String companyCode=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE),"").trim();
            String locationCode=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE),"").trim();
            String deviceCode=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE),"").trim();
            String userId=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID),"").trim();
            // The transaction number is the device code followed by the current SALES_ID, and the
            // invoice number puts the company and location codes in front. For example, codes C1,
            // L2 and D3 with id 7 give trans D37 and invoice_no C1L2D37.
            String trans=deviceCode+SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID),0);
            String invoice_no=companyCode+locationCode+trans;
            invoiceHead=new JSONObject();
            invoiceHead.put("Invoice_tran_no",trans);
             invoiceHead.put("invoice_no",invoice_no);
            Customer customer = SharedData.getInstance().getSelectedCustomers();
            invoiceHead.put("Invoice_Cust_id",customer == null ? "1" : customer.getCustomerId());//Customer id
             invoiceHead.put("Invoice_created_user",userId);
             // Only the date is sent, as day/month/year from the device clock.
             invoiceHead.put("Invoice_created_dt",new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                 invoiceHead.put("Invoice_Location",locationCode);
                 invoiceHead.put("Invoice_gross",SharedData.grossAmount);
                 invoiceHead.put("Invoice_discount",SharedData.discount);
                 invoiceHead.put("Invoice_nett",SharedData.nett);
                 invoiceHead.put("Invoice_currency","AED");
                 invoiceHead.put("Invoice_sale_person","");
                invoiceHead.put("Invoice_till_id","");
                  invoiceHead.put("Invoice_business_dt","");
                   invoiceHead.put("Rest_del_type","");
                 invoiceHead.put("Remarks","");
                 invoiceHead.put("Rest_Table_no","");
                 invoiceHead.put("Entry_Time","");
                invoiceHead.put("Deliver_boy","");
                  invoiceHead.put("order_no","");
                invoiceHead.put("Discount_By","");
                 invoiceHead.put("Discount_Remarks","");
                 invoiceHead.put("No_Of_Packs","");
                invoiceHead.put("delivery_type","");
                 invoiceHead.put("Delivery_Area","");
             invoiceHead.put("invoice_vat",SharedData.vat);
             invoiceHead.put("order_time","");
             invoiceHead.put("cust_name",custName);
             invoiceHead.put("cust_mob",custMob);
             invoiceHead.put("cust_mob2",custMob2);
             invoiceHead.put("cust_add",custAddress);
            invoiceHeadArray=new JSONArray();
            invoiceHeadArray.put(invoiceHead);

             detailsArray = new JSONArray();
            // Only main products get a detail entry; each one's add-ons are folded into it below.
            for(CartedProduct cartedProduct:parents){
                 details = new JSONObject();
                details.put("Invoice_tran_no",trans);
                details.put("Invoice_no",invoice_no);
                details.put("Invoice_Item_code",cartedProduct.getId()); //// product id
                details.put("Invoice_Item_discription","");
                details.put("Invoice_item_qty",cartedProduct.getCount());
                details.put("Invoice_Item_price",cartedProduct.getPrice());
                details.put("Invoice_Item_disount","0");
                details.put("Invoice_item_wac","");
                details.put("Sale_person_id", userId);     //Person Id
                details.put("invoice_item_vat_PER",cartedProduct.getVat());   //// vat percentage
                details.put("unitpriceExvat",cartedProduct.getTaxLessPrice()); //// price
                // The line gross starts as price times count, for example 10 x 2 = 20.
                double parentRate=(cartedProduct.getPrice())*cartedProduct.getCount();
                Double parentTotal=parentRate;
                String addons="";
                String addonCodes="";
                double vatAmount=cartedProduct.getVatAmount();
                // Each add-on whose parent id equals this product's id adds its price times count
                // and its VAT amount. An add-on of 3 x 2 turns the example into 26. Names and ids
                // are joined with ", " in cart order. An add-on whose parent is not in the cart
                // adds to no entry.
                for(CartedProduct child:children){
                   if (child.getParentId().equals(cartedProduct.getId())){
                       parentTotal=parentTotal+(child.getPrice())*child.getCount();  // increases parent Total with addons total
                       vatAmount=vatAmount+child.getVatAmount();
                       addonCodes=addonCodes.isEmpty()?child.getId():addonCodes+", "+child.getId();
                       if(addons.isEmpty()){
                           addons=child.getName();
                       }else {
                           addons=addons+", "+child.getName();
                       }
                   }
                }
                details.put("addons",addons);                                   // addons names
                details.put("addon_code",addonCodes);                    // addon ID's
                details.put("invoice_item_vat",vatAmount);   //// vat with the addons' vat
                // Gross and nett both take the total that includes add-ons, and the per-line
                // discount is sent as "0".
                details.put("Invoice_Item_gross", parentTotal);                // gross
                details.put("Invoice_Item_nett", parentTotal);
                 detailsArray.put(details);
            }
             paymentArray = new JSONArray();
                 paymentObject= new JSONObject();
                paymentObject.put("Pay_tran_no","");
                 paymentObject.put("Pay_Invno","");
                 paymentObject.put("Pay_type","Cheque");
                 // Pay_value is the typed amount as text, not SharedData.nett, so the value sent
                 // is whatever was entered.
                 paymentObject.put("Pay_value",editAmount.getText().toString());
                paymentObject.put("Pay_card_cheq_vo_no",editChequeNo.getText().toString());
                 paymentObject.put("Pay_card_type","");
                 paymentObject.put("Pay_cheque_dt","");
                paymentObject.put("Pay_chque_bank","");
                paymentObject.put("Pay_till_id","");
                 paymentObject.put("Pay_Register_id","");
                 paymentObject.put("Pay_business_dt","");
                paymentObject.put("Pay_day_begin_user","");
                 paymentObject.put("Pay_inv_value","");
                 paymentObject.put("Pay_cust_id","");
                 paymentObject.put("Finance_status","");
                paymentObject.put("Tran_date","");
                 paymentObject.put("Paid_amount","");
                 paymentObject.put("Balance_amount","");
                 paymentObject.put("Flag","");
                paymentObject.put("Travel_cost","");
               paymentObject.put("supp_id","");
                 paymentObject.put("Company_id","");
                 paymentObject.put("Pay_cust_due_date","");
                paymentObject.put("Pay_Invref","");
                paymentObject.put("vip_charge","");
                 paymentObject.put("tax","");
               paymentObject.put("server_update_flag","");
               paymentObject.put("pay_discount","");
                 paymentObject.put("location","");
                paymentObject.put("cust_child_id","");
                paymentObject.put("cust_child_name","");
                paymentObject.put("Delivery_type","");
               paymentObject.put("Split_ord","");
               paymentObject.put("autoint","");
             paymentArray.put(paymentObject);

             // The three arrays go into one object, which is the only element of the mytable
             // array.
             mainTable = new JSONArray();
             main = new JSONObject();
             main.put("invoicehead",invoiceHeadArray);
             main.put("invoicedetails",detailsArray);
             main.put("invoicepayment",paymentArray);
        mainTable.put(main);
        JSONObject mainObject=new JSONObject();
        mainObject.put("mytable",mainTable);
        jsonString=mainObject.toString();
        Log.d("String",mainObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // With no saved token, the header becomes just "Bearer ".
        String token =SharedPreferenceSingleTon.getInstance().getValue("TOKEN",new String("") );
        SalesService posService= ServiceGenerator.createService(SalesService.class,"Bearer "+token);
        Call<String> call = posService.invoiceEntry(jsonString);
        // The sheet may be closed before the answer comes, so the bill is opened from the
        // activity it was shown on.
        final Activity activity = getActivity();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the toasts and host calls below can touch the UI.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx reply counts as success, and incrementAutoid runs before
                // generateBill.
                if(response.isSuccessful()){
                    Log.d("Response",response.body());
                    OnPaymentFragmentInteractionListener host = (OnPaymentFragmentInteractionListener) activity;
                    host.incrementAutoid();
                    host.generateBill();
                }
                else {
                    // A non-2xx reply only shows the HTTP code; nothing else is done.
                    Toast.makeText(activity,"some Thing went wrong  "+response.code(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion errors arrive here; the localized message is shown when a
                // throwable is present.
                if(t!=null){
                    Toast.makeText(activity,t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity,"somthing went wrong",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
