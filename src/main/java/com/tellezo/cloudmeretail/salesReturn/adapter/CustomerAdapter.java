/*
 * Shows customers in a RecyclerView and narrows them by a typed query. Rows are bound from
 * customerListFiltered, which starts as the very list passed in and is replaced by the filter's
 * results. In name mode the filter matches a query against name or mobile number; in barcode mode
 * it matches against customer id; both ignore case. A tap sends the row's customer to the
 * listener, which is the context itself.
 */
package com.tellezo.cloudmeretail.salesReturn.adapter;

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
    private Context context;
    private List<Customer> customerList;
    private List<Customer> customerListFiltered;
    private CustomerAdapterListener listener;
    private boolean isSearchByBacrode = false;

    public CustomerAdapter(Context context, List<Customer> customerList, boolean isSearchByBacrode) {
        this.context = context;
        this.customerList = customerList;
        this.customerListFiltered = customerList;
        // The context must implement CustomerAdapterListener, or this cast throws
        // ClassCastException when the adapter is created.
        listener = (CustomerAdapterListener) context;
        this.isSearchByBacrode = isSearchByBacrode;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        TextView name;
        TextView email;
        TextView moblie;

        MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.text_name);
            email = (TextView) view.findViewById(R.id.text_email);
            moblie = (TextView) view.findViewById(R.id.text_mob_no);


            // A tap picks the customer of the row as it is shown, filtered or not.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCustomerSelected(customerListFiltered.get(getAdapterPosition()));
                }
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Customer customer = customerListFiltered.get(position);
        holder.name.setText(customer.getName());
        holder.email.setText(customer.getEmail());
        holder.moblie.setText(customer.getTRNNo());
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a query the adapter reports only the matching rows.
        return customerListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the filter's worker thread; customerListFiltered is set only in
                // publishResults.
                List<Customer> result;
                // An empty query restores the full list rather than leaving it empty.
                if (charString.isEmpty()) {
                    result = customerList;
                } else {
                    if (!isSearchByBacrode) {
                        List<Customer> filteredList = new ArrayList<>();
                        for (Customer row : customerList) {
                            // here we are looking for name or phone number match
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getCustMob().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    } else {
                        // Barcode mode tests the query against the customer id, so a typed or
                        // scanned "1002" keeps every customer whose id contains 1002.
                        List<Customer> filteredList = new ArrayList<>();
                        for (Customer row : customerList) {
                            // here we are looking for a customer id match
                            if (row.getCustomerId().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, where replacing the list and calling
                // notifyDataSetChanged redraws every row from the new results.
                customerListFiltered = (ArrayList<Customer>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface CustomerAdapterListener {
        void onCustomerSelected(Customer customer);
    }
}
