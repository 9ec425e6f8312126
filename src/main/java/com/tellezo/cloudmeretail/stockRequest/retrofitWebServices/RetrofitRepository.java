/*
 * Static holder for three LiveData lists of purchase orders: pending, history and all requests.
 * Callers observe them through the getters and refresh them by calling the matching fetch method.
 * Each fetch builds a StockService with the stored bearer token, sends the location code with any
 * filters, and on success publishes the body with postValue, which works from any thread. Failures
 * only log, or do nothing, and leave the previous value in place. Because the fields are static,
 * every observer shares the same data, so a refresh started from any screen updates all of them.
 */
package com.tellezo.cloudmeretail.stockRequest.retrofitWebServices;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStock;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestedStocks;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitRepository {
    private static  MutableLiveData<List<AcceptedStock>> pending = new MutableLiveData<>();
    private static  MutableLiveData<List<AcceptedStock>> history = new MutableLiveData<>();
    private static  MutableLiveData<List<AllRequestedStocks>> allRequest = new MutableLiveData<>();

    /**
     * The token is read again on every call, so a changed token is used from the next request on.
     */
    public static StockService getRetrofitClient() {
        String Token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));
        String Bearer = "Bearer " + Token;
        return ServiceGeneratorGSon.createService(StockService.class, Bearer);
    }


    /**
     * Pending is exposed as read-only LiveData, while the history and all-request getters return
     * MutableLiveData that callers could set directly.
     */
    public static LiveData<List<AcceptedStock>> getPendingData() {
        return pending;
    }
    public static MutableLiveData<List<AcceptedStock>> getHistoryData() {
        return history;
    }
    public static MutableLiveData<List<AllRequestedStocks>> getAllRequestData() {
        return allRequest;
    }

    /**
     * The arguments must be non-null, since equals is called on them; an empty string means "no
     * filter". Example: ("S1","","") uses the supplier overload, and ("","d1","d2") uses the date
     * overload with an empty suppid. Every variant sends "0" as status_sort_by.
     */
    public static void getPending(String supplierId,
                                  String fromDate,
                                  String toDate) {

        String LocationCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "");

        retrofit2.Call<List<AcceptedStock>> call = null;
        if (fromDate.equals("") && supplierId.equals("")) {
            Log.d("DATA", "first");
            call = getRetrofitClient().stockAcceptedPending(LocationCode, "0");
        } else if (fromDate.equals("")) {
            Log.d("DATA", "supplier");
            call = getRetrofitClient().stockAcceptedPending(LocationCode, supplierId, "0");
        } else if (!fromDate.equals("") ) {
            call = getRetrofitClient().stockAcceptedPending(LocationCode, supplierId, fromDate, toDate, "0");
            Log.d("DATA", "from");
        }


        call.enqueue(new Callback<List<AcceptedStock>>() {
            @Override
            public void onResponse(retrofit2.Call<List<AcceptedStock>> call, Response<List<AcceptedStock>> response) {
                if (response.isSuccessful()) {
                    pending.postValue(response.body());
                } else {
                    Log.d("RES", response.code() + "");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<AcceptedStock>> call, Throwable t) {

                Log.e("", "Error RETROFIT");
            }
        });
    }
    /**
     * Only successful responses are posted; error codes and failures are dropped without logging.
     */
    public static void getAllRequest(){
        String LocationCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "");

        StockService service = getRetrofitClient();
        retrofit2.Call<List<AllRequestedStocks>> responseCall = service.stockAllRequested(LocationCode);
        responseCall.enqueue(new Callback<List<AllRequestedStocks>>() {
            @Override
            public void onResponse(Call<List<AllRequestedStocks>> call, Response<List<AllRequestedStocks>> response) {
                if (response.isSuccessful()) {
                    allRequest.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<AllRequestedStocks>> call, Throwable t) {

            }
        });


    }
    /**
     * Chooses the request overload by which filters are empty, as getPending does: none, supplier
     * only, or a date range with supplier.
     */
    public static   void getHistory(String supplierId,
                                    String fromDate,
                                    String toDate) {
        Log.d("DATA", "History");

        String LocationCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "");

        retrofit2.Call<List<AcceptedStock>> call = null;
        if (fromDate.equals("") && supplierId.equals("")) {
            call = getRetrofitClient().stockAcceptedHistory(LocationCode);
        } else if (fromDate.equals("")) {
            call = getRetrofitClient().stockAcceptedHistory(LocationCode, supplierId);
        } else {
            // This branch is reached whenever fromDate is non-empty, and supplierId is sent as is
            // even when empty. Unlike the pending list, no status_sort_by field is sent.
            call = getRetrofitClient().stockAcceptedHistory(LocationCode, supplierId, fromDate, toDate);
        }


        call.enqueue(new Callback<List<AcceptedStock>>() {
            @Override
            public void onResponse(retrofit2.Call<List<AcceptedStock>> call, Response<List<AcceptedStock>> response) {
                if (response.isSuccessful()) {
                    history.postValue(response.body());
                } else {
                    Log.d("RES", response.code() + "");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<AcceptedStock>> call, Throwable t) {

                Log.e("", "Error RETROFIT");
            }
        });
    }
}
