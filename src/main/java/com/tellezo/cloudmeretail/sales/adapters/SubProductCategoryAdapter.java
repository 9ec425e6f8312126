/*
 * Lists the sub-products of a category with description, stock, price rounded to two places with
 * an "AED" suffix, and an image, and filters them by description. prouductSubCategoryList is the
 * full source and filterSubproducts is the displayed list; both start as the same reference.
 * Binding and getItemCount read the displayed list, while the filter builds its result from the
 * full one and publishes it back to the displayed list. Tapping a row opens an AddItemsFragment
 * dialog for the sub-product shown there.
 */
package com.tellezo.cloudmeretail.sales.adapters;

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
import com.tellezo.cloudmeretail.sales.fragment.AddItemsFragment;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.utils.DecimalUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SubProductCategoryAdapter extends RecyclerView.Adapter<SubProductCategoryAdapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * The full list, the only source the filter reads from.
     */
    List<Subproduct> prouductSubCategoryList;
    /**
     * The list that binding and getItemCount read, and that publishResults replaces.
     */
    private List<Subproduct> filterSubproducts;

    public SubProductCategoryAdapter(Context context, List<Subproduct> prouductSubCategories) {

        this.context = context;
        prouductSubCategoryList = prouductSubCategories;
        filterSubproducts = prouductSubCategories;
    }

    @Override
    public SubProductCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sub_category, parent, false);
        return new SubProductCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubProductCategoryAdapter.ViewHolder holder, final int position) {


        Log.d("PLU",filterSubproducts.get(position).getStock());
        Log.d("int",""+position);
        holder.name.setText(filterSubproducts.get(position).getItemDescription());
        holder.textStock.setText(filterSubproducts.get(position).getStock());

        // getVat must not be null here, or equals throws.
        if(filterSubproducts.get(position).getVat().equals("0")){
            Log.d("PLU",filterSubproducts.get(position).getPlu());


            // The price comes from getiTPRRETLPRICEEx, rounded to two places by DecimalUtils, with
            // " AED" appended.
            holder.retailPrice.setText(DecimalUtils.round(filterSubproducts.get(position).getiTPRRETLPRICEEx(), 2)+ " AED");
        }else{

            holder.retailPrice.setText(DecimalUtils.round(filterSubproducts.get(position).getiTPRRETLPRICEEx(), 2)+ " AED");
        }
        // The sub-product's image name is appended to a fixed storage base address.
        String image_url = "https://storefront.example/storage/"+ filterSubproducts.get(position).getRestImage();
        Picasso.get()
                .load(image_url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.image);

        // The listener is reset on each bind, so a recycled holder opens the dialog for the row it
        // currently shows.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                if (!isLongClick) {

                    // context must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    FragmentManager fm = ((AppCompatActivity)context).getSupportFragmentManager();
                    // Uses the position captured at bind time to choose the sub-product from the
                    // displayed list.
                    AddItemsFragment alertDialog = AddItemsFragment.newInstance(filterSubproducts.get(position));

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
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores the full list; otherwise rows whose description contains
                // the query, ignoring case, are kept.
                // The list is built here on the filter's worker thread; filterSubproducts is set
                // only in publishResults.
                String charString = constraint.toString();
                List<Subproduct> filteredList;
                if (charString.isEmpty()) {
                    // An empty query reuses the full list's reference rather than a copy.
                    filteredList = prouductSubCategoryList;
                } else {
                    filteredList = new ArrayList<>();
                    for (Subproduct row : prouductSubCategoryList) {

                        // name match
                        if (row.getItemDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }

                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // When the query was empty, values is prouductSubCategoryList itself, so it must
                // be an ArrayList at runtime or this cast throws ClassCastException.
                filterSubproducts = (ArrayList<Subproduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Formats with exactly two decimals and at least one integer digit, for example 7 gives
     * "7.00".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
    /**
     * Looks up the row's views once and routes clicks and long clicks on the row's root view to
     * the ItemClickListener set during binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name;
        public TextView description;
        public TextView retailPrice;
        public TextView textStock;
        public AppCompatImageView image;

        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_invoice_no);
            description = itemView.findViewById(R.id.text_description);
            // The price text goes into the view with id text_date_time in the row layout.
            retailPrice = itemView.findViewById(R.id.text_date_time);
            image = itemView.findViewById(R.id.image_product);
            textStock = itemView.findViewById(R.id.text_stock);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener ic) {
            clickListener = ic;
        }

        @Override
        public void onClick(View view) {

            clickListener.onClick(view, getPosition(), false);

        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }
}
