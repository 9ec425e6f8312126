/*
 * Callback carrying an item position and an int isIndirectReceived value for an update.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

public interface OnfragmentByUpdateRecivedStockListener {
    void update(Integer position, int isIndirectReceived);
}
