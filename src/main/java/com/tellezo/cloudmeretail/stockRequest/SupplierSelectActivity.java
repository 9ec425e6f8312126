/*
 * Requests the supplier list from StockService with the stored Bearer token when the screen is
 * created. On success it shows the suppliers in a vertical RecyclerView through SupplierAdapter.
 * Error bodies and status codes go only to the log.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.SupplierAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.Supplier;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierSelectActivity extends AppCompatActivity {


    RecyclerView supplierList;
    /**
     * Assigned only in the success callback, so before a successful response the RecyclerView has
     * no layout manager and shows nothing.
     */
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_select);

        supplierList = (RecyclerView) findViewById(R.id.recycler_supplier);

        showSupplier();
    }

    /**
     * getSupplier takes no arguments; only the token from shared preferences, with a fallback of
     * "", shapes the request.
     */
    void showSupplier() {

        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        Call<List<Supplier>> responseCall = ServiceGeneratorGSon.createService(StockService.class, "Bearer " + token).getSupplier();
        responseCall.enqueue(new Callback<List<Supplier>>() {
            @Override
            public void onResponse(Call<List<Supplier>> call, Response<List<Supplier>> response) {
                // Retrofit fills errorBody only for non-2xx responses. string() consumes that
                // body, so it can't be read again after this log.
                if (response.errorBody() != null) {
                    try {
                        Log.d("Error", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (response.isSuccessful()) {

                    List<Supplier> suppliers = (response.body());

                    SupplierAdapter adapter = new SupplierAdapter(SupplierSelectActivity.this,suppliers);

                    // LinearLayoutManager defaults to a vertical list.
                    mLayoutManager = new LinearLayoutManager(SupplierSelectActivity.this);
                    supplierList.setLayoutManager(mLayoutManager);
                    supplierList.setItemAnimator(new DefaultItemAnimator());
                    supplierList.setAdapter(adapter);

                } else {

                    // A non-2xx response only logs its status code; the list stays empty.
                    Log.d("fff", String.valueOf(response.code()));

                }
            }

            @Override
            public void onFailure(Call<List<Supplier>> call, Throwable t) {
                // Log.d needs a non-null message, so a null localized message is logged as "null".
                Log.d("error", "" + t.getLocalizedMessage());
            }
        });

    }
}
