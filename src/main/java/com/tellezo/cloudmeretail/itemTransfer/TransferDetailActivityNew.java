/*
 * Lets a user accept a stock transfer by scanning or typing item codes. Each Enter in the barcode
 * field normalises the code and matches it against the transfer's lines in
 * SharedStockData.transItemdetails. Matches build up the static accept list
 * SharedData.copyAcceptTrasferItems, and codes not on the transfer are looked up on the server by
 * getItemStock. displayItems redraws the list after each change. The accept button appears once
 * the list holds an item and calls sendTransferData, which posts the list under the header of the
 * transfer at the intent's position in SharedStockData.transferlist. Because the accept list is
 * static, its contents outlive this screen until a success, rejection or HTTP-error reply clears
 * it.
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
import com.tellezo.cloudmeretail.itemTransfer.adapter.AcceptTransferAdapterNew;
import com.tellezo.cloudmeretail.itemTransfer.models.Detailtransfer;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.queue.QueueModel;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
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

public class TransferDetailActivityNew extends BaseActivity {
    private Button accept_stock;
    private IntentIntegrator barcode_scanner;


    private String itemcode;
    /**
     * Instance flag set false on create and set true when a scan in the non-empty-list path falls
     * through to the server lookup; the scan handler declares local variables of the same name
     * that shadow it.
     */
    private boolean chk;
    private ImageView scanner;
    private String scan_code;
    private boolean isScanner;
    private EditText barcode;

    private RecyclerView recyclerCart;
    private AcceptTransferAdapterNew adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageEmptycart;
    private TextView textCustomername;
    /**
     * Index into SharedStockData.transferlist of the transfer being accepted; sendTransferData
     * reads the header fields from that entry.
     */
    private Integer position;
    /**
     * Sent as the header's type field; the accept button sets it just before sending.
     */
    private String transferType;

    SalesService service;

    List<Detailtransfer> itemallDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);
        // Reset on every create, since the scan handler only ever sets it to true.
        chk = false;

        barcode = (EditText) findViewById(R.id.edit_barcode);
        scanner = (ImageView) findViewById(R.id.scan_bar);
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        imageEmptycart = (ImageView) findViewById(R.id.image_empty_cart);
        accept_stock = (Button) findViewById(R.id.btn_req_stock);

// Accepting always posts with type "in" and sends the whole shared accept list as it stands.
accept_stock.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        transferType="in";
        sendTransferData();
    }
});

        final Intent intent = getIntent();


        // Falls back to 0, the first transfer in the list, when the launcher passed no position.
        position=intent.getIntExtra("position",0);


        // A scanner that types the code and then sends Enter drives this listener, so each Enter
        // is one scan of one unit.
        barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // The code is normalised first, so both the transfer match and the server
                        // lookup see the shortened form of "99" codes.
                        itemcode = validateCode(barcode.getText().toString());


                        // With nothing accepted yet, the code is checked only against the transfer
                        // lines; every transfer line whose item code or barcode matches is added
                        // with qty 1.
                        if (SharedData.copyAcceptTrasferItems.isEmpty()) {
                            boolean chk = false;
                            for (int i = 0; i < SharedStockData.transItemdetails.size(); i++) {
                                CopyQueModel item = new CopyQueModel();
                                // The item code is numeric on the transfer model, so it is turned
                                // into a string before comparing it with the scanned text.
                                if (String.valueOf(SharedStockData.transItemdetails.get(i).getItemCode()).equals(itemcode) || SharedStockData.transItemdetails.get(i).getBarCode().equals(itemcode)) {
                                    item.setItemname(SharedStockData.transItemdetails.get(i).getItemDescription());
                                    // The description is sent as item_description; the first scan
                                    // counts one unit.
                                    item.setEnarName(SharedStockData.transItemdetails.get(i).getItemDescription());
                                    item.setQty(1);
                                    // transQty, shown beside the count, holds the full
                                    // transferred quantity.
                                    item.setTransQty(SharedStockData.transItemdetails.get(i).getTransferQty());
                                    item.setItemBarcode(SharedStockData.transItemdetails.get(i).getBarCode());
                                    item.setItemCode(String.valueOf(SharedStockData.transItemdetails.get(i).getItemCode()));
                                    item.setDtl_rawId(SharedStockData.transItemdetails.get(i).getDetailRowId());
                                    // Status "0" marks a line that belongs to the transfer and
                                    // carries its detail row id; lines added by getItemStock get
                                    // status "1" and row id 0.
                                    item.setStatus("0");
                                    item.setItemWac(SharedStockData.transItemdetails.get(i).getItemWac());

                                    SharedData.copyAcceptTrasferItems.add(item);
                                    displayItems();

                                    chk = true;


                                }
                            }


                            // Not on the transfer: the server lookup adds the item asynchronously
                            // with qty 1.
                            if (!chk) {

                                getItemStock(itemcode,1);

                            }
                            // After a server lookup the list may still be empty here, because the
                            // reply has not arrived; getItemStock shows the button itself in that
                            // case.
                            if (SharedData.copyAcceptTrasferItems.size() != 0) {
                                accept_stock.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // check records whether the code is already in the accept list; if it
                            // is, the transfer lines are not searched again, so no duplicate line
                            // is added.
                            boolean check = false;
                            for (int i = 0; i < SharedData.copyAcceptTrasferItems.size(); i++) {
                                Detailtransfer item = new Detailtransfer();
                                if (String.valueOf(SharedData.copyAcceptTrasferItems.get(i).getItemCode()).equals(itemcode) || SharedData.copyAcceptTrasferItems.get(i).getItemBarcode().equals(itemcode)) {
                                    // A repeat scan of a line already accepted is counted in qty
                                    // by the search of the accept list below.
                                    displayItems();
                                    check = true;

                                }
                            }
                            // chk becomes true only when a new transfer line is added, and that
                            // case skips the increment below. Example: scanning a code twice
                            // leaves one line with qty 2.
                            boolean chk = false;
                            if (!check) {
                                for (int i = 0; i < SharedStockData.transItemdetails.size(); i++) {
                                    CopyQueModel item = new CopyQueModel();
                                    if (String.valueOf(SharedStockData.transItemdetails.get(i).getItemCode()).equals(itemcode) || SharedStockData.transItemdetails.get(i).getBarCode().equals(itemcode)) {
                                        item.setItemname(SharedStockData.transItemdetails.get(i).getItemDescription());
                                        item.setEnarName(SharedStockData.transItemdetails.get(i).getItemDescription());
                                        item.setQty(1);
                                        item.setTransQty(SharedStockData.transItemdetails.get(i).getTransferQty());
                                        item.setItemBarcode(SharedStockData.transItemdetails.get(i).getBarCode());
                                        item.setItemCode(String.valueOf(SharedStockData.transItemdetails.get(i).getItemCode()));
                                        item.setDtl_rawId(SharedStockData.transItemdetails.get(i).getDetailRowId());
                                        item.setStatus("0");
                                        item.setItemWac(SharedStockData.transItemdetails.get(i).getItemWac());

                                        SharedData.copyAcceptTrasferItems.add(item);
                                        displayItems();

                                        chk = true;


                                    }
                                }
                            }

                            // Reached when no transfer line was added: a line already in the
                            // accept list gets one more unit in qty, the quantity sendTransferData
                            // sends; any other code falls through to the server lookup.
                            if (!chk) {
                                //search item in acceptItems
                                boolean checkStock = check;
                                for (int i = 0; i < SharedData.copyAcceptTrasferItems.size(); i++) {
                                    if (SharedData.copyAcceptTrasferItems.get(i).getItemBarcode().equals(itemcode) || SharedData.copyAcceptTrasferItems.get(i).getItemCode().equals(itemcode)) {
                                        int q = SharedData.copyAcceptTrasferItems.get(i).getQty();
                                        SharedData.copyAcceptTrasferItems.get(i).setQty(q + 1);
                                        checkStock = true;
                                        displayItems();
                                    }
                                }
                                if (!checkStock) {


                                    getItemStock(itemcode, 1);
                                    // The qualified name is needed because the local chk declared
                                    // above hides the field.
                                    TransferDetailActivityNew.this.chk = true;

                                }
                            }
                        }

                        // The field is emptied and the keyboard hidden after every Enter, so the
                        // next scan starts from a blank field.
                        barcode.setText("");
                        closeInput();

                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own key
                // handling still runs.
                return false;

            }
        });
    }

        /**
         * Builds a new layout manager and adapter over the shared accept list on each call, so the
         * view shows whatever the list holds at that moment, including after it has been cleared.
         */
        private void displayItems () {

            mLayoutManager = new LinearLayoutManager(this);
            recyclerCart.setLayoutManager(mLayoutManager);
            adapter = new AcceptTransferAdapterNew(this, SharedData.copyAcceptTrasferItems);
            recyclerCart.setAdapter(adapter);
            recyclerCart.setHasFixedSize(true);
            recyclerCart.setNestedScrollingEnabled(false);
        }

        /**
         * Hides the soft keyboard for the focused view; it does nothing when no view has focus.
         */
        private void closeInput () {

            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
/**
 * Sends the accept request built from stored login preferences, the selected transfer header and
 * every line of the shared accept list. The reply decides whether the user returns home or stays
 * with an emptied list.
 */
private void sendTransferData(){
        // Each preference value defaults to an empty string and is trimmed, so a missing setting
        // is sent as "".
        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE),new String("")).trim();
        String companyCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), new String("")).trim();
        String deviceCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), new String("")).trim();
        String userName = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_NAME), new String("")).trim();

        // The payload has the shape {"transfer_request":[head]}, a one-element array whose head
        // object carries the transfer fields and a transferdetail array of lines.
        JSONObject trans_request = new JSONObject();

        try {

            JSONObject head = new JSONObject();

            head.put("company_id", companyCode);
            head.put("created_user", userId);
            head.put("date", dateTime());
            // position must be a valid index into SharedStockData.transferlist, or get throws here
            // before any request is made.
            head.put("trans_id", SharedStockData.transferlist.get(position).getTransferNo());
            head.put("from_location",SharedStockData.transferlist.get(position).getFromLoc());
            head.put("to_location", SharedStockData.transferlist.get(position).getToLoc());
            head.put("type",transferType);
            JSONArray lines = new JSONArray();
            // One JSON line per accepted item, in list order. qty is the counted scans, not the
            // transfer quantity, and status tells transfer lines ("0") from looked-up items ("1").
            for (CopyQueModel item : SharedData.copyAcceptTrasferItems) {

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("itemcode", item.getItemCode());
                jsonObject.put("detl_row_id", item.getDtl_rawId());
                jsonObject.put("barcode", item.getItemBarcode());
                jsonObject.put("item_description",item.getEnarName());
                jsonObject.put("qty", item.getQty());
                jsonObject.put("status", item.getStatus());
                jsonObject.put("wac",item.getItemWac());
                lines.put(jsonObject);
            }

            head.put("transferdetail", lines);


            JSONArray jsonArray = new JSONArray();
            jsonArray.put(head);
            trans_request.put("transfer_request", jsonArray);


            Log.d("myjson", trans_request.toString());
            String token=SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
            // The service is rebuilt per request with the stored bearer token, so a token that
            // changed since the last request is picked up.
            service = ServiceGenerator.createService(SalesService.class,"Bearer "+token );
            Call<String> stringCall = service.acceptTransReq(trans_request.toString());

            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                   if (response.isSuccessful()){
                       JSONObject jsonObject= null;
                       try {
                           jsonObject = new JSONObject(response.body());
                           String status = jsonObject.getString("status");
                           String message = jsonObject.getString("message");

                           // Only the exact status "success" counts as accepted; any other status
                           // shows the server's message.
                           if (status.equals("success")){
                               Toast.makeText(TransferDetailActivityNew.this," transfer accepted" ,Toast.LENGTH_SHORT).show();
                               startActivity(new Intent(TransferDetailActivityNew.this, HomeNewActivity.class));
                               // The shared list is cleared after HomeNewActivity is started,
                               // which empties the accept list for the next transfer.
                               SharedData.copyAcceptTrasferItems.clear();

                           }else {
                               // On rejection the scanned lines are dropped, so the user must
                               // rescan before the button shows again.
                               Toast.makeText(TransferDetailActivityNew.this,message ,Toast.LENGTH_SHORT).show();
                               SharedData.copyAcceptTrasferItems.clear();
                               displayItems();
                               accept_stock.setVisibility(View.GONE);

                           }
                       } catch (JSONException e) {
                           e.printStackTrace();


                       }
                   }else {
                       // A non-2xx reply is treated like a rejection: the list is emptied and the
                       // button hidden.
                       Toast.makeText(TransferDetailActivityNew.this,"Internal Error" ,Toast.LENGTH_SHORT).show();
                       SharedData.copyAcceptTrasferItems.clear();
                       displayItems();
                       accept_stock.setVisibility(View.GONE);

                   }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure only a toast is shown; the accept list and button stay
                    // as they were, so the user can press accept again.
                    Toast.makeText(TransferDetailActivityNew.this,"Internal Server Error" ,Toast.LENGTH_SHORT).show();

                }
            });


        } catch (JSONException e) {
        }
}

        // Codes starting with "99" carry the item code in characters 2 to 7
        public String validateCode (String code){
            // Example: "9912345678" has length 10 and starts with "99", so it becomes "12345".
            // "12345" is shorter than 7 characters and is returned unchanged.
            if (code.length() >= 7 && code.substring(0, 2).equals("99")) {
                code = code.substring(2, 7);
            }

            return code;
        }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up a code that is not on the transfer for the stored location and appends each
     * returned item to the accept list with the given qty. Inside this method the barcode
     * parameter hides the EditText field of the same name.
     */
    private void getItemStock(String barcode,int qty){
        String token=SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        service = ServiceGenerator.createService(SalesService.class,"Bearer "+token );
        service.getItemsQueue(SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE),""),barcode).enqueue(new Callback<List<QueueModel>>() {
            @Override
            public void onResponse(Call<List<QueueModel>> call, Response<List<QueueModel>> response) {



                if (response.isSuccessful()) {



                    List<QueueModel> jsonResponse = response.body();

                    // An empty result only shows a toast; the loop below then adds nothing and the
                    // list is redrawn unchanged.
                    if(jsonResponse.size() == 0){

                        Toast.makeText(TransferDetailActivityNew.this,"No such item",Toast.LENGTH_SHORT).show();

                    }


                    for (QueueModel model : jsonResponse) {

                        CopyQueModel items=new CopyQueModel();
                        items.setStock(model.getStock());
                        items.setAnName(model.getAnName());
                        items.setCost(model.getCost());
                        items.setQty(qty);
                        items.setDiscountStatus(model.getDiscountStatus());
                        items.setEnarName(model.getEnarName());
                        items.setImage(model.getImage());
                        // Status "1" with detail row id 0 marks items that come from the stock
                        // lookup rather than from a transfer line.
                        items.setStatus("1");
                        items.setDtl_rawId(0);
                        items.setImg(model.getImg());
                        items.setItemname(model.getItemname());
                        items.setItemBarcode(model.getItemBarcode());
                        items.setItemCode(model.getValue());
                        items.setItemWac(model.getItemWac());
                        items.setPrice(model.getPrice());
                        items.setVat(model.getVat());
                        items.setTokens(model.getTokens());
                        SharedData.copyAcceptTrasferItems.add(items);
                    }

                    // The button is shown here rather than in the scan handler, because the lookup
                    // finishes after the handler has already checked the list size.
                    if (SharedData.copyAcceptTrasferItems.size() != 0){
                        accept_stock.setVisibility(View.VISIBLE);

                    }
                    displayItems();


                } else {
                    Toast.makeText(TransferDetailActivityNew.this,"something went wrong",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<QueueModel>> call, Throwable t) {
                Log.d("Fail",t.toString());
            }
        });
    }


}
