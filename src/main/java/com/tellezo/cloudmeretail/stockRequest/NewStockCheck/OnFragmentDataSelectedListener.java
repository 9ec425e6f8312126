package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

/**
 * Receives what a picker chose: the position in the shared list and the id of the entry.
 */
public interface OnFragmentDataSelectedListener {
    /**
     * The position is a boxed Integer, and unboxing a null one throws.
     */
    void onUpdateLoc(Integer update, String code);

    void onUpdateItem(Integer update, String code);

    void onUpdateSize(Integer update, String code);

    void onUpdateColor(Integer update, String code);
}
