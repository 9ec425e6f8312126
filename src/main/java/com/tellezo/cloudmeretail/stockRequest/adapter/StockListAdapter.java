/*
 * Shows one row per price entry of the normal stock type inside a MainStockList, with that entry's
 * location name, retail price and stock on hand. The price list is taken once in the constructor,
 * so the rows follow that list object rather than whatever the MainStockList later returns from
 * getNormal().
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.StockTypeModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockLocationModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.StockViewHolder> {

    private MainStockList allStock;
    private StockTypeModel stockType;
    /**
     * Row source and row count: the price list of allStock.getNormal(), fixed at construction.
     */
    private List<StockPriceModel> stockPriceModel;
    /**
     * Scratch field overwritten on every bind, so it only ever holds the location of the last row
     * bound.
     */
    private StockLocationModel locationDetails;


    public StockListAdapter(MainStockList allStock) {
        this.allStock = allStock;
        this.stockType = allStock.getNormal();
        this.stockPriceModel = stockType.getPrices();

    }
    public class StockViewHolder extends RecyclerView.ViewHolder{
        TextView loc,qty,price,item;
        public StockViewHolder(View itemView) {
            super(itemView);
            loc = (TextView)itemView.findViewById(R.id.location);
            qty = (TextView)itemView.findViewById(R.id.qty);
            price = (TextView)itemView.findViewById(R.id.price);
            item = (TextView)itemView.findViewById(R.id.item_name);

        }
    }

    @Override
    public StockListAdapter.StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_list_layout, parent, false);
        return new StockListAdapter.StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockListAdapter.StockViewHolder holder, int position) {

        locationDetails = stockPriceModel.get(position).getLocation();
        // String.valueOf turns the numeric price and stock into text so setText does not read them
        // as resource ids.
        holder.price.setText(String.valueOf(stockPriceModel.get(position).getRetlPrice()));
        holder.loc.setText(locationDetails.getLocationName());
        holder.qty.setText(String.valueOf(stockPriceModel.get(position).getStockOnHand()));

    }

    @Override
    public int getItemCount() {
        return stockPriceModel.size();
    }

}
