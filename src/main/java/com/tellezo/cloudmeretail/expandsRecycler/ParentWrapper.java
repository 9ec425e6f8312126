package com.tellezo.cloudmeretail.expandsRecycler;

import java.util.List;

/**
 * Holds a parent item in the adapter's flattened list together with whether its children are
 * shown at the moment.
 */
class ParentWrapper {

    private ParentListItem mParentListItem;
    /**
     * This starts false whatever isInitiallyExpanded says, and changes only through setExpanded.
     */
    private boolean mExpanded;

    public ParentWrapper(ParentListItem parentListItem) {
        mParentListItem = parentListItem;
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isInitiallyExpanded() {
        return mParentListItem.isInitiallyExpanded();
    }

    /**
     * This returns the parent item's own list, so the adapter's row count relies on its size
     * staying fixed while expanded.
     */
    public List<?> getChildItemList() {
        return mParentListItem.getChildItemList();
    }
}
