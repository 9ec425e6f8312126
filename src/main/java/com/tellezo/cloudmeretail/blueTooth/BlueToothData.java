/*
 * Static fields share printer connection state and the printer instance across the app.
 */
package com.tellezo.cloudmeretail.blueTooth;

import com.android.print.sdk.PrinterInstance;

public class BlueToothData {

    public static Boolean isConnected = false;
    public static PrinterInstance mPrinter=null;
    public BlueToothData(){

    }
}
