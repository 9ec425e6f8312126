/*
 * Lets a cart-editing screen report total changes, count changes and removals by position.
 */
package com.tellezo.cloudmeretail.sales.fragment;

public interface OnCartAdjustFragmentInteractionListener {

    void onUpdateTotal();
    void onUpdateItem(Integer count, Integer productPosition);
    void onRemoveItem(Integer productPosition);

}
