/*
 * Lets the user scan or type codes for the items of one transfer, tallies them and sends the tally
 * to the server as an acceptance. The transfer's lines are read from
 * SharedStockData.transItemdetails, and the scanned lines are kept in the static
 * SharedStockData.copyTransItemdetails, which outlives this activity. The key listener adds to
 * that list, displayItems shows it, and sendTransferData posts it and clears it whenever the
 * server answers. The transfer header comes from SharedStockData.transferlist at the index passed
 * in the "position" extra, and the accept button only appears once at least one line has been
 * scanned.
 */
package com.tellezo.cloudmeretail.itemTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.itemTransfer.adapter.AcceptTransferAdapter;
import com.tellezo.cloudmeretail.itemTransfer.models.Detailtransfer;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to scan the items of a transfer and accept it
 *
 * @see android.app.Activity
 * for more information
 */
public class TransferDetailsActivity extends BaseActivity {
    private ImageView scanner;
    private RecyclerView recyclerCart;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText barcode;
    private ImageView imageEmptycart;
    private TextView textCustomername;
    private Button accept_stock;
    /**
     * Sent as the "type" of the request; it is set to "in" just before each send.
     */
    private String transferType;

    List<Detailtransfer> itemallDetails = new ArrayList<Detailtransfer>();
    // Barcode Scanner
    private IntentIntegrator barcode_scanner;
    private String scan_code;
    private AcceptTransferAdapter adapter;
    /**
     * Index into SharedStockData.transferlist of the transfer being accepted; it is set in
     * onCreate and read by sendTransferData to fill the request header.
     */
    private Integer position;



    /**
     * Called when activity first created.
     *
     * @param savedInstanceState the previously saved state, if there is
     * no saved state then it is null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);

        barcode = (EditText) findViewById(R.id.edit_barcode);
        scanner = (ImageView) findViewById(R.id.scan_bar);
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        imageEmptycart = (ImageView) findViewById(R.id.image_empty_cart);
        accept_stock = (Button) findViewById(R.id.btn_req_stock);

        accept_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type must be set before sendTransferData builds the header, because the
                // header reads this field.
                transferType = "in";
                sendTransferData();
            }
        });

        // Falls back to 0, the first transfer in the shared list, when the extra is absent.
        position= getIntent().getIntExtra("position",0);

        barcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of an Enter press is handled, so one press counts as one
                // scan rather than two.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        Boolean itemFound = false;

                        // Codes with the "99" prefix are cut down to five characters first, so a
                        // scanned label and a typed item code can match the same line.
                        String barcodeString = validateCode(barcode.getText().toString());

                        // With no transfer lines loaded, nothing is matched and no message is
                        // shown, but the field is still cleared below.
                        if (!SharedStockData.transItemdetails.isEmpty()) {

                            if (!SharedStockData.copyTransItemdetails.isEmpty()) {
                                // an already scanned item only gets its quantity raised
                                for (int i = 0; i < SharedStockData.copyTransItemdetails.size(); i++) {

                                    Detailtransfer detailtransfer = new Detailtransfer();

                                    // A code matches either the item code in text form or the
                                    // barcode. The loop does not stop at the first match, so every
                                    // scanned line that matches gets one more, and itemFound makes
                                    // the next block skip the transfer lines.
                                    if (String.valueOf(SharedStockData.copyTransItemdetails.get(i).getItemCode()).equals(barcodeString)
                                            || SharedStockData.copyTransItemdetails.get(i).getBarCode().equals(barcodeString)) {
                                        SharedStockData.copyTransItemdetails.get(i).setQty(SharedStockData.copyTransItemdetails.get(i).getQty() + 1);
                                        displayItems();
                                        itemFound = true;
                                    }
                                }
                            }

                            // A code not yet in the scanned list is copied from the transfer
                            // lines; its scanned count starts at one.
                            if (!itemFound) {

                                // Each transfer line that matches is copied, so a code matching
                                // two lines adds two scanned entries. Only the listed fields are
                                // carried over; qty holds the scanned count, while transferQty
                                // keeps the quantity the transfer was sent with.
                                for (int i = 0; i < SharedStockData.transItemdetails.size(); i++) {

                                    Detailtransfer detailtransfer = new Detailtransfer();

                                    if (String.valueOf(SharedStockData.transItemdetails.get(i).getItemCode()).equals(barcodeString)
                                            || SharedStockData.transItemdetails.get(i).getBarCode().equals(barcodeString)) {




                                        detailtransfer.setItemDescription(SharedStockData.transItemdetails.get(i).getItemDescription());
                                        detailtransfer.setTransferQty(SharedStockData.transItemdetails.get(i).getTransferQty());
                                        detailtransfer.setBarCode(SharedStockData.transItemdetails.get(i).getBarCode());
                                        detailtransfer.setItemCode(SharedStockData.transItemdetails.get(i).getItemCode());
                                        detailtransfer.setDetailRowId(SharedStockData.transItemdetails.get(i).getDetailRowId());
                                        detailtransfer.setItemWac(SharedStockData.transItemdetails.get(i).getItemWac());
                                        detailtransfer.setQty(1);


                                        SharedStockData.copyTransItemdetails.add(detailtransfer);

                                        displayItems();
                                        itemFound = true;
                                    }
                                }
                                if (!itemFound) {
                                    Toast.makeText(TransferDetailsActivity.this, "No such items", Toast.LENGTH_SHORT).show();
                                }
                            }

                            // The accept button stays hidden until the scanned list holds at least
                            // one line.
                            if(!SharedStockData.copyTransItemdetails.isEmpty()) {
                                accept_stock.setVisibility(View.VISIBLE);
                            }
                        }

                        // The field is emptied and the keyboard hidden after every Enter, matched
                        // or not, ready for the next scan.
                        barcode.setText("");
                        closeInput();
                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });

    }

    /**
     * Builds a fresh layout manager and adapter over the shared scanned list on each call, so
     * every change to copyTransItemdetails must be followed by a call here before it shows up.
     */
    private void displayItems() {
        mLayoutManager = new LinearLayoutManager(this);
        recyclerCart.setLayoutManager(mLayoutManager);
        adapter = new AcceptTransferAdapter(this,SharedStockData.copyTransItemdetails);
        recyclerCart.setAdapter(adapter);
        recyclerCart.setHasFixedSize(true);
        recyclerCart.setNestedScrollingEnabled(false);
    }

    /**
     * Hides the soft keyboard of whichever view holds focus; with no focused view there is no
     * window token to use, so nothing is done.
     */
    private void closeInput() {
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    SalesService service;
    /**
     * Sends the scanned lines as one transfer acceptance. The body is {"transfer_request":[head]}:
     * head holds the user, company, date, transfer number, both locations and the type, plus
     * "transferdetail", with one object per scanned line giving its code, row id, barcode,
     * description, scanned qty and wac. Session values come from SharedPreferenceSingleTon with ""
     * as the default and are trimmed.
     */
    private void sendTransferData() {

        String user_id = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String location_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String company_id = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), new String("")).trim();
        String device_code = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), new String("")).trim();
        String user_name = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_NAME), new String("")).trim();

        JSONObject data = new JSONObject();

        try {

            JSONObject head = new JSONObject();
            head.put("company_id",company_id);
            head.put("created_user",user_id);
            head.put("date",dateTime());
            // position must be a valid index into the shared transfer list here, otherwise get
            // throws.
            head.put("trans_id",SharedStockData.transferlist.get(position).getTransferNo());
            head.put("from_location", SharedStockData.transferlist.get(position).getFromLoc());
            head.put("to_location", SharedStockData.transferlist.get(position).getToLoc());
            head.put("type",transferType);



            JSONArray lines = new JSONArray();

            for (Detailtransfer detailtransfer : SharedStockData.copyTransItemdetails){
                JSONObject details = new JSONObject();
                details.put("itemcode",detailtransfer.getItemCode());
                details.put("detl_row_id",detailtransfer.getDetailRowId());
                details.put("barcode",detailtransfer.getBarCode());
                details.put("item_description",detailtransfer.getItemDescription());
                details.put("qty",detailtransfer.getQty());
                details.put("wac", detailtransfer.getItemWac());
                lines.put(details);
            }
            head.put("transferdetail",lines);

            JSONArray requests = new JSONArray();
            requests.put(head);

            data.put("transfer_request",requests);

            Log.d("myjson", data.toString() );

            // The token is read under the literal key "TOKEN", not a string resource, and is sent
            // as a Bearer header.
            String bearer_token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
            service = ServiceGenerator.createService(SalesService.class, "Bearer " + bearer_token);

            service.acceptTransReq(data.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject allData = new JSONObject(response.body());
                            String status = allData.getString("status");
                            String message = allData.getString("message");


                            // On "success" the home screen is started and the scanned list is
                            // cleared, so the next transfer starts empty. Any other status shows
                            // the server's message, empties the scanned list and hides the button,
                            // so scanning starts over.
                            if (status.equals("success")) {
                                Toast.makeText(TransferDetailsActivity.this, " transfer accepted", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(TransferDetailsActivity.this, HomeNewActivity.class));
                                SharedStockData.copyTransItemdetails.clear();
                            }else {
                                Toast.makeText(TransferDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                                SharedStockData.copyTransItemdetails.clear();
                                displayItems();
                                accept_stock.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks status or message, ends here
                            // with the scanned list left as it was.
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(TransferDetailsActivity.this, "Internal Error", Toast.LENGTH_SHORT).show();
                        // An unsuccessful HTTP response clears the scanned list too; the loaded
                        // transfer lines stay, so the items can be scanned again.
                        SharedStockData.copyTransItemdetails.clear();
                        displayItems();
                        accept_stock.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only shows a toast; the scanned list and the button stay,
                    // so the user can press accept again.
                    Toast.makeText(TransferDetailsActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (JSONException e) {

        }
    }

    /**
     * Example: "9912345678" has length 10 and starts with "99", so it becomes "12345". "991234" is
     * shorter than seven and is returned unchanged, as is any code that does not start with "99".
     */
    public String validateCode(String code){
        String formattedCode = "";

        // codes starting with "99" carry the item code at positions 2 to 7
        if(code.length() >= 7 && code.substring(0,2).equals("99")){
            formattedCode = code.substring(2,7);
        }else{
            formattedCode = code;
        }

        return formattedCode;
    }



    @Override
    protected void onResume() {
        super.onResume();


    }


}
