package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.net.Uri;

/**
 * Implemented by the activity that hosts the stock check fragments of this package.
 */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
