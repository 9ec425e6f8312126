package com.tellezo.cloudmeretail.utils.serverconnection;

import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds Retrofit services against the server address saved by SettingsActivity. The scalars
 * converter comes first, so String bodies and String responses travel as plain text.
 */
public class ServiceGenerator {

    /** Preference key of the server address that SettingsActivity saves. */
    public static final String BASE_URL = "BASE_URL";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** Read each time a service is created, so a changed address reaches the next service. */
    public static String getBaseUrl() {
        // Trimmed, since a typed address can carry spaces that would make the URL invalid.
        String url = SharedPreferenceSingleTon.getInstance().getValue(BASE_URL, DEFAULT_BASE_URL).trim();
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added; a saved
        // value ending in /api becomes /api/.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * No Authorization header is sent.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    /**
     * Retrofit asks converters in order and Gson accepts String too, so putting Gson first would
     * send Strings as quoted JSON.
     */
    public static <S> S createService(Class<S> serviceClass, String authToken) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client(authToken))
                .build()
                .create(serviceClass);
    }

    /** A client that sends the given value as the Authorization header, or none when it is null. */
    static OkHttpClient client(final String authToken) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        if (authToken != null) {
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // header() replaces any Authorization header the call set itself rather than
                    // adding a second one.
                    Request request = chain.request().newBuilder()
                            .header("Authorization", authToken).build();
                    return chain.proceed(request);
                }
            });
        }
        return httpClient.build();
    }
}
