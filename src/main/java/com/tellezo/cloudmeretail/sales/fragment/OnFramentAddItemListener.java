/*
 * Callback through which an item-adding screen passes the new cart total.
 */
package com.tellezo.cloudmeretail.sales.fragment;

public interface OnFramentAddItemListener {
    void updateCartTotal(Double total);
}
