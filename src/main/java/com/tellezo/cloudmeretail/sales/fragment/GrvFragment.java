/*
 * Shows a bottom sheet where the user picks a return type and types a GRV reference, then hands
 * the return to the host activity; it can also build and post the return payloads itself. Each
 * button maps the checked radio button to "expiry" or "normal", disables the host's bottom
 * navigation, passes the type and reference to the listener, and dismisses the sheet.
 * consignmentReturn and salesReturn read the carted products and totals from SharedData and
 * identity values from stored preferences. They wrap these in a "mytable" JSON document and send
 * it with a bearer token through SalesService. On a "success" status they set SharedData.printType
 * and open PrinterActivity; on a refused or failed call they re-enable navigation through the
 * listener.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.PrinterActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrvFragment extends BottomSheetDialogFragment {
   
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments in onCreate; they stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Both buttons start a return with the same type and reference; the consignment button is
     * removed for cash customers.
     */
    private Button button_consignment_return, button_sales_return;
    /**
     * Host activity, set in onAttach; the buttons and the network callbacks report through it.
     */
    private OnPaymentFragmentInteractionListener mListener;

    /**
     * The id of whichever of these is checked in radioGroup decides the return type string.
     */
    private RadioButton radioExpiry, radioNormal;
    private RadioGroup radioGroup;
    /**
     * Its text is sent as the GRV reference as typed, and may be empty.
     */
    private EditText grv_ref_no;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On each layout pass this finds the dialog's design_bottom_sheet frame and forces it
        // fully expanded with a peek height of 0, so the sheet shows at full height instead of a
        // partial peek; the listener stays registered, so this repeats on later layout passes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout bottomSheet = (FrameLayout)
                        ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
              
            }
        });
    }


    public GrvFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the argument bundle rather than fields, so the system keeps them when it
     * recreates the fragment and onCreate can read them again.
     */
    public static GrvFragment newInstance(String param1, String param2) {
        GrvFragment fragment = new GrvFragment();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
           }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the dialog adds the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_grv_fragment, container, false);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        radioExpiry = (RadioButton) v.findViewById(R.id.radio_expiry);
        radioNormal = (RadioButton) v.findViewById(R.id.radio_normal);
        button_consignment_return = (Button) v.findViewById(R.id.button_consignment_return);
        button_sales_return = (Button) v.findViewById(R.id.button_sales_return);
        grv_ref_no = (EditText) v.findViewById(R.id.grv_ref_no);

        // From API level 23 the radio buttons get the radio_selector drawable; older levels keep
        // the platform default.
        if (Build.VERSION.SDK_INT > 22) {
            radioExpiry.setButtonDrawable(R.drawable.radio_selector);
            radioNormal.setButtonDrawable(R.drawable.radio_selector);
            Toast.makeText(getActivity(), "at expiry", Toast.LENGTH_SHORT);
        }
        // For a cash customer only the sales return button is left; GONE also takes the button out
        // of the layout.
        if (SharedData.isCashCustomer) {
            button_consignment_return.setVisibility(View.GONE);
        }
        button_sales_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // -1 means no radio button is checked: the user gets a toast and the sheet stays
                // open.
                if (selectedId == -1) {
                    Toast.makeText(getActivity(),
                            "Please Select Return Type", Toast.LENGTH_SHORT).show();
                } else {
                    // Any checked id other than the two known ones leaves the type empty.
                    String type = "";
                    if (selectedId == R.id.radio_expiry) {
                        type = "expiry";
                    } else if (selectedId == R.id.radio_normal) {
                        type = "normal";
                    }
                    // Navigation is disabled before the host starts the return; the sheet then
                    // closes at once, without waiting for the outcome.
                    mListener.setBottomNavigationDisable();
                    mListener.salesReturn(type, grv_ref_no.getText().toString());
                    dismiss();

                }
            }
        });
        // Same steps as the sales return button, but the listener's consignmentReturn is called
        // instead.
        button_consignment_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(getActivity(),
                            "Please Select Return Type", Toast.LENGTH_SHORT).show();
                } else {
                    String type = "";
                    if (selectedId == R.id.radio_expiry) {
                        type = "expiry";
                    } else if (selectedId == R.id.radio_normal) {
                        type = "normal";
                    }
                    mListener.setBottomNavigationDisable();
                    mListener.consignmentReturn(type, grv_ref_no.getText().toString());
                    dismiss();
                }
            }
        });
        return v;
    }

 
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnPaymentFragmentInteractionListener makes attachment
        // fail with a RuntimeException carrying the context's string, so mListener is set whenever
        // the fragment is attached.
        if (context instanceof OnPaymentFragmentInteractionListener) {
            mListener = (OnPaymentFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
       
    }
    /**
     * Consignment Return of the given type ("expiry" or "normal") under the GRV ref no.
     */
    public void consignmentReturn(String type, String refNo) {

        // Stays null if any put below throws, since the catch only logs.
        String RequestString = null;
        try {

            JSONObject detailObject = new JSONObject();
            JSONArray detailsArray = new JSONArray();
            JSONArray headArray = new JSONArray();
            JSONObject header = new JSONObject();
            JSONArray performaArray = new JSONArray();

            // A cash sale uses customer id "1"; otherwise the id of the customer selected in
            // SharedData is sent.
            if (SharedData.isCashCustomer) {
                header.put("cust_id", "1");
            } else {
                header.put("cust_id", SharedData.getInstance().getSelectedCustomers().getCustomerId());
            }

            // User, device, company and location come from stored preferences and default to an
            // empty string when a key is missing.
            header.put("User_id", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), ""));
            header.put("Created_Date", "");
            header.put("Device_id", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), ""));
            header.put("Company_id", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), ""));
            header.put("StockLocationNormalModel", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), ""));
            header.put("Q_Status", "");
            header.put("Rest_del_type", "");
            header.put("Rest_ord_Table_no", "");
            header.put("Order_time", "");
            header.put("Waiter", "");
            header.put("kitchen_print", "");
            header.put("Q_no", "0");
            // print_flag carries today's date as yyyy-MM-dd from Date().
            header.put("print_flag", Date());
            header.put("tax", " ");
            header.put("vip_charge", "");
            header.put("kitchen_status", " ");
            header.put("v_no", " ");
            header.put("Remarks", " ");
            header.put("invoice_no", " ");
            header.put("Discount_Remarks", " ");
            header.put("Discount_by", " ");
            header.put("Discount_value", " ");
            header.put("Split_bill", " ");
            header.put("Split_No", " ");
            header.put("Addons", " ");
            header.put("No_Of_Packs", " ");
            header.put("Delivery_Time", " ");
            // Gross, discount and VAT come from SharedData; Invoice_nett is built from VAT and
            // gross only, without the discount.
            header.put("Invoice_gross", SharedData.grossAmount);
            header.put("Invoice_discount", SharedData.discount);
            // Business date is the current local time from dateTime().
            header.put("Invoice_business_dt", dateTime());
            header.put("invoice_vat", SharedData.vat);
            header.put("Invoice_nett", SharedData.vat + SharedData.grossAmount);
            header.put("Invoice_sale_person", "");
            // JSONObject.put replaces an existing key, so Discount_Remarks and Remarks end up ""
            // here rather than the earlier " "; Discount_By is a separate key from Discount_by.
            header.put("Discount_By", "");
            header.put("Discount_Remarks", "");
            header.put("Remarks", "");
            header.put("Delivery_Boy", " ");
            header.put("Invoice_currency", " ");
            header.put("lastupdation_by", " ");
            header.put("po_no ", " ");
            header.put("form_name", " ");
            // The sheet's two choices travel in the header as return_type and grv_ref_no.
            header.put("return_type", type);
            header.put("grv_ref_no", refNo);
            headArray.put(header);

            // for performa details;
            JSONObject performaObject = new JSONObject();
            // A single cash payment record with mostly blank values; its voucher-number field gets
            // today's date.
            performaObject.put("Pay_Invno", "");
            performaObject.put("Pay_type", "CASH");
            performaObject.put("Pay_value", "");
            performaObject.put("Pay_card_cheq_vo_no", Date());
            performaObject.put("Pay_card_type", "");
            performaObject.put("Pay_cheque_dt", "");
            performaObject.put("Pay_chque_bank", "");
            performaObject.put("Pay_till_id", "");
            performaObject.put("Pay_Register_id", "");
            performaObject.put("Pay_business_dt", "");
            performaObject.put("Pay_day_begin_user", "0");
            performaObject.put("Pay_inv_value", "");
            performaObject.put("Paid_amount", " ");
            performaObject.put("Balance_amount", " ");
            performaObject.put("Travel_cost", " ");
            performaObject.put("supp_id", " ");
            performaObject.put("Split_ord", " ");
            performaObject.put("Company_id", " ");
            performaObject.put("Pay_Invref", " ");
            performaObject.put("plit_ord", " ");
            performaObject.put("tax", " ");
            performaObject.put("server_update_flag", " ");
            performaObject.put("cust_child_id", " ");
            performaObject.put("delivery_type", " ");
            performaObject.put("location", " ");
            // Replaces the empty Pay_Register_id set earlier with a single space.
            performaObject.put("Pay_Register_id", " ");

            performaArray.put(performaObject);

            // detail list;

            for (CartedProduct detailInfo : SharedData.getInstance().getCartedProducts()) {
                // One detail object per carted product, in cart order; an empty cart gives an
                // empty returndetails array.
                JSONObject details = new JSONObject();
                details.put("itemcollected_detl", detailInfo.getId());
                details.put("PdtRefNumber", detailInfo.getCount());
                details.put("ItemCode", detailInfo.getId());
                details.put("ItemDescription", detailInfo.getName());
                // A missing discount is sent as 0.
                if (detailInfo.getDiscount() == null) {
                    details.put("discount", 0);
                } else {
                    details.put("discount", detailInfo.getDiscount());
                }
                details.put("TotalPrice", detailInfo.getSubTotal());
                details.put("Current_status", "");
                details.put("PID", "");
                details.put("cust_id", "");
                details.put("item_size", "");
                details.put("item_memo", "");
                details.put("item_sizeL", "");
                details.put("item_sizeB", "");
                details.put("voucher_value", "");
                details.put("sales_person", "");
                details.put("disper", "");
                details.put("kitchen_status", "");
                details.put("Alert", "");
                details.put("Invoice_item_qty", detailInfo.getCount());
                details.put("Addons", "");
                details.put("Cooking_status", "");
                details.put("Order_time", "");
                details.put("vat_per", detailInfo.getVat());
                details.put("print_flag", "");
                // Price times count as a two-place string, e.g. price 10.0 and count 3 give
                // "30.00".
                details.put("item_gross", roundTwoDecimals(detailInfo.getPrice() * detailInfo.getCount()));
                details.put("print_flag", "");
                details.put("Invoice_Item_price", detailInfo.getPrice());
                details.put("item_cost", "0");
                // Replaces the TotalPrice taken from getSubTotal earlier: the tax-less price times
                // count, rounded, e.g. 8.696 × 3 = 26.088 gives "26.09".
                details.put("TotalPrice", roundTwoDecimals(detailInfo.getTaxLessPrice() * detailInfo.getCount()));
                details.put("item_vat", detailInfo.getVatAmount());
                details.put("unitpriceExvat", detailInfo.getTaxLessPrice());
                details.put("item_uom", "Pcs");

                detailsArray.put(details);
            }

            // detail ends

            JSONObject returnObject = new JSONObject();
            // The three arrays are wrapped as {"mytable":[{returnhead, returndetails,
            // returnperforma}]}, and this string is the request body.
            returnObject.put("returnhead", headArray);
            returnObject.put("returndetails", detailsArray);
            returnObject.put("returnperforma", performaArray);

            JSONArray mArray = new JSONArray();
            mArray.put(returnObject);
            JSONObject tableObject = new JSONObject();
            tableObject.put("mytable", mArray);
            RequestString = tableObject.toString();
            Log.d("OUT", RequestString);

        } catch (Exception e) {
            // The exception is only logged, so the request below still goes out with whatever
            // RequestString holds.
            Log.d("fff", e.getLocalizedMessage());
        }

        // The stored token is sent as a Bearer credential through ServiceGenerator.
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");

        SalesService salesService = ServiceGenerator.createService(SalesService.class, "Bearer " + token);
        Call<String> call = salesService.consignmentReturn(RequestString);
        // The sheet is dismissed before the answer comes, so the print screen is started from
        // the activity it was shown on.
        final Activity activity = getActivity();

        // Retrofit runs the request in the background and delivers these callbacks later, on the
        // Android main thread.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("J", String.valueOf(response.body()));
                // An error body is logged before the success check; reading it with string()
                // consumes it.
                if (response.errorBody() != null) {
                    try {
                        Log.d("er", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Print type "3" is set only when the body parses and its status is "success". A
                // refused call is shown and enables the host's buttons again.
                if (response.isSuccessful()) {
                    try {
                        JSONObject responceObject = new JSONObject(response.body());
                        // A body that is not JSON or has no status key throws JSONException, which
                        // is only logged.
                        if (responceObject.getString("status").equals("success")) {
                            SharedData.printType = "3";
                            Intent intent = new Intent(activity, PrinterActivity.class);
                            activity.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        Log.d("EXP", e.getLocalizedMessage());
                    }
                } else {
                    Log.d("Code", response.code() + "");
                    Toast.makeText(activity, "some Thing went wrong  " + response.code(), Toast.LENGTH_SHORT).show();
                    mListener.setBottomNavigationEnable();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures show the throwable's message and re-enable the
                // host's navigation.
                Log.d("FAIL", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(activity, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                mListener.setBottomNavigationEnable();
            }
        });
    }
    /**
     * sales return of the given type ("expiry" or "normal") under the GRV ref no
     */

    public void salesReturn(String type, String refNo) {
        // Each preference value is trimmed, and a missing key becomes an empty string.
        String USER_ID = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String LOCATION_CODE = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String COMPANY_CODE = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), new String("")).trim();
        String DEVICE_CODE = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), new String("")).trim();
        String USER_NAME = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_NAME), new String("")).trim();
        String orderString = null;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject detailsObject;
            JSONArray mListObjectDetailed = new JSONArray();
            JSONArray headArray = new JSONArray();
            // This header differs from consignmentReturn: it carries request_from "app", the
            // return date and entry time as yyyy-MM-dd, the business date as a full timestamp, and
            // the reference as Customer_Ref_no.
            jsonObject.put("request_from", "app");
            jsonObject.put("Return_Location", LOCATION_CODE);
            jsonObject.put("Return_Inv_no", "");
            jsonObject.put("Return_Tran_no", "");
            jsonObject.put("Return_date", Date());
            jsonObject.put("Return_vale", "");
            jsonObject.put("Return_type", type);
            jsonObject.put("Return_register_id", "");
            jsonObject.put("Return_business_date", dateTime());
            jsonObject.put("Return_day_beg_user", "");
            jsonObject.put("Finance_Status", "");
            jsonObject.put("Company_id", COMPANY_CODE);
            jsonObject.put("Entry_Time", Date());
            jsonObject.put("user_id", USER_ID);
            jsonObject.put("Customer_Ref_no", refNo);
            jsonObject.put("redum_balance", "");
            jsonObject.put("device_id", DEVICE_CODE);
            jsonObject.put("sales_person", USER_NAME);
            jsonObject.put("po_no", " ");
            // VAT total from SharedData, sent as a string.
            jsonObject.put("ret_invoice_vat", SharedData.vat + "");
            jsonObject.put("till_id", " ");

            //for header
            headArray.put(jsonObject);

            for (CartedProduct data : SharedData.getInstance().getCartedProducts()) {

                // Keys are sent exactly as written, trailing spaces included, and every value is a
                // string, so changing a key changes the field name the service receives.
                detailsObject = new JSONObject();
                detailsObject.put("Item_code", data.getId() + "");

                detailsObject.put("Qty ", data.getCount() + "");
                detailsObject.put("PriceStockVarientModel ", data.getPrice() + "");
                detailsObject.put("Wac   ", "");
                detailsObject.put("sales_person", "");
                // The VAT amount is rounded to two places, e.g. 1.234 becomes "1.23"; the _PER key
                // carries the percent.
                detailsObject.put("ret_item_vat ", roundTwoDecimals(data.getVatAmount()) + "");
                detailsObject.put("ret_item_vat_PER ", data.getVat() + "");
                detailsObject.put("unitpriceExvat ", data.getTaxLessPrice() + "");
                detailsObject.put("item_description", data.getName());
                //for detailed
                mListObjectDetailed.put(detailsObject);

            }
            // Same mytable wrapper as consignmentReturn, but with no returnperforma array.
            JSONObject returnObject = new JSONObject();
            returnObject.put("returnhead", headArray);
            returnObject.put("returndetails", mListObjectDetailed);
            JSONArray mArray = new JSONArray();
            mArray.put(returnObject);
            JSONObject tableObject = new JSONObject();
            tableObject.put("mytable", mArray);
            orderString = tableObject.toString();
        } catch (Exception e) {

        }


        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        SalesService salesService = ServiceGenerator.createService(SalesService.class, "Bearer " + token);
        Log.d("Sales", orderString);
        // The request is sent with a bearer token like consignmentReturn, but to the service's
        // salesReturn call.
        Call<String> call = salesService.salesReturn(orderString);
        final Activity activity = getActivity();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.errorBody() != null) {
                    try {
                        Log.d("er", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Success only when the HTTP code is 2xx and the body's status is "success"; a
                // body that does not parse is only logged.
                if (response.isSuccessful()) {
                    Log.d("RES", response.body());
                    try {
                        JSONObject responceObject = new JSONObject(response.body());
                        if (responceObject.getString("status").equals("success")) {
                            // A sales return sets print type "2"; consignmentReturn sets "3".
                            SharedData.printType = "2";
                            Intent intent = new Intent(activity, PrinterActivity.class);
                            // CLEAR_TASK with NEW_TASK clears the current task, so the printer
                            // screen starts as the only activity in it; consignmentReturn starts
                            // it without these flags.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        Log.d("EXP", e.getLocalizedMessage());
                    }

                } else {
                    // A refused call shows its HTTP code and re-enables the host's navigation.
                    Log.d("Code", response.code() + "");
                    Toast.makeText(activity, "some Thing went wrong  " + response.code(), Toast.LENGTH_SHORT).show();
                    mListener.setBottomNavigationEnable();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures show the throwable's message and re-enable the
                // host's navigation.
                Log.d("FAIL", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(activity, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                mListener.setBottomNavigationEnable();
            }
        });

    }

    /**
     * Current local date as yyyy-MM-dd; the full current time is also printed to standard output.
     */
    public String Date() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * At least one integer digit and exactly two decimals, with DecimalFormat's half-even
     * rounding: 2.5 gives "2.50", 0.125 gives "0.12", 0.375 gives "0.38"; the decimal separator
     * follows the default locale.
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
    /**
     * Current local time as yyyy-MM-dd HH:mm:ss on a 24-hour clock; the time is also printed to
     * standard output.
     */
    public String dateTime() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

}
