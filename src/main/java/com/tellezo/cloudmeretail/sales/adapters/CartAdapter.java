/*
 * Lists cart lines with their pre-tax unit price and line total, and lets the user adjust or
 * remove them. The adapter works on the very list passed to its constructor, so removals and count
 * changes also change the caller's list. Parent lines carry parentId "0" and addon lines carry
 * their parent's id, which removeItemFromCart uses to drop a parent's addons along with it. A
 * short tap opens CartAdjustFragment for the line only when the adapter was built with fromCart
 * set.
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
import com.tellezo.cloudmeretail.utils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    Context context;
    List<CartedProduct> cartedProducts;
    /**
     * When false, taps do nothing; when true, the context must be an AppCompatActivity, since the
     * click handler casts it.
     */
    Boolean fromCart;
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name,quantity,retailPrice,subTotal;
        public  TextView addon;
        public RecyclerView recyclerAddon;



        private ItemClickListener clickListener;
        public ViewHolder(View itemView) {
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
        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
        @Override
        public void onClick(View v) {

            // Forwards to the listener set in onBindViewHolder, so a holder must be bound before
            // it is tapped; getPosition gives the holder's current row.
            clickListener.onClick(v, getPosition(), false);
        }
        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no short click follows it.
            clickListener.onClick(v, getPosition(), true);
            return true;
        }
    }

    public CartAdapter(Context context, List<CartedProduct> cartedProducts, Boolean fromCart){
        this.context = context;
        this.cartedProducts=cartedProducts;
        this.fromCart=fromCart;
    }


    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carted_product, parent, false);
        CartAdapter.ViewHolder vh = new CartAdapter.ViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.name.setText(cartedProducts.get(position).getName());
        holder.quantity.setText(""+cartedProducts.get(position).getCount());
        holder.retailPrice.setText(roundTwoDecimals(cartedProducts.get(position).getTaxLessPrice()));
        // Example: count 3 at a pre-tax price of 10.0 gives a line total of 30.0, which is then
        // shown rounded to two places.
        Double subTotal=cartedProducts.get(position).getCount()*cartedProducts.get(position).getTaxLessPrice();
        holder.subTotal.setText(roundTwoDecimals(subTotal));


        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // Long presses are ignored; the position here is the holder's current row from
                // getPosition, which shadows the position that was bound.
                if (!isLongClick) {

                if(fromCart) {


                    FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

                    // The dialog is given the row index and the line's current count.
                    CartAdjustFragment.newInstance(position, cartedProducts.get(position).getCount()).show(supportFragmentManager, "fragment_alert");

                    }
                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return cartedProducts.size();
    }

    public String roundTwoDecimals(double d) {
        return String.valueOf(DecimalUtils.round(d,2));
    }


    public void removeItemFromCart(int position) {
        if (cartedProducts.get(position).getParentId().equals("0")) {
            // The id is read before removal so that the loop below can still match the parent's
            // addon lines.
            String id = cartedProducts.get(position).getId();
            cartedProducts.remove(position);

            // Removing through the iterator lets lines be dropped while the list is walked,
            // without a ConcurrentModificationException. Example: removing parent A also removes
            // every line whose parentId is A, wherever it sits.
            Iterator<CartedProduct> iter = cartedProducts.iterator();
            while (iter.hasNext()) {
                if (iter.next().getParentId().equals(id))
                    iter.remove();
            }
            // The whole list is refreshed because the number and positions of the removed rows
            // vary.
            notifyDataSetChanged();
        }else {
            cartedProducts.remove(position);
            notifyDataSetChanged();

        }
    }

    public void updateCount(int itemPosition,int updatedCount) {
        cartedProducts.get(itemPosition).setCount(updatedCount);
        // Only the count changes, so only this row is redrawn; its line total is recomputed when
        // it binds.
        notifyItemChanged(itemPosition);
    }
}
