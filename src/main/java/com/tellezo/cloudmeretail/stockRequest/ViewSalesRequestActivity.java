/*
 * Loads the pending sales stock lines from StockService into an expandable list and keeps them in
 * SharedStockData.salesStocks. The request button is made visible only when that list is not
 * empty. Its handler builds a nested JSON request from those shared lines plus the stored user id
 * and location code. It then posts the request as a string and opens HomeNewActivity when the
 * reply's status is "success". sendStockRequest reads the shared list, so it depends on
 * viewSalesStockRequest having filled it first.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.stockRequest.adapter.SalesStockListAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.SalesStock;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewSalesRequestActivity extends BaseActivity {
    private ExpandableListView myList;
    private SalesStockListAdapter listAdapter;
    private Button request;
    private TextView textEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_sales_request);

        myList = (ExpandableListView) findViewById(R.id.sales_stock_list);
        request = (Button) findViewById(R.id.button_request);
        textEmpty = (TextView) findViewById(R.id.text_empty);

        // A JSONException while building the payload is only printed; in that case no request is
        // sent.
        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    sendStockRequest();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        viewSalesStockRequest();
    }

    void sendStockRequest() throws JSONException {
        // User id and location code come from shared preferences, with surrounding whitespace
        // trimmed.
        String userId = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), new String("")).trim();
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();

        // Final shape: {"mytable":[{"po_req_head":[head],"po_req_details":[one object per stock
        // line]}]}.
        JSONArray headArray = new JSONArray();
        JSONArray detailedArray = new JSONArray();
        JSONObject headObject = new JSONObject();
        headObject.put("Lpo_req_Quote_type", "");
        headObject.put("Lpo_req_supp_id", "");
        headObject.put("Lpo_req_created_user", userId);
        // Most head fields are sent as empty strings. Status is the fixed "1", net is "0" and
        // Remark is a single space.
        headObject.put("Lpo_req_status", "1");
        headObject.put("Lpo_req_Location", locationCode);
        headObject.put("LPO_req_gross", "");
        headObject.put("LPO_req_discount", "");
        headObject.put("LPO_req_currency", "");
        headObject.put("LPO_req_Contact_person", "");
        // Creation time and Paymentday get the same text: Date() and time() from BaseActivity,
        // joined by one space.
        headObject.put("Lpo_req_created_dt", Date() + " " + time());
        headObject.put("LPO_req_nett", "0");
        headObject.put("Paymentday", Date() + " " + time());
        headObject.put("Remark", " ");


        JSONObject detailObject;
        // Builds one detail object per entry in SharedStockData.salesStocks, so three stock lines
        // give three detail objects in list order. Only the item code, description and quantity
        // carry data.
        for (SalesStock salesStock : SharedStockData.salesStocks) {
            detailObject = new JSONObject();
            detailObject.put("LLpo_req_tran_no", "");
            detailObject.put("Lpo_req_Item_code", salesStock.getItemcode());
            detailObject.put("Lpo_req_Item_discription", salesStock.getItemDescription());
            // The quantity is sent as text; a quantity of 4 becomes "4".
            detailObject.put("Lpo_req_item_qty", "" + salesStock.getQty());
            detailObject.put("Lpo_req_Item_price", "");
            detailObject.put("Lpo_req_Item_gross", "");
            detailObject.put("Lpo_req_Item_disount", "");
            detailObject.put("Lpo_req_Item_nett", "");
            detailObject.put("Supplier_nett", "");

            detailObject.put("Lpo_reg_Item_uom", "");
            detailObject.put("foc_qty", "");
            detailObject.put("supplier_code", "");
            detailObject.put("item_barcode", "");
            detailObject.put("item_sizeL", "");
            detailObject.put("item_sizeB", "");
            detailedArray.put(detailObject);

        }
        // The head array always holds exactly one object.
        headArray.put(headObject);

        JSONObject details = new JSONObject();
        details.put("po_req_head", headArray);
        details.put("po_req_details", detailedArray);
        JSONArray finalArray = new JSONArray();
        finalArray.put(details);
        JSONObject finalObj = new JSONObject();
        finalObj.put("mytable", finalArray);

        Log.d("RES DATA", finalObj.toString());
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");

        // The payload is sent as a single string, and the call returns the raw reply text as a
        // String. That is why the body is parsed by hand with JSONObject below.
        Call<String> responseCall = ServiceGenerator.createService(StockService.class, "Bearer " + token).stockRequest(finalObj.toString());
        responseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.errorBody() != null) {
                    // response.message() is the HTTP reason phrase, not the error body.
                    Log.d("ERROR", response.message());
                }
                if (response.isSuccessful()) {
                    Log.d("RES", response.body());
                    JSONObject object;
                    try {
                        object = new JSONObject(response.body());
                        // getString throws a JSONException when "status" is absent, and that
                        // exception is caught below. Only the exact value "success" navigates.
                        // This activity is not finished, so it stays in the back stack.
                        if (object.getString("status").equals("success")) {
                            startActivity(new Intent(ViewSalesRequestActivity.this, HomeNewActivity.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("FAILS", "" + t.getLocalizedMessage());

            }
        });


    }

    /**
     * Called once from onCreate. The list, the shared data and the visibility of the request
     * button all depend on this response.
     */
    void viewSalesStockRequest() {
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        Call<List<SalesStock>> responseCall = ServiceGeneratorGSon.createService(StockService.class, "Bearer " + token).salesStock();
        responseCall.enqueue(new Callback<List<SalesStock>>() {
            @Override
            public void onResponse(Call<List<SalesStock>> call, Response<List<SalesStock>> response) {
                // Reading errorBody().string() consumes the error body, which can't be read again
                // afterwards.
                if (response.errorBody() != null) {
                    try {
                        Log.d("ERROR", response.errorBody().string() + "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                if (response.isSuccessful()) {
                    // An empty result shows the empty-state text and leaves
                    // SharedStockData.salesStocks and the request button untouched.
                    if (response.body().size() == 0) {
                        textEmpty.setVisibility(View.VISIBLE);
                    } else {
                        request.setVisibility(View.VISIBLE);
                        // This is the list that sendStockRequest later iterates. It replaces any
                        // earlier list.
                        SharedStockData.salesStocks = (ArrayList<SalesStock>) response.body();
                        Log.d("LOG", response.body().toString());
                        // The adapter receives the same list object that was stored in
                        // SharedStockData.salesStocks.
                        listAdapter = new SalesStockListAdapter(ViewSalesRequestActivity.this, (ArrayList<SalesStock>) response.body());
                        myList.setAdapter(listAdapter);
                    }
                } else {
                    // A non-2xx response only logs its code, so neither the list nor the empty
                    // text appears.
                    Log.d("CODE", response.code() + "");
                }
            }

            @Override
            public void onFailure(Call<List<SalesStock>> call, Throwable t) {
                Log.d("Fail", "" + t.getLocalizedMessage());


            }
        });
    }
}
