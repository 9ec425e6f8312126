/*
 * A single no-argument callback through which a fragment notifies its host.
 */
package com.tellezo.cloudmeretail.sales.fragment;

public interface OnFragmentInteractionListener {
   
    void onFragmentInteraction();
}
