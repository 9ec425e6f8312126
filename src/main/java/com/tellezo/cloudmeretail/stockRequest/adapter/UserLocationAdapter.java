/*
 * Lists stock-on-hand entries by location, showing the location name, retail price and stock
 * count, and hides the texts of entries that hold no stock. Every entry still gets a row, so the
 * item count is always the full list size.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;

import java.util.List;

public class UserLocationAdapter extends RecyclerView.Adapter<UserLocationAdapter.MyViewHolder> {


    private List<StockPriceModel> priceModel;

   public UserLocationAdapter(Context context, List<StockPriceModel> priceModel) {
        this.priceModel = priceModel;
        this.context = context;
    }
    Context context;

    @Override
    public UserLocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iv = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_list_layout, parent, false);
        return new UserLocationAdapter.MyViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(UserLocationAdapter.MyViewHolder holder, int position) {

        // Zero or negative stock hides all three texts, but the row keeps its slot in the list.
        if(priceModel.get(position).getStockOnHand()<=0){
            holder.stock.setVisibility(View.GONE);
            holder.location.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);

        }else {

            // Visibility is reset because holders are recycled: a holder hidden for an empty entry
            // would otherwise stay hidden when it is reused for a stocked one.
            holder.stock.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.location.setVisibility(View.VISIBLE);

            holder.location.setText(priceModel.get(position).getLocation().getLocationName());
            holder.price.setText(String.valueOf(priceModel.get(position).getRetlPrice()));
            // For an entry with stock 5 the row shows its location name, its price and "5"; for
            // stock 0 only a blank row remains.
            holder.stock.setText(String.valueOf(priceModel.get(position).getStockOnHand()));

        }

    }

    @Override
    public int getItemCount() {
        return priceModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView stock, price,location;

        public MyViewHolder(View view) {
            super(view);

            location = (TextView) view.findViewById(R.id.location);
            stock = (TextView) view.findViewById(R.id.qty);
            price = (TextView) view.findViewById(R.id.price);


        }


    }
}
