/*
 * Contract for a parent row: it supplies its children and says whether it starts expanded, which
 * decides if those children are inserted up front.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import java.util.List;

public interface ParentListItem {

    public List<?> getChildItemList();

    public boolean isInitiallyExpanded();
}
