/*
 * Holds two process-wide LiveData lists that the list fragments observe, and fills them from the
 * invoice and consignment endpoints for the stored location code. Each fetch builds a service with
 * the stored bearer token, sends the call asynchronously and posts a successful body to the
 * matching LiveData, so every observer sees the new list at once. Failed or non-2xx calls only log
 * and leave the previous list in place.
 */
package com.tellezo.cloudmeretail.invoice.retrofitWebServices;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentList;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static holder of the invoice and consignment lists of the location; every list fragment
 * observes the same LiveData, so a search replaces what all of them show.
 */
public class RetrofitRepository {

    /**
     * Static, so the lists outlive any fragment and a new observer receives the last posted value
     * right away.
     */
    private static MutableLiveData<List<InvoiceList>> invoices = new MutableLiveData<List<InvoiceList>>();
    private static MutableLiveData<List<ConsignmentList>> consignments = new MutableLiveData<List<ConsignmentList>>();

    public static InvoicesService getRetrofitClient() {
        // A new service is built on every fetch, so a token saved after login is picked up on the
        // next call.
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));
        return ServiceGeneratorGSon.createService(InvoicesService.class, "Bearer " + token);
    }

    public static LiveData<List<InvoiceList>> getInvoiceData() {
        return invoices;
    }

    public static LiveData<List<ConsignmentList>> getConsignmentData() {
        return consignments;
    }

    /**
     * flag 0 fetches every invoice of the location, flag 1 those between from and to.
     */
    public static void getInvoiceInfo(String from, String to, int flag) {
        String locCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "");
        Call<List<InvoiceList>> call;
        // Any flag other than 0 sends the dated call, not only 1.
        if (flag == 0) {
            call = getRetrofitClient().getInvoices(locCode);
        } else {
            call = getRetrofitClient().getInvoices(locCode, from, to);
        }
        call.enqueue(new Callback<List<InvoiceList>>() {
            @Override
            public void onResponse(Call<List<InvoiceList>> call, Response<List<InvoiceList>> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body posts null, which the fragments treat as
                    // an empty list.
                    invoices.postValue(response.body());
                } else {
                    Log.d("RES", "" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<InvoiceList>> call, Throwable t) {
                Log.e("", "Error RETROFIT");
            }
        });
    }

    public static void getConsignment(String from, String to, int flag) {
        String locCode = SharedPreferenceSingleTon.getInstance().getValue("LOCATION_CODE", "");
        Call<List<ConsignmentList>> call;
        if (flag == 0) {
            call = getRetrofitClient().getConsignments(locCode);
        } else {
            call = getRetrofitClient().getConsignments(locCode, from, to);
        }
        call.enqueue(new Callback<List<ConsignmentList>>() {
            @Override
            public void onResponse(Call<List<ConsignmentList>> call, Response<List<ConsignmentList>> response) {
                if (response.isSuccessful()) {
                    // Same as the invoice path: the body replaces what every consignment fragment
                    // shows.
                    consignments.postValue(response.body());
                } else {
                    Log.d("RES", "" + response.code());
                }
            }

            @Override
            public void onFailure(Call<List<ConsignmentList>> call, Throwable t) {
                Log.e("", "Error RETROFIT");
            }
        });
    }
}
