/*
 * Application subclass that, on startup, starts Crashlytics through Fabric, keeps the application
 * context and itself in static fields, opens the private preference file named by PREF with one
 * editor, and initialises JodaTimeAndroid. Static getters hand these out to the rest of the app
 * and return null until onCreate has run. setConnectivityListener routes network-change callbacks
 * by storing a listener in ConnectivityReceiver.
 */
package com.tellezo.cloudmeretail.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.tellezo.cloudmeretail.utils.networkConnectionReciever.ConnectivityReceiver;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

public class RetailApplication extends Application {

    public static final String PREF = "com.example.cloudmeretail.application";
    private static  SharedPreferences.Editor sEditor;
    private static Context mContext;
    private static RetailApplication mInstance;
    private static SharedPreferences sSharedPreference;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        mContext = getApplicationContext();
        mInstance =this;
        sSharedPreference = mInstance.getSharedPreferences(PREF, MODE_PRIVATE);
        // One editor is shared app-wide, so staged edits from different callers mix until someone
        // calls apply or commit.
        sEditor = sSharedPreference.edit();

        JodaTimeAndroid.init(this);
    }

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public static SharedPreferences getPreference() {
        return sSharedPreference;
    }

    public static SharedPreferences.Editor getsEditor() {
        return sEditor;
    }

    /**
     * Only the read is synchronized; the field is written once in onCreate.
     */
    public static synchronized RetailApplication getInstance() {
        return mInstance;
    }



    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // A static slot holds one listener, so each call replaces the previous one.
        ConnectivityReceiver.connectivityReceiverListener = listener;
        Log.d("Con","in connection lisrner");
    }
}
