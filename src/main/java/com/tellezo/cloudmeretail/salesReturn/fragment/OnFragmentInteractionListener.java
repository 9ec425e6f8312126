/*
 * Callback contract through which a fragment hands a Uri to its host.
 */
package com.tellezo.cloudmeretail.salesReturn.fragment;

import android.net.Uri;

public interface OnFragmentInteractionListener {

    public void onFragmentInteraction(Uri uri);
}
