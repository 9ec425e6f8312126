/*
 * Backs an expandable list in which each group is a SalesStock item (its description and quantity)
 * and the group's children are the Customer entries from that item's customer array. The
 * constructor copies the given list twice. salesStockList is what the list displays, and
 * originalList, which this class never modifies, is the source that filterData rebuilds from.
 * filterData clears the displayed list, refills it either with every group or with new groups that
 * hold only the matching customers, and then notifies the view. Groups and children use their
 * positions as ids.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.Customer;
import com.tellezo.cloudmeretail.stockRequest.model.SalesStock;

import java.util.ArrayList;

public class SalesStockListAdapter extends BaseExpandableListAdapter {

    private ArrayList<SalesStock> salesStockList;
    private Context context;

    private ArrayList<SalesStock> originalList;

    public SalesStockListAdapter(Context context, ArrayList<SalesStock> salesStockList) {
        this.context = context;
        this.salesStockList = new ArrayList<SalesStock>();
        this.salesStockList.addAll(salesStockList);

        this.originalList = new ArrayList<SalesStock>();
        this.originalList.addAll(salesStockList);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getCustomersArray is cast to ArrayList, so the model must return an ArrayList here; any
        // other List type throws ClassCastException.
        ArrayList<Customer> customerList = (ArrayList<Customer>) salesStockList.get(groupPosition).getCustomersArray();

        return customerList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's index within its group serves as its id, so the id is unique only inside
        // that group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        Customer customer = (Customer) getChild(groupPosition, childPosition);
        // A new row is inflated only when the list passes no view to reuse; the texts are set on
        // every call so that a reused row never shows the previous customer.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_customer, null);
        }

        TextView textName = (TextView) convertView.findViewById(R.id.text_name);
        TextView textEmail = (TextView) convertView.findViewById(R.id.text_email);
        TextView mobNo = (TextView) convertView.findViewById(R.id.text_mob_no);

        textName.setText(customer.getCustName());
        // The quantity string is trimmed before it is shown; a null quantity throws
        // NullPointerException here.
        mobNo.setText(customer.getQty().trim()+ "");

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same ArrayList cast as getChild; the count is the size of the group's current customer
        // list, which after filterData holds only the matches.
        ArrayList<Customer> childList = (ArrayList<Customer>) salesStockList.get(groupPosition).getCustomersArray();
        return childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return salesStockList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return salesStockList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        SalesStock salesStock = (SalesStock) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_view_sales_request, null);
        }

        TextView textItemName = (TextView) convertView.findViewById(R.id.tv_item_name);
        TextView textQty = (TextView) convertView.findViewById(R.id.text_qty);
        textItemName.setText(salesStock.getItemDescription().trim());
        textQty.setText(salesStock.getQty());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Keeps only customers whose name or quantity contains the query
    public void filterData(String queryText) {
            // The query is lower-cased once and each name and quantity is lower-cased before
            // contains is called, so matching ignores case; a null query throws here.
            queryText = queryText.toLowerCase();
            Log.v("MyListAdapter", String.valueOf(salesStockList.size()));
            // Clearing first means every call starts again from originalList rather than narrowing
            // the previous result; an empty query restores every group, including groups that have
            // no customers.
            salesStockList.clear();
            if (queryText.isEmpty()) {
                salesStockList.addAll(originalList);
            }
            else
            {
                for (SalesStock salesStock : originalList){
                    ArrayList<Customer> customerList = (ArrayList<Customer>) salesStock.getCustomersArray();
                    ArrayList<Customer> newCustomerList = new ArrayList<Customer>();
                    for (Customer customer : customerList) {
                        if (customer.getCustName().toLowerCase().contains(queryText) || customer.getQty().toLowerCase().contains(queryText))
                        {
                            newCustomerList.add(customer);
                        }
                    }

                    if (newCustomerList.size() > 0 )
                    {
                        // Matches go into a new SalesStock, so the original objects keep their
                        // full customer lists, and a group with no matches is left out. Example:
                        // the query "ra" against customers "Ravi" and "Anu" gives one group
                        // holding only Ravi.
                        salesStockList.add(new SalesStock(salesStock.getItemDescription(), newCustomerList));
                    }
                }
            }
        Log.v("MyListAdapter", String.valueOf(salesStockList.size()));
        // The expandable list redraws its groups and children from the rebuilt salesStockList.
        notifyDataSetChanged();
    }
}
