/*
 * Keeps one flat list in which each parent's wrapper is followed by its children while that parent
 * is expanded, and drives the RecyclerView from it. The row type comes from whether the list entry
 * is a ParentWrapper, onCreateViewHolder picks the subclass factory by that type, and
 * onBindViewHolder unwraps parents before handing them on. Taps on parent rows splice the children
 * into or out of the list and report the exact ranges so RecyclerView can animate them.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows parent rows, each followed by its children while it is expanded. A tap on a parent row
 * expands or collapses it. The positions handed to the bind methods are adapter positions.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends RecyclerView.ViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * ParentWrapper rows, each followed by its child items while it is expanded.
     */
    private List<Object> mItemList;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mItemList = ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only parent holders get a click listener; child rows do nothing on tap.
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        final PVH parentViewHolder = onCreateParentViewHolder(viewGroup);
        parentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not bind time, because toggles above this row
                // shift it.
                toggle(parentViewHolder.getAdapterPosition());
            }
        });
        return parentViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            // The casts hold because getItemViewType uses the same instanceof test that chose
            // which factory made the holder.
            onBindParentViewHolder((PVH) holder, position, ((ParentWrapper) item).getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Example: a collapsed parent at 2 with 3 children inserts them at 3 to 5, then rebinds from 6
     * to the end; collapsing it again removes 3 to 5 and rebinds from 3.
     */
    private void toggle(int parentPosition) {
        ParentWrapper parentWrapper = (ParentWrapper) mItemList.get(parentPosition);
        List<?> children = parentWrapper.getChildItemList();
        int firstChild = parentPosition + 1;
        if (parentWrapper.isExpanded()) {
            mItemList.subList(firstChild, firstChild + children.size()).clear();
            notifyItemRangeRemoved(firstChild, children.size());
        } else {
            mItemList.addAll(firstChild, children);
            notifyItemRangeInserted(firstChild, children.size());
        }
        // The flag is flipped only after the list has changed, so the test above sees the state
        // from before the tap.
        parentWrapper.setExpanded(!parentWrapper.isExpanded());
        // the rows below have moved: bind them again so that each is given its new position
        int below = parentWrapper.isExpanded() ? firstChild + children.size() : firstChild;
        notifyItemRangeChanged(below, mItemList.size() - below);
    }
}
