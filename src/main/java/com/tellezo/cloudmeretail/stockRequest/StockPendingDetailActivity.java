/*
 * Shows one pending purchase order and records how much of each line was received. onCreate calls
 * showDetail, which loads the order named by SharedStockData.lpoNo for the stored location. It
 * keeps the order in SharedStockData.acceptedStockDetails, starts every line's received quantity
 * at the ordered quantity, and shows the lines in a RecyclerView. Edited quantities come back
 * through update(), which writes into that same shared object. The accept button calls sendData,
 * which builds a nested JSON receipt from the shared order and posts it. On success it reloads the
 * pending and history lists through RetrofitRepository and closes the screen.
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
import com.tellezo.cloudmeretail.stockRequest.adapter.AcceptedStockDetailAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentByUpdateRecivedStockListener;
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

public class StockPendingDetailActivity extends BaseActivity implements OnfragmentByUpdateRecivedStockListener {
    RecyclerView stockdetail;
    TextView supplierName;
    /**
     * Null until showDetail's request succeeds; the accept button treats null as "order not loaded
     * yet".
     */
    AcceptedStockDetailAdapter detialAdapter;
    RecyclerView.LayoutManager layoutManager;
    Button buttonSendAcceptedStock;
    TextView date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_stock_detail);
        stockdetail = findViewById(R.id.recycler_accepted_stock_detail);
        supplierName = findViewById(R.id.text_suppier_name);
        buttonSendAcceptedStock = findViewById(R.id.button_accept);
        date = findViewById(R.id.text_date);

        showDetail();

        buttonSendAcceptedStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until this screen's own order has loaded.
                if (detialAdapter == null)
                    return;
                // Disabled before sending so a second tap does not post the same receipt again. On
                // success the screen closes.
                buttonSendAcceptedStock.setEnabled(false);
                sendData();
            }
        });

    }

    /**
     * Requests the detail for SharedStockData.lpoNo at the stored location code. A non-2xx reply
     * only logs the status code, leaving detialAdapter null, so the accept button stays inert.
     */
    void showDetail(){
        String data= SharedStockData.lpoNo;
        Log.d("d",data);
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        StockService service = ServiceGeneratorGSon.createService(StockService.class, "Bearer " + token);
        service.stockAcceptedDetial(locationCode,data).enqueue(new Callback<AcceptedStockDetails>() {
            @Override
            public void onResponse(Call<AcceptedStockDetails> call, Response<AcceptedStockDetails> response) {
                try {
                    // errorBody is non-null for non-2xx replies. It is only logged, and an
                    // IOException while reading it is printed and ignored.
                    if (response.errorBody() != null)
                        Log.d("Error", response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    // Kept in shared data rather than a field: sendData and update read and change
                    // this same object, which is also the one handed to the adapter.
                    SharedStockData.acceptedStockDetails = response.body();
                    date.setText(SharedStockData.acceptedStockDetails.getPoHead().getLpoCreatedDt());
                    supplierName.setText(SharedStockData.acceptedStockDetails.getPoHead().getSupplierName());

                    // received quantity starts out equal to the ordered quantity
                    for (PoDetail poDetail:SharedStockData.acceptedStockDetails.getPoDetails())
                        poDetail.setItemRecived(poDetail.getLpoItemQty());

                    detialAdapter = new AcceptedStockDetailAdapter(StockPendingDetailActivity.this, SharedStockData.acceptedStockDetails);
                    layoutManager=new LinearLayoutManager(StockPendingDetailActivity.this);
                    stockdetail.setLayoutManager(layoutManager);
                    stockdetail.setNestedScrollingEnabled(false);
                    stockdetail.setItemAnimator(new DefaultItemAnimator());
                    stockdetail.setAdapter(detialAdapter);
                }
                else
                    Log.d("Code",String.valueOf(response.code()));
            }

            @Override
            public void onFailure(Call<AcceptedStockDetails> call, Throwable t) {
                Log.d("ERROR", "" + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Builds the goods-received payload from the shared order and posts it as a string. Its shape
     * is {"mytable":[{"asn_receipt_head":[head],"asn_receipt_details":[one object per PO line]}]}.
     * Ordered and received quantities must be integer strings for the parsing below. Most other
     * fields go out as empty strings.
     */
    void sendData(){
        AcceptedStockDetails acceptedStockDetails=SharedStockData.acceptedStockDetails;
        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        try {
            JSONObject head=new JSONObject();
            head.put("Receipt_no","");
            // The PO number is taken from the first detail line, so the order must have at least
            // one line. The click handler sends only once showDetail has loaded the order.
            head.put("Po_no",acceptedStockDetails.getPoDetails().get(0).getLpoNo());
            head.put("Grn_status","");
            head.put("Receipt_date",Date());
            head.put("Inv_match","");
            head.put("Receipt_user",userId);
            head.put("Batch_no","");
            head.put("Exp_date","");
            head.put("Manf_date","");
            head.put("Grn_Location",locationCode);

            JSONArray detailArray=new JSONArray();
            JSONArray headArray=new JSONArray();
            headArray.put(head);
            int excess,shortage;
            Log.d("DATA",""+acceptedStockDetails.getPoDetails().size());
            for (PoDetail detail:acceptedStockDetails.getPoDetails()){
                JSONObject jsonObject=new JSONObject();
                Log.d("DATA",detail.getLpoItemDiscription());
                jsonObject.put("Receipt_no","");
                jsonObject.put("item_code",detail.getLpoItemCode());
                jsonObject.put("Damage","0");
                excess=0;
                shortage=0;
                // Only one of excess or shortage can be non-zero. Ordered 10 and received 12 gives
                // excess 2, shortage 0. Ordered 10 and received 7 gives shortage 3, excess 0.
                // Equal quantities give both 0. The parsed values are used only for this; Grn_qty
                // and Po_qty below are sent as the original strings.
                int lpoQty=Integer.parseInt(detail.getLpoItemQty());
                int reciveQty=Integer.parseInt(detail.getItemRecived().trim());
                if(reciveQty>lpoQty)
                    excess=reciveQty-lpoQty;
                else if(lpoQty>=reciveQty){
                    if(reciveQty!=lpoQty)
                        shortage=lpoQty-reciveQty;
                }
                jsonObject.put("shortage",""+shortage);
                jsonObject.put("Excess",""+excess);
                jsonObject.put("Grn_qty",detail.getItemRecived());
                jsonObject.put("Po_qty",detail.getLpoItemQty());
                jsonObject.put("Grn_Expence","");
                jsonObject.put("unit_price","");
                jsonObject.put("Batch_no","");
                jsonObject.put("Exp_date","");
                jsonObject.put("Manf_date","");
                jsonObject.put("item_barcode",""+detail.getItemBarcode());
                jsonObject.put("asn_item_nett","");
                jsonObject.put("foc_qty","");
                jsonObject.put("po_act_qty","");
                detailArray.put(jsonObject);
            }
            JSONObject table=new JSONObject();
            table.put("asn_receipt_head",headArray);
            table.put("asn_receipt_details",detailArray);

            // The single table object is wrapped in a one-element array under "mytable".
            JSONArray mytable=new JSONArray();
            mytable.put(table);

            JSONObject data=new JSONObject();
            data.put("mytable",mytable);
            Log.d("RES DATA",data.toString());
            locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
            String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
            // The post goes through ServiceGenerator rather than the Gson generator used for
            // loading, and its reply body is typed as String.
            StockService service = ServiceGenerator.createService(StockService.class, "Bearer " + token);
            service.stockRecived(data.toString()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.errorBody() != null)
                            Log.d("Error", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        // After a successful post, the pending and history lists are requested
                        // again with empty filters, and then this screen closes.
                        RetrofitRepository.getPending("","", "");
                        RetrofitRepository.getHistory("","", "");
                        StockPendingDetailActivity.this.finish();
                    }
                    else
                    {
                     // A non-2xx reply is only logged; the screen stays open with the button still
                     // disabled.
                     Log.d("Code", ""+response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("FAILURE", "" + t.getLocalizedMessage());
                }
            });
        } catch (JSONException e) {
            // Reached only if building the JSON fails. No request is sent in that case, and the
            // error text is shown as a toast.
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with an edited quantity for the line at position, which indexes getPoDetails. The
     * quantity is stored as its decimal string, which sendData later parses back, and the whole
     * list is redrawn.
     */
    @Override
    public void update(Integer receviedQty, int position) {
        SharedStockData.acceptedStockDetails.getPoDetails().get(position).setItemRecived(""+receviedQty);
        detialAdapter.notifyDataSetChanged();
    }
}
