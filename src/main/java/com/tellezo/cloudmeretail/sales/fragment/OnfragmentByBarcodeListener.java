/*
 * Callback that adds the product with the given id to the cart.
 */
package com.tellezo.cloudmeretail.sales.fragment;

public interface OnfragmentByBarcodeListener {

    void addToCart(Integer productId);
}
