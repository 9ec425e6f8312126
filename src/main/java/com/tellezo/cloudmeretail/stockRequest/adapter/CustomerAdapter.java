/*
 * Lists customers with name, email and TRN number, and filters them by a typed query. The full
 * list and the shown list start as the same reference. The filter's worker-side step builds the
 * result, and its UI-side step swaps that result in and refreshes, so binding and item count both
 * read the shown list. The constructor flag fixes whether a query matches on name and mobile or on
 * customer id.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.models.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> implements Filterable {


    private CustomerAdapterListener listener;
    private List<Customer> customerList;
    private List<Customer> customerListFiltered;
    private Context context;
    /**
     * Set once in the constructor: true makes the filter match on customer id, and false makes it
     * match on name or mobile number.
     */
    private boolean isSearchByBacrode;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, email,moblie;

        public ImageView thumbnail;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_name);
            email = view.findViewById(R.id.text_email);
            moblie = view.findViewById(R.id.text_mob_no);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            });
        }
    }


    /**
     * The context is cast to CustomerAdapterListener, so passing a context that does not implement
     * it throws ClassCastException here.
     */
    public CustomerAdapter(Context context, List<Customer> customerList, boolean isSearchByBacrode) {
        this.context = context;
        this.customerList = customerList;
        this.customerListFiltered = customerList;
        this.listener = ((CustomerAdapterListener) context);
        this.isSearchByBacrode = isSearchByBacrode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Customer customer = customerListFiltered.get(position);
        holder.name.setText(customer.getName());
        holder.email.setText(customer.getEmail());
        // The moblie view is given the TRN number, not a mobile number.
        holder.moblie.setText(customer.getTRNNo());


    }

    @Override
    public int getItemCount() {
        return customerListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Matching is a case-insensitive substring test: the query "ab" keeps a row whose name
            // is "CAB1". An empty query returns the full list itself rather than a copy, which
            // restores every row.
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the worker thread; only publishResults assigns customerListFiltered.
                List<Customer> result;
                if (charString.isEmpty()) {
                    result = customerList;
                } else if (!isSearchByBacrode) {
                    List<Customer> filteredList = new ArrayList<>();
                    for (Customer row : customerList) {
                        // A row is kept when either its name or its mobile number contains the
                        // query, so a digit query can match mobiles while a letter query matches
                        // names.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getCustMob().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                } else {
                    List<Customer> filteredList = new ArrayList<>();
                    for (Customer row : customerList) {
                        // In barcode mode only the customer id is tested, with the same
                        // case-insensitive substring rule.
                        if (row.getCustomerId().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigns the result on the UI thread.
                customerListFiltered = (ArrayList) filterResults.values;
                // Every row is redrawn because the shown list may change in both size and order at
                // once.
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback type that the hosting context must implement, since the constructor casts the
     * context to it.
     */
    public interface CustomerAdapterListener {
        void onCustomerSelected(Customer customer);
    }
}
