/*
 * Callback for a click on a view at a position, flagging long clicks.
 */
package com.tellezo.cloudmeretail;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
