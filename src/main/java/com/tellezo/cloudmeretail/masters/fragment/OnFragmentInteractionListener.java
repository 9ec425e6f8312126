package com.tellezo.cloudmeretail.masters.fragment;

import android.net.Uri;

/**
 * Callback contract for fragments that report an interaction to their host as a Uri.
 */
public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);
}
