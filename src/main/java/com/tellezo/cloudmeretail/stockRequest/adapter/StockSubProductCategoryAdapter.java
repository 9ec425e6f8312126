/*
 * Shows the subproducts of a category with description, stock text and a remote image, and narrows
 * them by a search string. It keeps two lists: the full list given to the constructor, and the
 * shown list, which starts as that same list and is replaced by the Filter's publishResults. Rows
 * are read from the shown list, so positions follow the filtered order. A short tap opens
 * AddStockFragment for the subproduct in that row.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.stockRequest.fragment.AddStockFragment;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StockSubProductCategoryAdapter extends RecyclerView.Adapter<StockSubProductCategoryAdapter.ViewHolder>
        implements Filterable {
    /**
     * The list actually displayed, whose size is the row count; it is reassigned only in
     * publishResults on the main thread.
     */
    private List<Subproduct> filterSubproducts;
    /**
     * Full, unfiltered source; every filter pass starts from this list, never from the previous
     * result.
     */
    List<Subproduct> prouductSubCategoryList;

    Context context;

    public StockSubProductCategoryAdapter(Context context, List<Subproduct> prouductSubCategoryList) {
        this.context = context;
        this.prouductSubCategoryList = prouductSubCategoryList;
        this.filterSubproducts = prouductSubCategoryList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_sub_category, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d("int", position + "");

        holder.name.setText(filterSubproducts.get(position).getItemDescription());
        holder.stockUpdate.setText(filterSubproducts.get(position).getStock());

        filterSubproducts.get(position).getVat().equals("0");

        // Picasso loads the image asynchronously into the row and shows the placeholder both while
        // loading and if the load fails.
        Picasso.get()
                .load("http://retail-images.example" + filterSubproducts.get(position).getRestImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.image);

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int getPosition, boolean isLongClick) {
                if (!isLongClick) {
                    // The cast requires the adapter's Context to be an AppCompatActivity.
                    FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                    // Uses the position captured at bind time, so it indexes filterSubproducts as
                    // it stood when the row was bound, and hands that subproduct object to the
                    // dialog.
                    AddStockFragment alertDialog = AddStockFragment.newInstance(filterSubproducts.get(position));
                    alertDialog.show(fm, "fragment_alert");

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterSubproducts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The filter runs on a background thread, so the shown list is assigned only in
                // publishResults.
                List<Subproduct> result;
                // An empty query shows the full list itself again, not a copy of it.
                if (charString.isEmpty()) {
                    result = prouductSubCategoryList;
                } else {
                    List<Subproduct> filteredList = new ArrayList<>();
                    for (Subproduct subproduct : prouductSubCategoryList) {

                        // Case-insensitive substring match on the description: the query "tea"
                        // matches "Green Tea" and "Teapot" but not "Coffee".
                        if (subproduct.getItemDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(subproduct);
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
                // The cast to ArrayList requires the constructor's list to be an ArrayList,
                // because an empty query publishes that list directly; a non-empty query always
                // publishes a new ArrayList.
                filterSubproducts = (ArrayList<Subproduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Formats to exactly two decimals with at least one integer digit, e.g. 12.0 gives "12.00" and
     * 0.125 gives "0.12" under DecimalFormat's default half-even rounding.
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }

    /**
     * Holder that forwards row taps and long taps to the listener set for its current item during
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name,retailPrice,description,stockUpdate;
        private ItemClickListener clickListener;
        public AppCompatImageView image;


        public ViewHolder(View view) {
            super(view);


            name = (TextView) view.findViewById(R.id.text_invoice_no);
            description = (TextView) view.findViewById(R.id.text_description);
            retailPrice = (TextView) view.findViewById(R.id.text_date_time);
            image = (AppCompatImageView) view.findViewById(R.id.image_product);
            stockUpdate = (TextView)view.findViewById(R.id.text_stock);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            // Consuming the long press stops an ordinary click from following it.
            return true;
        }


    }



}
