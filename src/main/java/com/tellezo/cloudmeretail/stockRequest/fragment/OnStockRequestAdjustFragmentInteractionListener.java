package com.tellezo.cloudmeretail.stockRequest.fragment;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnStockRequestAdjustFragmentInteractionListener {
    /**
     * Called by a fragment to remove the item at the given adapter position.
     */
    void onRemoveItem(Integer adapterPosition);
    /**
     * Sets a new quantity for the item at the given position.
     */
    void onUpdateItem(Integer adapterPosition, Integer quantity);
    void onUpdateTotal();
}
