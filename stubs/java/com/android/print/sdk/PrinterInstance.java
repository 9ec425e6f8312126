/*
 * Stand-in for the vendor Bluetooth printer SDK (com.android.print.sdk), which no registry serves,
 * and for the printer device itself (see README). It holds only the members the app calls. A
 * printer opened on a paired Bluetooth device writes what it would print to standard output as
 * plain text, aligned in a 64-character line, so a run can read the receipt.
 */
package com.android.print.sdk;

import android.bluetooth.BluetoothDevice;

public class PrinterInstance {
    private static final int LINE_WIDTH = 64;
    private static final int ALIGN = 13;
    private static final int FEED_LINES = 1;

    private final BluetoothDevice device;
    private boolean connected;
    private int align;

    public PrinterInstance(BluetoothDevice device) {
        this.device = device;
    }

    /** Connects when the device is paired with this phone. */
    public boolean openConnection() {
        connected = device.getBondState() == BluetoothDevice.BOND_BONDED;
        return connected;
    }

    public void closeConnection() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Resets the print settings: left aligned. */
    public void init() {
        align = 0;
    }

    /** Command 13 aligns the following text (0 left, 1 centre, 2 right); command 1 feeds n lines. */
    public void setPrinter(int command, int value) {
        if (command == ALIGN) {
            align = value;
        } else if (command == FEED_LINES) {
            for (int i = 0; i < value; i++) {
                System.out.println();
            }
        }
    }

    /** Character size and weight: plain text has only one. */
    public void setFont(int width, int height, int bold, int underline) {
    }

    public void setCharacterMultiple(int width, int height) {
    }

    public void printText(String text) {
        if (!connected) {
            return;
        }
        StringBuilder page = new StringBuilder();
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int pad = LINE_WIDTH - line.length();
            if (align > 0 && pad > 0 && !line.trim().isEmpty()) {
                line = " ".repeat(align == 1 ? pad / 2 : pad) + line;
            }
            page.append(line);
            if (i < lines.length - 1) {
                page.append('\n');
            }
        }
        System.out.print(page);
        System.out.flush();
    }

    public void printTable(Table table) {
        printText(table.getTableText());
    }
}
