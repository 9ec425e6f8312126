/*
 * Finds the bonded Bluetooth device whose address matches the one saved in shared preferences,
 * wraps it in a PrinterInstance and opens the connection. Results are posted to the handler as one
 * of the four status codes rather than returned. getPrinter returns null until an open finds the
 * device, and close drops the printer so a later open starts afresh. btAutoConn rebinds the
 * context and handler before opening, so status goes to whichever handler was given last.
 */
package com.tellezo.cloudmeretail.blueTooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.DeviceListActivity;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

/**
 * Connects to the paired Bluetooth printer whose address is saved under PRINTER_ID and reports
 * through the handler: 101 connected, 102 failed, 103 closed, 104 no such paired device.
 */
public class BluetoothOperation implements IPrinterOpertion {
    public static final int CONNECTED = 101;
    public static final int CONNECT_FAILED = 102;
    public static final int CONNECT_CLOSED = 103;
    public static final int NO_DEVICE = 104;

    private Context mContext;
    private Handler mHandler;
    private PrinterInstance mPrinter;

    public BluetoothOperation(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    @Override
    public PrinterInstance getPrinter() {
        return mPrinter;
    }

    @Override
    public void open() {
        String address = SharedPreferenceSingleTon.getInstance().getValue(mContext.getString(R.string.PRINTER_ID), "");
        BluetoothDevice printer = null;
        // The loop does not stop at the first match, so if two bonded devices report the same
        // address the later one wins.
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (device.getAddress().equals(address)) {
                printer = device;
            }
        }
        if (printer == null) {
            mHandler.sendEmptyMessage(NO_DEVICE);
            return;
        }
        mPrinter = new PrinterInstance(printer);
        mHandler.sendEmptyMessage(mPrinter.openConnection() ? CONNECTED : CONNECT_FAILED);
    }

    @Override
    public void close() {
        // Guarding on mPrinter means a second close, or a close after a failed lookup, posts no
        // CONNECT_CLOSED.
        if (mPrinter != null) {
            mPrinter.closeConnection();
            mPrinter = null;
            mHandler.sendEmptyMessage(CONNECT_CLOSED);
        }
    }

    /**
     * A Bluetooth operation has no USB link.
     */
    @Override
    public void usbAutoConn(UsbManager usbManager) {
    }

    @Override
    public void btAutoConn(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        open();
    }

    @Override
    public void chooseDevice() {
        mContext.startActivity(new Intent(mContext, DeviceListActivity.class));
    }
}
