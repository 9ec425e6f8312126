/*
 * Shows the lines of one purchase order for receiving and posts a goods receipt for it. onCreate
 * binds the views and calls showDetail. showDetail fetches the order named by
 * SharedStockData.lpoNo for the stored location, keeps it in SharedStockData.acceptedStockDetails,
 * and only then builds the adapter. Pressing Enter in the barcode field copies the quantity field
 * into SharedStockData.scanqty and filters the adapter. The accept button calls sendData, which
 * reads the received quantity held on each PoDetail of that same shared object. A successful post
 * refreshes the repository's pending and history lists and closes the screen.
 */
package com.tellezo.cloudmeretail.stockRequest.purchaseRequest;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.NewAcceptedStockDetailAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.PoDetail;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewStockPendingDetailActivity extends BaseActivity {
    RecyclerView.LayoutManager layoutManager;
    NewAcceptedStockDetailAdapter newAcceptedStockDetailAdapter;
    EditText searchBarcode;
    RecyclerView myrecycler;
    Button accept_stock;

    /**
     * Its raw text is copied, unparsed, into SharedStockData.scanqty on each Enter press that
     * reaches the filter.
     */
    EditText quantity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_history_detail);
        searchBarcode = findViewById(R.id.searchview);
        quantity = findViewById(R.id.qtyscan);
        accept_stock=findViewById(R.id.acceptstock);
        myrecycler=findViewById(R.id.listrecyc);
        showDetail();


        // Only the ACTION_DOWN of Enter is handled. Returning false leaves the key event
        // unconsumed, so the EditText still gets its default handling.
        searchBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (searchBarcode.getText().toString().equals("")) {
                                Toast.makeText(NewStockPendingDetailActivity.this, "Enter a barcode", Toast.LENGTH_SHORT).show();
                            } else if (newAcceptedStockDetailAdapter != null) {
                                // The quantity is stored before the filter call, so it already
                                // holds this press's value when filtering starts.
                                SharedStockData.scanqty = quantity.getText().toString();
                                String   barcode= searchBarcode.getText().toString();
                                // newAcceptedStockDetailAdapter is only set once the detail
                                // response arrives; until then Enter does nothing.
                                newAcceptedStockDetailAdapter.getFilter().filter(barcode);
                                searchBarcode.requestFocus();
                            }
                            break;
                    }
                }
                return false;
            }
        });


  accept_stock.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // Nothing is sent until this screen's own order has loaded.
          if (newAcceptedStockDetailAdapter != null)
              sendData();

      }
  });


    }


    void showDetail() {
        String lpoNo = SharedStockData.lpoNo;
        Log.d("d", lpoNo);
        String locationcode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String Token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        // The stored token is sent as a bearer credential to the service built by
        // ServiceGeneratorGSon.
        String Bearer = "Bearer " + Token;
        StockService stockService = ServiceGeneratorGSon.createService(StockService.class, Bearer);
        Call<AcceptedStockDetails> responseCall = stockService.stockAcceptedDetial(locationcode, lpoNo);
        responseCall.enqueue(new Callback<AcceptedStockDetails>() {
            @Override
            public void onResponse(Call<AcceptedStockDetails> call, Response<AcceptedStockDetails> response) {
                // For a non-2xx response, both the error body here and the status code in the else
                // branch below are logged.
                if (response.errorBody() != null) {
                    try {
                        Log.d("Error", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (response.isSuccessful()) {
                    SharedStockData.acceptedStockDetails = response.body();
                    // received quantity starts out equal to the ordered quantity
                    for (PoDetail poDetail : SharedStockData.acceptedStockDetails.getPoDetails()) {
                        // A line the user never changes therefore posts with zero shortage and
                        // zero excess.
                        poDetail.setItemRecived(poDetail.getLpoItemQty());
                    }
                    // The adapter gets the very object kept in SharedStockData, which is also the
                    // one sendData later serialises.
                    newAcceptedStockDetailAdapter = new NewAcceptedStockDetailAdapter(NewStockPendingDetailActivity.this, SharedStockData.acceptedStockDetails);
                    layoutManager = new LinearLayoutManager(NewStockPendingDetailActivity.this);
                    myrecycler.setLayoutManager(layoutManager);
                    myrecycler.setNestedScrollingEnabled(false);

                    myrecycler.setItemAnimator(new DefaultItemAnimator());
                    myrecycler.setAdapter(newAcceptedStockDetailAdapter);


                } else {
                    Log.d("Code", String.valueOf(response.code()));
                }

            }

            @Override
            public void onFailure(Call<AcceptedStockDetails> call, Throwable t) {
                // On failure only a log line is written; the adapter stays null, so Enter and the
                // accept button do nothing.
                Log.d("ERROR", "" + t.getLocalizedMessage());
            }
        });


    }

    /**
     * Builds {"mytable":[{"asn_receipt_head":[head],"asn_receipt_details":[one object per
     * PoDetail]}]} and posts it as a string. The screen closes only when the server answers with a
     * success code.
     */
    void sendData(){
        AcceptedStockDetails acceptedStockDetails = SharedStockData.acceptedStockDetails;

        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();

        try {
            JSONObject head = new JSONObject();
            head.put("Receipt_no", "");
            // This needs at least one order line. get(0) on an empty list throws
            // IndexOutOfBoundsException, which the JSONException catch below does not handle.
            head.put("Po_no", acceptedStockDetails.getPoDetails().get(0).getLpoNo());
            head.put("Grn_status", "");
            head.put("Receipt_date", Date());
            head.put("Inv_match", "");
            head.put("Receipt_user", userId);
            head.put("Batch_no", "");
            head.put("Exp_date", "");
            head.put("Manf_date", "");
            head.put("Grn_Location", locationCode);

            JSONArray details = new JSONArray();

            JSONArray headArray = new JSONArray();
            headArray.put(head);

            Log.d("DATA", "" + acceptedStockDetails.getPoDetails().size());
            for (PoDetail detail : acceptedStockDetails.getPoDetails()) {
                JSONObject receiptLine = new JSONObject();
                Log.d("DATA", detail.getLpoItemDiscription());
                receiptLine.put("Receipt_no", "");
                receiptLine.put("item_code", detail.getLpoItemCode());
                receiptLine.put("Damage", "0");


                // Both quantities must be integer text, or parseInt throws NumberFormatException,
                // which is not caught here. Only the received value is trimmed first.
                int lpoQty = Integer.parseInt(detail.getLpoItemQty());
                int recivedQty = Integer.parseInt(detail.getItemRecived().trim());
                int shortage = 0;
                int excess = 0;

                // Example: ordered 10 and received 12 gives excess 2 and shortage 0; received 7
                // gives shortage 3; received 10 leaves both at 0.
                if (recivedQty > lpoQty) {
                    excess = recivedQty - lpoQty;
                } else {
                    if (lpoQty >= recivedQty && recivedQty != lpoQty) {
                        shortage = lpoQty - recivedQty;
                    }
                }


                receiptLine.put("shortage", "" + shortage);
                receiptLine.put("Excess", "" +excess);
                // Both quantities are sent as the stored strings, without the trim used for
                // parsing.
                receiptLine.put("Grn_qty", detail.getItemRecived());
                receiptLine.put("Po_qty", detail.getLpoItemQty());
                receiptLine.put("Grn_Expence", "");
                receiptLine.put("unit_price", "");
                receiptLine.put("Batch_no", "");
                receiptLine.put("Exp_date", "");
                receiptLine.put("Manf_date", "");
                // Concatenating with "" turns a null barcode into the text "null" instead of a
                // JSON null.
                receiptLine.put("item_barcode", ""+detail.getItemBarcode());
                receiptLine.put("asn_item_nett", "");
                receiptLine.put("foc_qty", "");
                receiptLine.put("po_act_qty", "");

                details.put(receiptLine);


            }

            JSONObject all = new JSONObject();
            all.put("asn_receipt_head", headArray);
            all.put("asn_receipt_details", details);

            JSONArray myTableJson = new JSONArray();
            myTableJson.put(all);


            JSONObject mainObject = new JSONObject();
            mainObject.put("mytable", myTableJson);
            Log.d("RES DATA", mainObject.toString());


            SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();

            String Token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
            String Bearer = "Bearer " + Token;
            // Built through ServiceGenerator, not the ServiceGeneratorGSon used for the detail
            // fetch, and the reply is typed as a plain String.
            StockService stockService = ServiceGenerator.createService(StockService.class, Bearer);

            Call<String> responseCall = stockService.stockRecived(mainObject.toString());
            responseCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.errorBody() != null) {
                            Log.d("Error", response.errorBody().string());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The empty arguments select the unfiltered overloads, so both shared lists
                    // reload before the screen closes. On an error code the screen stays open and
                    // only the code is logged.
                    if (response.isSuccessful()) {
                        RetrofitRepository.getPending("","","");
                        RetrofitRepository.getHistory("","","");
                        finish();
                    } else {
                        Log.d("Code", ""+response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("FAILURE", "" + t.getLocalizedMessage());
                }
            });
        } catch (JSONException e) {
            // Any JSON building error is shown to the user as a short toast, and nothing is sent.
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
