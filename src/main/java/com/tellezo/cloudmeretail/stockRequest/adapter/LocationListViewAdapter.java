/*
 * Drives an expandable list in which each group is an item, showing its name and barcode. Each
 * child is one of that item's price entries, showing a location name and its stock on hand beside
 * the item's colour and size. Group counts come from the list passed in, and child counts come
 * from each item's price list. Rows are inflated only when no recycled view is offered, and every
 * bound field is rewritten so a recycled view carries no stale text.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.FilterModel;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.Price;

import java.util.ArrayList;
import java.util.List;

public class LocationListViewAdapter  extends BaseExpandableListAdapter {

    List<StockPriceModel> stockPriceDetails;
    private Context context;
    private List<FilterModel> searchList;
    private List<FilterModel> originalList;

    public LocationListViewAdapter(Context context, List<FilterModel> searchList) {
        this.context = context;
        this.searchList = searchList;

    }

    @Override
    public int getGroupCount() {
        return  searchList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The price list is cast to ArrayList before its size is read, so the item's getPrices
        // must return an ArrayList or this throws ClassCastException.
        return ((ArrayList<Price>)searchList.get(groupPosition).getPrices()).size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return searchList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return searchList.get(groupPosition).getPrices().size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id is its index in searchList and a
        // child's id is its index in the price list.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FilterModel headerTitle = (FilterModel) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout root's layout parameters are not
            // applied. The view is reused on later calls when it is passed back as convertView.
            convertView = infalInflater.inflate(R.layout.locationcatagory_view, null);
        }
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.tv_item_name);
        TextView textBarcode=(TextView)convertView.findViewById(R.id.barcode);

        textBarcode.setText(headerTitle.getBarcode());
        lblListHeader.setText(headerTitle.getItemName());

        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each child maps to the price at childPosition in its group's list. Colour and size are
        // read from the group itself, so every child of a group shows the same colour and size.
        Price price= searchList.get(groupPosition).getPrices().get(childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.stockdetaillist_layout, null);
        }

        TextView stockQty = convertView.findViewById(R.id.qty);
        TextView supCode = convertView.findViewById(R.id.sup_code);

        // Colour and size are written when non-empty and cleared otherwise, so a recycled row
        // does not keep the text of the group it showed before.
        if(!searchList.get(groupPosition).getColor().getColorName().isEmpty()){
            TextView item_color = convertView.findViewById(R.id.mycolor);
            item_color.setText(searchList.get(groupPosition).getColor().getColorName());
        } else {
            ((TextView) convertView.findViewById(R.id.mycolor)).setText("");
        }
        if(!searchList.get(groupPosition).getSize().getName().isEmpty()){
            TextView item_size = convertView.findViewById(R.id.mysize);
            item_size.setText(searchList.get(groupPosition).getSize().getName());
        } else {
            ((TextView) convertView.findViewById(R.id.mysize)).setText("");
        }

        price.getStockOnHand().equals(0);
        // The qty view shows the location name, and the sup_code view shows the stock on hand as
        // text.
        stockQty.setText(price.getLocationName());
        supCode.setText(price.getStockOnHand().toString());
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
         // Returning false makes child rows non-selectable.
         return false;

    }

}
