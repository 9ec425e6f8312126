/*
 * Callback for sending a URI or a new app bar title to its implementer.
 */
package com.tellezo.cloudmeretail.main.fragements;

import android.net.Uri;

public interface OnFragmentInteractionListener
{
    void onFragmentInteraction(Uri uri);

    void onChangeAppbarTitle(String title);
}
