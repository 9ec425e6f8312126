package com.tellezo.cloudmeretail.utils.serverconnection;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services whose calls answer with model classes, parsed by Gson. Fields without
 * an Expose annotation are read too.
 */
public class ServiceGeneratorGSon {

    public static <S> S createService(Class<S> serviceClass, String authToken) {
        // Without the scalars converter, String bodies go through Gson and are sent as quoted JSON
        // strings.
        return new Retrofit.Builder()
                .baseUrl(ServiceGenerator.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(ServiceGenerator.client(authToken))
                .build()
                .create(serviceClass);
    }
}
