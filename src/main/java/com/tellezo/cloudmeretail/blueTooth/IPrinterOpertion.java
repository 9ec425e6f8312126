/*
 * Contract for a printer connection: expose its PrinterInstance, open and close it, auto-connect
 * over USB or Bluetooth, and let the user pick a device.
 */
package com.tellezo.cloudmeretail.blueTooth;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;

public interface IPrinterOpertion {
    public PrinterInstance getPrinter();

    public void open();

    public void close();

    public void usbAutoConn(UsbManager usbManager);

    public void btAutoConn(Context context, Handler handler);

    public void chooseDevice();
}
