/*
 * Supplies name suggestions for an autocomplete field from a list of CartedProduct items.
 * getCount, getItem and getView read the products field. ListFilter replaces that field with the
 * prefix matches for each query, taken from dataListAllItems, which is a copy of products made on
 * the first filter run. An empty query gives no suggestions, and a chosen suggestion is turned
 * back into text through convertResultToString.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;

import java.util.ArrayList;
import java.util.List;

public class StockAutocompleteAdapter extends ArrayAdapter<CartedProduct> {
    Context context;
    private List<CartedProduct> dataListAllItems;
    private int itemLayout;
    private List<CartedProduct> products;

    public StockAutocompleteAdapter(Context context, int itemLayout, List<CartedProduct> products) {
        // Rows come from itemLayout, which getView inflates itself.
        super(context, R.layout.searchview_layout, products);
        this.context = context;
        this.products = products;
        this.itemLayout = itemLayout;
    }

    public int getCount() {
        return this.products.size();
    }

    public CartedProduct getItem(int position) {
        Log.d("CustomListAdapter", this.products.get(position).getName());
        return this.products.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated on every call and convertView is ignored; itemLayout must contain
        // textViewName.
        convertView = LayoutInflater.from(this.context).inflate(this.itemLayout, null);
        if (this.products != null && this.products.size() > 0) {
            CartedProduct product = this.products.get(position);
            ((TextView) convertView.findViewById(R.id.textViewName)).setText(product.getName());
        }
        return convertView;
    }

    public Filter getFilter() {
        return new ListFilter(this, this.context);
    }

    public class ListFilter extends Filter {
        StockAutocompleteAdapter stockAutocompleteAdapter;
        Context context;
        private Object lock;

        public ListFilter(StockAutocompleteAdapter stockAutocompleteAdapter, Context context) {
            this.lock = new Object();
            this.stockAutocompleteAdapter = stockAutocompleteAdapter;
            this.context = context;
        }

        protected FilterResults performFiltering(CharSequence constraint) {
            // The first filter keeps a copy of all products to match against, since publishResults
            // replaces products with the matches.
            if (StockAutocompleteAdapter.this.dataListAllItems == null) {
                // Because the copy is made only once, products added to the original list after
                // the first filter are never searched.
                StockAutocompleteAdapter.this.dataListAllItems = new ArrayList(StockAutocompleteAdapter.this.products);
            }
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns an empty list with count 0, so clearing the field
            // empties the suggestions rather than listing every product.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = new ArrayList();
                filterResults.count = 0;
            } else {
                String filterString = constraint.toString().toLowerCase();
                ArrayList<CartedProduct> matchValues = new ArrayList();
                for (CartedProduct product : StockAutocompleteAdapter.this.dataListAllItems) {
                    // Matching is a case-insensitive prefix test, for example "sh" matches "Shirt"
                    // but not "T-Shirt".
                    if (product.getName().toLowerCase().startsWith(filterString)) {
                        matchValues.add(product);
                    }
                }
                filterResults.values = matchValues;
                filterResults.count = matchValues.size();
            }
            return filterResults;
        }

        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            if (filterResults.values != null) {
                StockAutocompleteAdapter.this.products = (ArrayList) filterResults.values;
            } else {
                // A null result leaves products null, and getCount then throws.
                StockAutocompleteAdapter.this.products = null;
            }
            // When there are matches the list is redrawn; when there are none the adapter reports
            // its data as invalidated.
            if (filterResults.count > 0) {
                StockAutocompleteAdapter.this.notifyDataSetChanged();
            } else {
                StockAutocompleteAdapter.this.notifyDataSetInvalidated();
            }
        }

        // A picked suggestion fills the field with the product's name.
        public CharSequence convertResultToString(Object resultValue) {
            return ((CartedProduct) resultValue).getName();
        }
    }
}
