/*
 * Flattens parent items into the single list an expandable recycler displays. Each parent is
 * wrapped in a ParentWrapper. When a parent reports that it starts expanded, the wrapper is marked
 * expanded and its children are added right after it.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import java.util.ArrayList;
import java.util.List;

class ExpandableRecyclerAdapterHelper {

    public static List<Object> generateParentChildItemList(List<? extends ParentListItem> parentItemList) {
        List<Object> parentWrapperList = new ArrayList<>();
        ParentWrapper parentWrapper;
        int parentListItemCount = parentItemList.size();

        for (int i = 0; i < parentListItemCount; i++) {
            ParentListItem parentListItem = parentItemList.get(i);
            parentWrapper = new ParentWrapper(parentListItem);
            parentWrapperList.add(parentWrapper);

            // Collapsed parents add only their wrapper. For example, parent A (expanded, children
            // a1 and a2) and parent B (collapsed) give [A, a1, a2, B].
            if (parentWrapper.isInitiallyExpanded()) {
                parentWrapper.setExpanded(true);
                int childListItemCount = parentWrapper.getChildItemList().size();
                for (int j = 0; j < childListItemCount; j++) {
                    parentWrapperList.add(parentWrapper.getChildItemList().get(j));
                }
            }
        }

        return parentWrapperList;
    }

}
