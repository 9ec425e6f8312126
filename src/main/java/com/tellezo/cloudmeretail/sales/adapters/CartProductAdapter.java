/*
 * Lists subproducts with their quantity, price and line total, and each row holds a nested list of
 * its addons. Every bind builds a fresh LinearLayoutManager and CartedAddonAdapter for the nested
 * RecyclerView, so the addon list matches the subproduct now at that row. A short tap opens
 * AddItemsFragment for the tapped subproduct; long presses do nothing.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.AddItemsFragment;
import com.tellezo.cloudmeretail.sales.models.Subproduct;

import java.text.DecimalFormat;
import java.util.List;

public class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.ViewHolder> {
    Context context;
    List<Subproduct> prouductSubCategoryList;

    public CartProductAdapter(Context context, List<Subproduct> prouductSubCategoryList){
        this.context = context;
        // The list is kept by reference, so the rows follow later changes to it once the adapter
        // is notified.
        this.prouductSubCategoryList=prouductSubCategoryList;
    }


    @Override
    public CartProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carted_product, parent, false);
        CartProductAdapter.ViewHolder vh = new CartProductAdapter.ViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.name.setText(prouductSubCategoryList.get(position).getItemDescription());
        // Concatenating with an empty string turns the item count into text for setText.
        holder.quantity.setText(""+prouductSubCategoryList.get(position).getItemCount());
        // The price string is shown as stored, without formatting.
        holder.retailPrice.setText(prouductSubCategoryList.get(position).getITPRRETLPRICE());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.recyclerAddon.setLayoutManager(manager);
        // A new adapter on each bind replaces the one left over from the holder's previous row.
        CartedAddonAdapter adapter = new CartedAddonAdapter(context,prouductSubCategoryList.get(position).getAddons());
        holder.recyclerAddon.setAdapter(adapter);
        // Tells the nested RecyclerView that its own size does not change when its contents
        // change.
        holder.recyclerAddon.setHasFixedSize(true);
        // The price is parsed from text, so it must be numeric; example: 2 items at "4.25" give
        // 8.5.
        Double subTotal=prouductSubCategoryList.get(position).getItemCount()*Double.parseDouble(prouductSubCategoryList.get(position).getITPRRETLPRICE());
        holder.subTotal.setText(""+subTotal);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (!isLongClick) {
                    FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    // showNow commits the dialog right away instead of scheduling it; the context
                    // cast requires an AppCompatActivity.
                    AddItemsFragment.newInstance(prouductSubCategoryList.get(position)).showNow(supportFragmentManager, "fragment_alert");


                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return prouductSubCategoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name,quantity,retailPrice,subTotal;
        public RecyclerView recyclerAddon;



        private ItemClickListener clickListener;
        public ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.text_invoice_no);
            quantity=itemView.findViewById(R.id.text_customer_name);
            retailPrice=itemView.findViewById(R.id.text_date_time);
            subTotal=itemView.findViewById(R.id.text_discount);
            recyclerAddon=itemView.findViewById(R.id.recycler_addons);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }
        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
        @Override
        public void onClick(View v) {

            // Uses the listener set on each bind and passes the holder's current position.
            clickListener.onClick(v, getPosition(), false);
        }
        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            // Returning true marks the long press as handled, so no short click follows it.
            return true;
        }
    }
    /**
     * Formats with at least one integer digit and exactly two decimals; example: 0.5 gives "0.50"
     * and 3.456 gives "3.46".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
