/*
 * Lists cart lines by gross unit price, marks addon lines, and lets the user adjust or remove
 * them. The adapter holds the caller's list itself, so removals and count changes show up in that
 * list too. A line whose parentId is not "0" belongs to a parent line and gets the addon label;
 * removeItemFromCart drops a parent together with those lines. Every short tap opens
 * CartAdjustFragment, with no flag to turn this off.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;

import java.util.Iterator;
import java.util.List;

public class CartBarcodeAdapter extends RecyclerView.Adapter<CartBarcodeAdapter.ViewHolder> {
    private Context context;
    private List<CartedProduct> cartedProducts;

    public CartBarcodeAdapter(Context context, List<CartedProduct> cartedProducts){
        this.context = context;
        this.cartedProducts=cartedProducts;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carted_product, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (!cartedProducts.get(position).getParentId().equals("0")){
            holder.addon.setVisibility(View.VISIBLE);
        } else {
            holder.addon.setVisibility(View.GONE);
        }
        holder.name.setText(cartedProducts.get(position).getName());
        holder.quantity.setText(""+cartedProducts.get(position).getCount());
        // Unlike CartAdapter, this shows the gross price and the total as raw doubles without
        // rounding; example: count 2 at 11.5 gives 23.0.
        holder.retailPrice.setText(""+cartedProducts.get(position).getPrice());
        Double subTotal=cartedProducts.get(position).getCount()*cartedProducts.get(position).getPrice();
        holder.subTotal.setText(""+subTotal);
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (!isLongClick) {
                    // The cast requires the adapter's context to be an AppCompatActivity; the row
                    // index is the holder's current position, not the one that was bound.
                    FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    CartAdjustFragment.newInstance(position, cartedProducts.get(position).getCount()).show(supportFragmentManager, "fragment_alert");
                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return cartedProducts.size();
    }

    public void removeItemFromCart(int position) {
        if (cartedProducts.get(position).getParentId().equals("0")) {
            // The id is captured before removal so the loop below can match the parent's addon
            // lines by parentId.
            String id = cartedProducts.get(position).getId();
            cartedProducts.remove(position);

            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is walked.
            Iterator<CartedProduct> iter = cartedProducts.iterator();
            while (iter.hasNext()) {
                if (iter.next().getParentId().equals(id))
                    iter.remove();
            }
            // The count and positions of the removed rows vary, so the whole list is refreshed.
            notifyDataSetChanged();
        } else {
            cartedProducts.remove(position);
            notifyDataSetChanged();

        }
    }
    public void updateCount(int itemPosition, int updatedCount) {
        cartedProducts.get(itemPosition).setCount(updatedCount);
        // Only this row is redrawn; its total is recomputed from the new count when it binds.
        notifyItemChanged(itemPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView name,quantity,retailPrice,subTotal;
        TextView addon;
        RecyclerView recyclerAddon;



        private ItemClickListener clickListener;
        ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.text_invoice_no);
            quantity=itemView.findViewById(R.id.text_customer_name);
            retailPrice=itemView.findViewById(R.id.text_date_time);
            subTotal=itemView.findViewById(R.id.text_discount);
            addon=itemView.findViewById(R.id.text_addon);
            recyclerAddon=itemView.findViewById(R.id.recycler_addons);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }
        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
        @Override
        public void onClick(View v) {

            // Uses the listener set on each bind, so the holder must be bound before it is tapped.
            clickListener.onClick(v, getPosition(), false);
        }
        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            // Returning true consumes the long press, so no short click follows it.
            return true;
        }
    }
}
