/*
 * Shows the main product categories as RecyclerView rows with their names, and opens the
 * sub-category screen when a category that has sub-products is tapped. onCreateViewHolder inflates
 * each row, and onBindViewHolder fills in the title and attaches a click callback. The ViewHolder
 * passes taps and long presses to that callback along with its adapter position. Only short taps
 * lead anywhere: they start ProductSubCategoryActivity with the category name and its sub-product
 * list as intent extras.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.ProductSubCategoryActivity;
import com.tellezo.cloudmeretail.sales.models.MainCategory;

import java.io.Serializable;
import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {

    /**
     * Used to start the sub-category activity, so it must be able to launch activities.
     */
    Context context;
    /**
     * Holds the caller's list by reference, so changes made to it show up only after a notify
     * call.
     */
    List<MainCategory> mainCategoryList ;

    public MainCategoryAdapter(Context context, List<MainCategory> mainCategories) {

        this.context = context;
        mainCategoryList = mainCategories;
    }

    @Override
    public MainCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row RecyclerView layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainCategoryAdapter.ViewHolder holder, final int position) {


        holder.main_title.setText(mainCategoryList.get(position).getName());
        // The listener is replaced on every bind, so a recycled holder reports to the callback for
        // the row it now shows.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                        if(!isLongClick) {
                            // A category with an empty sub-product list ignores the tap.
                            if(!(mainCategoryList.get(clickedPosition).getSubproducts().isEmpty())) {
                                Intent navigate = new Intent(context, ProductSubCategoryActivity.class);
                                navigate.putExtra("product_name", mainCategoryList.get(position).getName());
                                // putExtra has no List overload, so the list is cast to
                                // Serializable; a list class that is not Serializable throws
                                // ClassCastException here.
                                navigate.putExtra("subproduct_list", (Serializable) mainCategoryList.get(clickedPosition).getSubproducts());
                                context.startActivity(navigate);
                            }

                        }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainCategoryList.size();
    }

    /**
     * The row's root view is registered for both clicks and long clicks, and both are routed to
     * the one ItemClickListener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView main_title;
        public ImageView icon;

        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            main_title =  itemView.findViewById(R.id.text_invoice_no);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener ic) {
            clickListener = ic;
        }

        @Override
        public void onClick(View view) {

            // clickListener is set in onBindViewHolder, which runs before the row is shown and can
            // be tapped.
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
