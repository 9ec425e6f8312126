/*
 * Callback for passing a chosen date and location code onward.
 */
package com.tellezo.cloudmeretail.itemTransfer;

public interface TransferRequestListener {
    void transferrequest(String date, String code);
}
