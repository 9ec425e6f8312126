/*
 * Shows each CopyQueModel in a cart list as a row with its name, unit price, quantity and a
 * two-decimal subtotal. Tapping a row's edit area opens a CartAdjustFragment dialog for that row.
 * The adapter keeps the caller's list itself, so updateCount and removeItemFromCart change that
 * same list and then tell the RecyclerView to redraw. SharedData.isGRN is read on every bind and
 * decides whether rows are priced by cost or by price.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.DecimalUtils;

import java.util.List;

public class QueueCartAdapter extends RecyclerView.Adapter<QueueCartAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor, so each change made here is a change to the caller's
     * list.
     */
    private List<CopyQueModel> stockList;

    /**
     * Must be an AppCompatActivity, because the edit click casts it to one to reach the support
     * fragment manager; any other Context throws ClassCastException on tap.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, quantity, retailPrice, subTotal, addon;
        public RecyclerView recyclerAddon;
        public LinearLayout editCart;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.text_invoice_no);
            quantity = (TextView) view.findViewById(R.id.text_customer_name);
            retailPrice = (TextView) view.findViewById(R.id.text_date_time);
            subTotal = (TextView) view.findViewById(R.id.text_discount);
            addon = (TextView) view.findViewById(R.id.text_addon);
            recyclerAddon = (RecyclerView) view.findViewById(R.id.recycler_addons);
            editCart = (LinearLayout) view.findViewById(R.id.editCart);
        }
    }


    public QueueCartAdapter(Context context, List<CopyQueModel> stockList) {
        this.context = context;
        this.stockList = stockList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carted_product, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Read at bind time, so changing the flag only affects rows bound afterwards. With GRN
        // set, cost is both shown and multiplied; otherwise price is, e.g. quantity 3 at price 2.5
        // gives a subtotal of 7.5.
        if (SharedData.isGRN) {
            holder.name.setText(stockList.get(position).getItemname());
            // A missing price is written back to the model as 0.0, so later reads of it see zero
            // rather than null.
            if (stockList.get(position).getPrice() == null) {
                stockList.get(position).setPrice(0.0);
            }
            holder.retailPrice.setText(String.valueOf(stockList.get(position).getCost()));
            Double total = stockList.get(position).getQty() * stockList.get(position).getCost();
            holder.quantity.setText(String.valueOf(stockList.get(position).getQty()));
            holder.subTotal.setText(roundTwoDecimals(total));
        } else {
            holder.name.setText(stockList.get(position).getItemname());
            if (stockList.get(position).getPrice() == null) {
                stockList.get(position).setPrice(0.0);
            }
            holder.retailPrice.setText(String.valueOf(stockList.get(position).getPrice()));
            Double total = stockList.get(position).getQty() * stockList.get(position).getPrice();
            holder.quantity.setText(String.valueOf(stockList.get(position).getQty()));
            holder.subTotal.setText(roundTwoDecimals(total));
        }
        // The listener keeps the position from this bind, so it stays right only while rows are
        // rebound after any removal.
        holder.editCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                CartAdjustFragment cartAdjustFragment = CartAdjustFragment.newInstance(position, stockList.get(position).getQty());
                cartAdjustFragment.show(fm, "fragment_alert");
            }

        });

    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    /**
     * Passes the value to DecimalUtils.round with two places and turns the result into a string
     * with String.valueOf.
     */
    public String roundTwoDecimals(double d) {
        return String.valueOf(DecimalUtils.round(d, 2));
    }

    /**
     * Rebinding this one row recomputes its subtotal from the new quantity.
     */
    public void updateCount(int position, int quantity) {
        stockList.get(position).setQty(quantity);
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row, not only the removed one, because each click listener holds the position
     * from its own bind and every row after the removed one moves up by one.
     */
    public void removeItemFromCart(int adapterPosition) {
        stockList.remove(adapterPosition);
        notifyDataSetChanged();
    }
}
