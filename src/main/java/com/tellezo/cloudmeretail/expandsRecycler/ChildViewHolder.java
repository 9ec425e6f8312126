package com.tellezo.cloudmeretail.expandsRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a child row of an ExpandableRecyclerAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * This type keeps no state of its own. It only bounds CVH, so child rows can be bound apart
     * from parent rows.
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
