/*
 * Fetches accepted-stock lists for the current location over Retrofit and publishes them through
 * two static LiveData holders, one for history and one for pending. Each fetch method reads the
 * location code from shared preferences and picks one of three endpoint overloads based on which
 * filters are non-empty. It then enqueues the call asynchronously. Results reach observers of
 * getHistoryData or getPendingData, while failures and unsuccessful responses are only logged and
 * leave the previous value in place.
 */
package com.tellezo.cloudmeretail.sales.retrofitWebServices;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStock;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.StockService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitRepository {

    /**
     * Filled by getProductGroup from the stockAcceptedHistory endpoints.
     */
    private static MutableLiveData<List<AcceptedStock>> history = new MutableLiveData<List<AcceptedStock>>();
    /**
     * Filled by getProduct from the stockAcceptedPending endpoints.
     */
    private static MutableLiveData<List<AcceptedStock>> pending = new MutableLiveData<List<AcceptedStock>>();

    /**
     * Builds a new StockService on every call and reads TOKEN from shared preferences each time,
     * so a changed token is used on the next request. The header value is "Bearer " followed by
     * the token.
     */
    public static StockService getRetrofitClient() {
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));
        String accessToken = "Bearer " + token;
        return ServiceGeneratorGSon.createService(StockService.class, accessToken);
    }

    /**
     * Exposed as read-only LiveData, while getPendingData hands out the mutable holder, which
     * callers can also write to.
     */
    public static LiveData<List<AcceptedStock>> getHistoryData() {
        return history;
    }

    public static MutableLiveData<List<AcceptedStock>> getPendingData(){
        return  pending;
    }

    public static void getProductGroup(String supp,String from,String to) {

        Call<List<AcceptedStock>> call = null;
        String locCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE","");

        // With from and supp both empty, only the location is sent. With only from empty, the
        // supplier is added. With from set, supp, from and to are all sent, whatever supp holds.
        // These cases cover every input, so call is always set before enqueue. from and supp must
        // not be null, and to is used only when from is set.
        if(from.equals("") && supp.equals("")){
            Log.d("DATA","first");
            call=  getRetrofitClient().stockAcceptedHistory(locCode);
        }
        else if(from.equals("")){
            Log.d("DATA","supplier");
            call= getRetrofitClient().stockAcceptedHistory(locCode,supp);
        }
        if(!from.equals("")){
            call= getRetrofitClient().stockAcceptedHistory(locCode,supp,from,to);
            Log.d("DATA","from");
        }
        call.enqueue(new Callback<List<AcceptedStock>>() {
            @Override
            public void onResponse(Call<List<AcceptedStock>> call, Response<List<AcceptedStock>> response) {
                if (response.isSuccessful ()) {
                    // postValue hands the list to the main thread. If two posts land before the
                    // main thread runs, observers receive only the later one. A successful body is
                    // posted as is, even if it is empty or null.
                    history.postValue (response.body ());

                } else {
                    Log.d ("RES", "" + response.code ());
                }
            }

            @Override
            public void onFailure(Call<List<AcceptedStock>> call, Throwable t) {
                Log.e ("", "Error RETROFIT");
            }
        });
    }


    public static void getProduct(String supp,String from,String to) {
        Call<List<AcceptedStock>> call = null;
        Log.d("DATA","History");
        String locCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE","");

        if(from.equals("") && supp.equals("")){
           // Uses the same three-way filter choice as getProductGroup, but against the pending
           // endpoints, and passes the literal "0" as the last argument in every case.
           call=  getRetrofitClient().stockAcceptedPending(locCode,"0");
        }
        else if(from.equals("")){
            call= getRetrofitClient().stockAcceptedPending(locCode,supp,"0");
        }
        if(!from.equals("")){
            call= getRetrofitClient().stockAcceptedPending(locCode,supp,from,to,"0");

        }
        call.enqueue(new Callback<List<AcceptedStock>>() {
            @Override
            public void onResponse(Call<List<AcceptedStock>> call, Response<List<AcceptedStock>> response) {
                if (response.isSuccessful ()) {
                    pending.postValue(response.body ());

                } else {
                    Log.d ("RES", "" + response.code ());
                }
            }

            @Override
            public void onFailure(Call<List<AcceptedStock>> call, Throwable t) {
                Log.e ("", "Error RETROFIT");
            }
        });
    }
}
