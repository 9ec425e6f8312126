package com.tellezo.cloudmeretail.masters.retetrofitWebService;

import com.tellezo.cloudmeretail.masters.models.CustomerPagination;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MasterService {

    /**
     * No page is asked for, so the server decides which page comes back.
     */
    @GET("customers")
    Call<CustomerPagination> viewCustomer();

    /**
     * The body is a JSON array holding one customer object.
     */
    @POST("add_customer")
    Call<String> addnewCustomer(@Body String body);
}
