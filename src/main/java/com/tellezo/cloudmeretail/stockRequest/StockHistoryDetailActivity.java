/*
 * Shows the line items of one accepted stock request, picked by the "REQUEST_NO" intent extra and
 * fetched for the stored location code, with the accept button hidden. sendData builds a
 * goods-receipt JSON document from SharedStockData.acceptedStockDetails, works out shortage or
 * excess for each purchase-order line, posts it and closes the screen on success. The update
 * callback writes a received quantity into the loaded details and redraws the list. It depends on
 * showDetail having already filled details.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.AcceptedStockHistoryDetailAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentByUpdateRecivedStockListener;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockHistoryDetail;
import com.tellezo.cloudmeretail.stockRequest.model.PoDetail;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class StockHistoryDetailActivity extends BaseActivity implements OnfragmentByUpdateRecivedStockListener {
    RecyclerView stockdetail ;
    RecyclerView.LayoutManager layoutManager;
    AcceptedStockHistoryDetailAdapter detialAdapter;
    TextView supplierName;

    TextView date;
    Button buttonSendAcceptedStock;
    /**
     * Filled by the showDetail response; update reads and changes entries in it by position.
     */
    List<AcceptedStockHistoryDetail> details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_stock_detail);
        stockdetail = (RecyclerView)findViewById(R.id.recycler_accepted_stock_detail);

        supplierName =(TextView)findViewById(R.id.text_suppier_name);
        buttonSendAcceptedStock =(Button)findViewById(R.id.button_accept);
        // The accept button is hidden on this screen.
        buttonSendAcceptedStock.setVisibility(View.GONE);
        date = (TextView)findViewById(R.id.text_date);
        showDetail();

    }

    void showDetail(){
        // The request number picks which accepted request is loaded.
        String requestNo =getIntent().getStringExtra("REQUEST_NO");
        Log.d("d",requestNo);
        String locationCoce = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String token = SharedPreferenceSingleTon.getInstance().
                getValue("TOKEN", "");
        // The Gson-based generator turns the JSON response into the detail list.
        ServiceGeneratorGSon.createService(StockService.class,"Bearer "+token).stockAcceptedHistoryDetail(locationCoce , requestNo).
                enqueue(new retrofit2.Callback<List<AcceptedStockHistoryDetail>>() {
                    @Override
                    public void onResponse(Call<List<AcceptedStockHistoryDetail>> call, Response<List<AcceptedStockHistoryDetail>> response) {
                      // Any error body is logged before the success check; reading it with
                      // string() consumes it.
                      if(  response.errorBody() !=null){
                          try {
                              Log.d("Error",response.errorBody().string());

                          } catch (IOException e) {
                              e.printStackTrace();
                          }
                      }
                        if (response.isSuccessful()){
                            details = response.body();
                            detialAdapter = new AcceptedStockHistoryDetailAdapter(StockHistoryDetailActivity.this,details);
                            layoutManager = new LinearLayoutManager(StockHistoryDetailActivity.this);
                            stockdetail.setLayoutManager(layoutManager);
                            // Nested scrolling is turned off so the list scrolls together with its
                            // parent layout.
                            stockdetail.setNestedScrollingEnabled(false);
                            stockdetail.setItemAnimator(new DefaultItemAnimator());
                            stockdetail.setAdapter(detialAdapter);


                        }else {
                            Log.d("Code",String.valueOf(response.code()));
                        }


                    }

                    @Override
                    public void onFailure(Call<List<AcceptedStockHistoryDetail>> call, Throwable t) {
                        Log.d("ERROR",""+t.getLocalizedMessage());
                    }
                });

    }

    /**
     * Builds the receipt from the shared accepted-stock details, converting each purchase-order
     * line to a detail row with computed shortage and excess, and posts it as a JSON string. It
     * needs acceptedStockDetails to hold at least one PO detail, because the header reads element
     * 0.
     */
    void sendData() {
        AcceptedStockDetails stockDetails = SharedStockData.acceptedStockDetails;

        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCoce = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        try {
            JSONObject stockJsonHeader = new JSONObject();
            stockJsonHeader.put("Receipt_no", "");
            // The header's PO number comes from the first PO detail only; get(0) throws on an
            // empty list.
            stockJsonHeader.put("Po_no", stockDetails.getPoDetails().get(0).getLpoNo());
            stockJsonHeader.put("Grn_status", "");
            stockJsonHeader.put("Receipt_date", Date());
            stockJsonHeader.put("Inv_match", "");
            stockJsonHeader.put("Receipt_user", userId);
            stockJsonHeader.put("Batch_no", "");
            stockJsonHeader.put("Exp_date", "");
            stockJsonHeader.put("Manf_date", "");

            JSONArray bodyDetailsArray = new JSONArray();
            JSONArray headerDetailsArray = new JSONArray();
            // The single header object is still sent inside an array.
            headerDetailsArray.put(stockJsonHeader);
            Log.d("DATA",""+stockDetails.getPoDetails().size());
            for (PoDetail stockBodyDetail : stockDetails.getPoDetails()) {

                JSONObject jsonObject = new JSONObject();
                Log.d("DATA",stockBodyDetail.getLpoItemDiscription());
                jsonObject.put("Receipt_no", "");
                jsonObject.put("item_code", stockBodyDetail.getLpoItemCode());
                jsonObject.put("Damage", "0");
                // Both quantities are parsed as ints; non-numeric text throws
                // NumberFormatException, which the JSONException handler below does not catch.
                int lpoQty = Integer.parseInt(stockBodyDetail.getLpoItemQty());
                int received = Integer.parseInt(stockBodyDetail.getItemRecived().trim());
                int shortage = 0;
                int excess = 0;
                // Only one of the two values can be non-zero: ordered 10 and received 12 gives
                // excess 2 and shortage 0, received 7 gives shortage 3 and excess 0, and received
                // 10 gives 0 for both.
                if (received > lpoQty) {
                    excess = received - lpoQty;
                    shortage = 0;
                } else if (lpoQty >= received) {
                    if (received == lpoQty) {
                        shortage = 0;
                    } else {
                        shortage = lpoQty - received;
                    }

                    excess=0;
                }

                // Shortage and excess are sent as strings, like every other field in this row.
                jsonObject.put("shortage", "" + shortage);
                jsonObject.put("Excess", "" + excess);
                // The received text is sent as stored, without the trim used for parsing above.
                jsonObject.put("Grn_qty", stockBodyDetail.getItemRecived());
                jsonObject.put("Po_qty", stockBodyDetail.getLpoItemQty());
                jsonObject.put("Grn_Expence", "");
                jsonObject.put("unit_price", "");
                jsonObject.put("Batch_no", "");
                jsonObject.put("Exp_date", "");
                jsonObject.put("Manf_date", "");
                jsonObject.put("item_barcode",""+ stockBodyDetail.getItemBarcode());
                jsonObject.put("asn_item_nett", "");
                jsonObject.put("foc_qty", "");
                jsonObject.put("po_act_qty", "");
                bodyDetailsArray.put(jsonObject);
            }

            // Final payload shape:
            // {"mytable":[{"asn_receipt_head":[header],"asn_receipt_details":[rows]}]}.
            JSONObject table = new JSONObject();
            table.put("asn_receipt_head", headerDetailsArray);
            table.put("asn_receipt_details", bodyDetailsArray);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(table);
            JSONObject result = new JSONObject();
            result.put("mytable", jsonArray);
            Log.d("RES DATA", result.toString());
            String locationCoce1 = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
            String token = SharedPreferenceSingleTon.getInstance().
                    getValue("TOKEN", "");

            // Sent through the plain ServiceGenerator, not the Gson one used for loading, with a
            // String response type.
            ServiceGenerator.createService(StockService.class, "Bearer " + token).stockRecived(result.toString()).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        if (response.errorBody() != null) {
                            Log.d("Error",response.errorBody().string());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        // The screen closes only when the post succeeds; any other outcome is just
                        // logged and the screen stays open.
                        finish();
                    } else {
                        Log.d("Code",""+response.code());
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("FAILURE",""+t.getLocalizedMessage());
                }
            });

        } catch (JSONException e) {
            // A JSON building error stops the send and shows its message in a toast.
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void update(Integer receivedQty, int poDetailsPosition) {
        details.get(poDetailsPosition).setGrnQty(""+receivedQty);
       detialAdapter.notifyDataSetChanged();
    }
}
