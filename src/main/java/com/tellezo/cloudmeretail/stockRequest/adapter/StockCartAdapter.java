/*
 * Lists stock-request cart lines in a RecyclerView, showing each line's name and quantity, and
 * lets the owning screen change or drop lines in the list it passed in. When the adapter was built
 * with fromCart true, a short tap on a row opens StockRequestAdjustFragment with that row's
 * position and current quantity, and updateCount writes a new quantity back into the same list.
 * removeItemFromCart treats a line whose parent flag is "0" as a main product and also drops every
 * line flagged with that product's barcode.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.stockRequest.fragment.StockRequestAdjustFragment;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class StockCartAdapter extends RecyclerView.Adapter<StockCartAdapter.ViewHolder> {

    /**
     * Row holder whose whole row forwards both taps and long taps to one ItemClickListener, with
     * the boolean flag telling them apart; onBindViewHolder sets that listener, so it must run
     * before a row is tapped.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name,retailPrice,subTotal,quantity,addon;
        private ItemClickListener clickListener;
        public RecyclerView recyclerAddon;



        public ViewHolder(View view) {
            super(view);


            name = (TextView) view.findViewById(R.id.text_invoice_no);
            quantity = (TextView) view.findViewById(R.id.text_customer_name);
            retailPrice = (TextView) view.findViewById(R.id.text_date_time);
            subTotal = (TextView) view.findViewById(R.id.text_discount);
            addon = (TextView) view.findViewById(R.id.text_addon);
            recyclerAddon = (RecyclerView) view.findViewById(R.id.recycler_addons);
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
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }


    }

    /**
     * The caller's own list is kept by reference, so removals and quantity changes made here are
     * seen by whoever else holds it.
     */
    List<CopyQueModel> cartedProducts;
    Context context;
    /**
     * Unboxed in the click handler, so it must not be null; false makes short taps do nothing.
     */
    Boolean fromCart;

    public StockCartAdapter(Context context, List<CopyQueModel> cartedProducts, Boolean fromCart) {
        this.context = context;
        this.cartedProducts = cartedProducts;
        this.fromCart = fromCart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carted_product, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only the name and quantity views are filled here; the price, subtotal, addon and nested
        // list views keep whatever the layout gives them.
        holder.name.setText(cartedProducts.get(position).getEnarName());
        Log.d("qtyname", cartedProducts.get(position).getEnarName());
        // Appending "" turns the quantity into a CharSequence, so setText shows the number instead
        // of treating an int as a string resource id.
        holder.quantity.setText(cartedProducts.get(position).getQty() + "");

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (!isLongClick) {
                    if (fromCart){
                        // The cast requires the adapter's Context to be an AppCompatActivity; the
                        // position handed to the dialog is the one the tap reports.
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        StockRequestAdjustFragment alertDialog = StockRequestAdjustFragment.newInstance(position,cartedProducts.get(position).getQty());
                        alertDialog.show(fm, "fragment_alert");
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return cartedProducts.size();
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, e.g. 3.456 gives "3.46"
     * and 0.5 gives "0.50".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }

    /**
     * For [A(flag "0", barcode "111"), B(flag "111"), C(flag "0")], removing position 0 leaves
     * only C, while removing position 1 (B, an addon) leaves A and C.
     */
    public void removeItemFromCart(int position) {
        // Removing all the addons of Product
        if (cartedProducts.get(position).getParentFlag().equals("0")) {
            // The barcode is read before the removal because afterwards that position holds a
            // different line.
            String itemBarcode = cartedProducts.get(position).getItemBarcode();
            cartedProducts.remove(position);

            // Removing through the iterator avoids the ConcurrentModificationException that
            // calling list.remove inside a for-each loop would raise.
            Iterator<CopyQueModel> iter = cartedProducts.iterator();
            while (iter.hasNext()) {
                CopyQueModel cartProduct = iter.next();
                if (cartProduct.getParentFlag().equals(itemBarcode)) {
                    iter.remove();
                }
            }
            // A full refresh is used because several, possibly non-adjacent, rows can vanish at
            // once.
            notifyDataSetChanged();
        }
        // Removing the Addon Itself
        else {
            cartedProducts.remove(position);
            notifyDataSetChanged();
        }
    }

    public void updateCount(int position, int count){

        cartedProducts.get(position).setQty(count);
        // Only that one row is rebound, which is enough since the row count does not change.
        notifyItemChanged(position);

    }


}
