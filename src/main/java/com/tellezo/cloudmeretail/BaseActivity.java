/*
 * Base activity with helpers for its subclasses: empty-string checks, a network check, two-decimal
 * rounding that always uses a dot as the decimal separator, reads of device, company and location
 * codes from shared preferences, and current date and time strings in several patterns. The
 * helpers hold no state, and each call builds its own formatter.
 */
package com.tellezo.cloudmeretail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.tellezo.cloudmeretail.utils.DecimalUtils;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * True for null or a zero-length string; a string of spaces counts as not empty.
     */
    public boolean isEmpty(String value){
        Boolean isEmpty = false;
        if(TextUtils.isEmpty(value)){
            isEmpty = true;
        }
        return  isEmpty;

    }
    /**
     * getActiveNetworkInfo returns null when there is no default network, so that case reads as
     * offline; a network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return  false;
    }

    /**
     * Rounds through DecimalUtils.round to two places, then formats with at least one integer
     * digit and exactly two decimals, so 0.5 gives "0.50".
     */
    public String roundTwoDecimals(double d) {

        DecimalFormat twoDForm = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return  twoDForm.format(DecimalUtils.round(d, 2));
    }

    /**
     * Parses first, so null or non-numeric text throws before any rounding is done.
     */
    public String roundTwoDecimals(String s) {
            Double d=Double.parseDouble(s);
        DecimalFormat twoDForm = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return  twoDForm.format(DecimalUtils.round(d, 2));
    }

    /**
     * Rounds with DecimalFormat's default half-even mode; Locale.US keeps the separator a dot so
     * parseDouble can read the text back, e.g. 3.14159 gives 3.14.
     */
    public Double roundTwoDeci(double d) {

        DecimalFormat twoDForm = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return  Double.parseDouble(twoDForm.format(d));
    }

    /**
     * The key comes from a string resource; a missing entry yields "", and the result is trimmed.
     */
    public String getDeviceCode(){
        return SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE),"").trim();
    }

    public String getCompanyCode(){
        return SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE),"").trim();
    }
    public String getLocationCode(){
        return SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE),"").trim();
    }

    /**
     * Each date helper prints the current time to standard output and formats it in the default
     * locale and time zone.
     */
    public String Date() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(c.getTime());
    }
    public String time() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(c.getTime());
    }
    public String dateTime() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(c.getTime());
    }
    /**
     * Gives day-month-year with hours and minutes only; no seconds appear.
     */
    public String dateTime_dd_mm_yyyyHHmmss() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        return df.format(c.getTime());
    }

    public AppCompatActivity getActivity(){
        return this;
    }
}
