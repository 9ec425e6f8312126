/*
 * Lists an item's stock across locations, showing the location name, retail price and stock on
 * hand in each row. Rows with no positive stock stay in the list, but their three text views are
 * hidden. Rows with stock make the views visible again, so a recycled view does not keep the
 * hidden state of an earlier row.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;

import java.util.List;

public class OtherLocationAdapter extends RecyclerView.Adapter<OtherLocationAdapter.MyViewHolder> {

    private List<StockPriceModel> priceModel;
    Context context;

    public OtherLocationAdapter(Context context, List<StockPriceModel> priceModel) {
        this.priceModel = priceModel;
        this.context=context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView stock, price,location;

        public MyViewHolder(View view) {
            super(view);

            location = view.findViewById(R.id.location);
            stock = view.findViewById(R.id.qty);
            price = view.findViewById(R.id.price);

        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_list_layout, parent, false);
        return new MyViewHolder(itemview);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A stock of 0 or below hides the row's texts without clearing them. A stock of 5 shows
        // all three views with the location name, the price and the stock.
        if (priceModel.get(position).getStockOnHand() <= 0) {
            holder.stock.setVisibility(View.GONE);
            holder.location.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
        }

        else {
            holder.stock.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(priceModel.get(position).getLocation().getLocationName());
            holder.price.setText(String.valueOf(priceModel.get(position).getRetlPrice()));
            holder.stock.setText(String.valueOf(priceModel.get(position).getStockOnHand()));
        }


    }

    @Override
    public int getItemCount() {
        // The count includes rows with no stock, so they still take a position in the list while
        // their texts are hidden.
        return priceModel.size();
    }
}
