package com.tellezo.cloudmeretail.login.retrofitWebService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

    /**
     * Logins after the first send the body alone, without the device id.
     */
    @POST("login")
    Call<String> login(@Body String body);

    /**
     * The first login of an install also sends the device id, which registers the device.
     */
    @POST("login")
    Call<String> login(@Body String body, @Query("device_id") String androidId);
}
