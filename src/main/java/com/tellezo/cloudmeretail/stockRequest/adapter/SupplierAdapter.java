/*
 * Lists suppliers with a searchable name. On a tap it records the chosen supplier in the static
 * SharedStockData state, starts a RetrofitRepository request for that supplier's id and closes the
 * selection screen. SharedStockData.isPending chooses between the pending path (supplier slot,
 * getPending) and the history path (supplierHistory slot, getHistory), so that flag must be set
 * before the list is tapped. The Context must be a SupplierSelectActivity, because the click
 * handler casts it to finish that screen.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.SupplierSelectActivity;
import com.tellezo.cloudmeretail.stockRequest.model.Supplier;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Full supplier list and the base for every filter pass.
     */
    private List<Supplier> supplierList;
    /**
     * Currently shown suppliers; starts as the same list as supplierList and is replaced by
     * publishResults.
     */
    private List<Supplier> supplierListFiltered;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, email;
        public TextView moblie;
        public ConstraintLayout cardView;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.text_name);
            email = view.findViewById(R.id.text_email);
            moblie = view.findViewById(R.id.text_mob_no);
            cardView = view.findViewById(R.id.card_view);
            // The row's own click listener does nothing; selection is handled by the card view's
            // listener set in onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    public SupplierAdapter(Context context, List<Supplier> supplierList) {
        this.context = context;
        this.supplierList = supplierList;
        this.supplierListFiltered = supplierList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The supplier is taken from the filtered list, so after a search each row position maps
        // to the supplier actually shown.
        final Supplier supplier = supplierListFiltered.get(position);
        holder.name.setText(supplier.getSupplierName());
        // The email view shows getName(), which is also the field the search matches.
        holder.email.setText(supplier.getName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag picks which shared slot is written and which request is made;
                // the other slot keeps its earlier value.
                if(SharedStockData.isPending){
                    SharedStockData.supplier = supplier;
                    // The id is read back from the shared field that was just written, so it
                    // equals supplier.getId().
                    RetrofitRepository.getPending(SharedStockData.supplier.getId(),"","");
                    ((SupplierSelectActivity)context).finish();
                }else {
                    SharedStockData.supplierHistory = supplier;
                    RetrofitRepository.getHistory(SharedStockData.supplierHistory.getId(),"","");
                    ((SupplierSelectActivity)context).finish();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return supplierListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the worker thread; only publishResults assigns supplierListFiltered.
                List<Supplier> result;
                // An empty query shows the full supplier list again.
                if (charString.isEmpty()) {
                    result = supplierList;
                } else {
                    List<Supplier> filteredList = new ArrayList<>();
                    for (Supplier supplier : supplierList) {

                        // Matches case-insensitively on getName() rather than on
                        // getSupplierName(), e.g. the query "ab" matches a supplier whose
                        // getName() is "Abc".
                        if (supplier.getName().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(supplier);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Casting to ArrayList requires the constructor's list to be an ArrayList, because
                // an empty query publishes that list directly.
                supplierListFiltered = (ArrayList<Supplier>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface SupplierAdapterListener {
        void onSupplierSelected(Supplier supplier);
    }
}
