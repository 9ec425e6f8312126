/*
 * Callback through which the barcode dialog hands its confirmed quantity to the host.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

public interface OnfragmentByBarcodeListener {
    void addToCart(Integer count);
}
