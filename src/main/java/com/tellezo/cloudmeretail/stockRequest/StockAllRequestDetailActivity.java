/*
 * Shows the line items of one stock request and can post a goods-receipt payload for accepted
 * stock. onCreate binds the views and calls showDetail, which reads the "REQUEST_NO" intent extra
 * and fetches that request's details asynchronously. Only a successful response sets details and
 * detialAdapter, which update later relies on through the listener interface. sendData builds a
 * nested JSON receipt from SharedStockData.acceptedStockDetails, posts it, and on success
 * refreshes the pending and history data through RetrofitRepository and closes the activity.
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
import com.tellezo.cloudmeretail.stockRequest.adapter.AcceptedAllRequestDetailAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentByUpdateRecivedStockListener;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestDetial;
import com.tellezo.cloudmeretail.stockRequest.model.PoDetail;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnfragmentByUpdateRecivedStockListener lets a caller holding this activity push a
 * changed quantity for one row into the shown list.
 */
public class StockAllRequestDetailActivity extends BaseActivity implements OnfragmentByUpdateRecivedStockListener {

    RecyclerView stockdetail;
    AcceptedAllRequestDetailAdapter detialAdapter;
    RecyclerView.LayoutManager layoutManager;
    TextView supplierName;
    Button buttonSendAcceptedStock;
    TextView date;
    /**
     * Holds the server's list once a response succeeds; it stays null until then, and the adapter
     * shows this same list.
     */
    List<AllRequestDetial> details;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_stock_detail);
        stockdetail=findViewById(R.id.recycler_accepted_stock_detail);
        supplierName=findViewById(R.id.text_suppier_name);
        buttonSendAcceptedStock=findViewById(R.id.button_accept);
        // The layout shared with the accept screen has a send button, and it is hidden here.
        buttonSendAcceptedStock.setVisibility(View.GONE);
        date=findViewById(R.id.text_date);
        // Runs after the views are bound because the response callback configures stockdetail.
        showDetail();
    }

    void showDetail(){

        String requestno=  getIntent().getStringExtra("REQUEST_NO");
        Log.d("d",requestno);
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        String token=SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        // The stored token is sent as a Bearer credential on the service built for this call.
        StockService service= ServiceGeneratorGSon.createService(StockService.class,"Bearer "+token);
        Call<List<AllRequestDetial>> call=service.stockAcceptedAllDetial(requestno);
        // The call runs asynchronously and onCreate returns at once, so the list stays empty until
        // onResponse delivers data.
        call.enqueue(new Callback<List<AllRequestDetial>>() {
            @Override
            public void onResponse(Call<List<AllRequestDetial>> call, Response<List<AllRequestDetial>> response) {
                // An error body is present for non-2xx replies and is only logged; string()
                // consumes it, so it can be read just once.
                if (response.errorBody()!=null){
                    try
                    {
                        Log.d("Error",response.errorBody().string());
                    }catch (IOException e)
                    {e.printStackTrace();}
                }
                // Each successful reply builds a new adapter and layout manager, so any earlier
                // list state is replaced.
                if (response.isSuccessful()){
                    details=response.body();
                    detialAdapter=new AcceptedAllRequestDetailAdapter(StockAllRequestDetailActivity.this,details);
                    layoutManager=new LinearLayoutManager(StockAllRequestDetailActivity.this);
                    stockdetail.setLayoutManager(layoutManager);
                    // With nested scrolling off, the list does not scroll on its own inside a
                    // scrolling parent.
                    stockdetail.setNestedScrollingEnabled(false);
                    stockdetail.setItemAnimator(new DefaultItemAnimator());
                    stockdetail.setAdapter(detialAdapter);
                }else {
                    Log.d("Code",String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<AllRequestDetial>> call, Throwable t) {

                // Reached for transport errors such as no network, not for HTTP error codes, which
                // arrive in onResponse.
                Log.d("ERROR",""+t.getLocalizedMessage());
            }
        });

    }

    /**
     * The payload takes the shape
     * {"mytable":[{"asn_receipt_head":[head],"asn_receipt_details":[one per PoDetail]}]}.
     * acceptedStockDetails must already be set and hold at least one PoDetail.
     */
    void sendData(){
        AcceptedStockDetails acceptedStockDetails= SharedStockData.acceptedStockDetails;
        String userId=SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();


        try {
            //mytable>asn_receipt_head
            JSONObject asnReceiptHead=new JSONObject();
            asnReceiptHead.put("Receipt_no","");
            // The PO number comes from the first PoDetail only; an empty list throws here, which
            // the JSONException catch does not handle.
            asnReceiptHead.put("Po_no",acceptedStockDetails.getPoDetails().get(0).getLpoNo());
            asnReceiptHead.put("Grn_status","");
            asnReceiptHead.put("Receipt_date",Date());
            asnReceiptHead.put("Inv_match","");
            asnReceiptHead.put("Receipt_user",userId);
            asnReceiptHead.put("Batch_no","");
            asnReceiptHead.put("Exp_date","");
            asnReceiptHead.put("Manf_date","");
            asnReceiptHead.put("Grn_Location",locationCode);

            JSONArray asnReceiptDetailsArray=new JSONArray();

            JSONArray asnHeadArray =new JSONArray();
            asnHeadArray.put(asnReceiptHead);

            // asn_receipt_details
            Log.d("DATA",""+acceptedStockDetails.getPoDetails().size());
            // Each PoDetail becomes one detail object in the same order; Damage is always "0".
            for (PoDetail poDetail:acceptedStockDetails.getPoDetails()){
                JSONObject asnReceiptDetail=new JSONObject();
                Log.d("DATA",poDetail.getLpoItemDiscription());
                asnReceiptDetail.put("Receipt_no","");
                asnReceiptDetail.put("item_code",poDetail.getLpoItemCode());
                asnReceiptDetail.put("Damage","0");
                // shortage and excess

                int orderQty=Integer.parseInt(poDetail.getLpoItemQty());
                // Both quantities must parse as integers, or a NumberFormatException escapes the
                // JSONException catch. Only the received value is trimmed.
                int receivedQty=Integer.parseInt(poDetail.getItemRecived().trim());
                int shortage=0;
                int excess=0;
                // At most one of excess and shortage is non-zero. For example, order 10 and
                // received 12 give excess 2; order 10 and received 7 give shortage 3; equal values
                // leave both at 0.
                if (receivedQty>orderQty){
                    excess=receivedQty-orderQty;
                }else
                    if (orderQty>=receivedQty && receivedQty!=orderQty){
                        shortage =orderQty-receivedQty;
                    }

                // Numeric values are sent as strings.
                asnReceiptDetail.put("shortage",""+shortage);
                asnReceiptDetail.put("Excess",""+excess);
                // Grn_qty carries the raw received text, not the trimmed value that was parsed
                // above.
                asnReceiptDetail.put("Grn_qty",""+poDetail.getItemRecived());
                asnReceiptDetail.put("Po_qty",""+poDetail.getLpoItemQty());
                asnReceiptDetail.put("Grn_Expence","");
                asnReceiptDetail.put("unit_price","");
                asnReceiptDetail.put("Batch_no","");
                asnReceiptDetail.put("Exp_date","");
                asnReceiptDetail.put("Manf_date","");
                asnReceiptDetail.put("item_barcode",""+poDetail.getItemBarcode());
                asnReceiptDetail.put("asn_item_nett","");
                asnReceiptDetail.put("foc_qty","");
                asnReceiptDetail.put("po_act_qty","");
                asnReceiptDetailsArray.put(asnReceiptDetail);
            }

            //mytable array;
            JSONObject mytable=new JSONObject();
            mytable.put("asn_receipt_head",asnHeadArray);
            mytable.put("asn_receipt_details",asnReceiptDetailsArray);

            JSONArray sendData=new JSONArray();
            sendData.put(mytable);

            JSONObject resData=new JSONObject();
            resData.put("mytable",sendData);
            Log.d("RES DATA",resData.toString());

            // start retrofit
            String locationcode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
            String token=SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
            // This call uses ServiceGenerator, not the ServiceGeneratorGSon used in showDetail.
            // The whole JSON document is passed as one string argument.
            StockService service= ServiceGenerator.createService(StockService.class,"Bearer "+token);
            Call<String> call=service.stockRecived(resData.toString());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if(response.errorBody()!=null){
                            Log.d("Error",response.errorBody().string());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The pending and history requests run with empty arguments before the
                    // activity closes. On any failure the screen stays open and the result is only
                    // logged.
                    if (response.isSuccessful()){
                        RetrofitRepository.getPending("","","");
                        RetrofitRepository.getHistory("","","");
                       finish();
                    }else {

                        Log.d("Code",""+response.code());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("FAILURE",""+t.getLocalizedMessage());
                }
            });


        } catch (JSONException e) {
            // Only JSON building errors reach the user, as a short toast.
            Toast.makeText(this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both details and detialAdapter are null until showDetail's call succeeds, so an earlier call
     * throws a NullPointerException. The quantity is stored as text in the request-quantity field.
     */
    @Override
    public void update(Integer quantity, int position) {
        // The position indexes the list the adapter shows; the full-list refresh then redraws the
        // new quantity.
        details.get(position).setLpoReqItemQty(""+quantity);
        detialAdapter.notifyDataSetChanged();
    }
}
