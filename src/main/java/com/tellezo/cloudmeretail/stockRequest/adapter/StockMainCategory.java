/*
 * Lists main product categories by name for the stock-request flow and opens the subcategory
 * screen for a tapped one. A short tap on a category whose subproduct list is not empty starts
 * StockProductSubCategoryActivity, passing the category name and that list as intent extras. A tap
 * on an empty category does nothing, and a long tap is consumed without any action.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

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
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.stockRequest.StockProductSubCategoryActivity;

import java.io.Serializable;
import java.util.List;

public class StockMainCategory extends RecyclerView.Adapter<StockMainCategory.ViewHolder> {

    Context context;
    List<MainCategory> mainCategoryList;

    public StockMainCategory(Context context, List<MainCategory> mainCategoryList) {
        this.context = context;
        this.mainCategoryList = mainCategoryList;
    }

    @Override
    public StockMainCategory.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_category, parent, false);
        return new StockMainCategory.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(StockMainCategory.ViewHolder holder, final int position) {

        holder.main_title.setText(mainCategoryList.get(position).getName());
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                if (!isLongClick) {
                    // A category with no subproducts opens nothing, so the next screen is only
                    // started with a non-empty list.
                    if (!mainCategoryList.get(clickedPosition).getSubproducts().isEmpty()) {

                        Intent intent = new Intent(context, StockProductSubCategoryActivity.class);
                        // The name is read at the position captured when the row was bound, while
                        // the list is read at the position the tap reports.
                        intent.putExtra("product_name", mainCategoryList.get(position).getName());
                        // The extra is stored as Serializable, so the runtime list object must
                        // implement Serializable or this cast throws ClassCastException.
                        intent.putExtra("subproduct_list", (Serializable) mainCategoryList.get(clickedPosition).getSubproducts());

                        // The activity is started from the adapter's own Context, which is
                        // normally the hosting Activity.
                        context.startActivity(intent);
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
    * Holder whose whole row forwards taps and long taps to the ItemClickListener set during
    * binding; only the title view is looked up from the layout.
    */
   public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView main_title;
        public ImageView icon;
        private ItemClickListener clickListener;


        public ViewHolder(View view) {
            super(view);


            main_title = (TextView) view.findViewById(R.id.text_invoice_no);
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
            // Returning true consumes the long press so no click fires after it.
            return true;
        }


    }

}
