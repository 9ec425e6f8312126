/*
 * Lists product variants one row per StockTypeModel, showing barcode, retail price, size, colour,
 * location and stock on hand. A variant with no stock keeps its row but has every text and the
 * divider view hidden. A stocked variant gets all its views made visible again and filled, so the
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
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.StockTypeModel;

import java.util.List;

public class UserLocationVarientAdapter extends RecyclerView.Adapter<UserLocationVarientAdapter.VarientViewHolder> {


    public class VarientViewHolder extends RecyclerView.ViewHolder{
        TextView loc,qty,price,size,color,itemcode;
        /**
         * Separate view inside the row layout, hidden and shown together with the texts.
         */
        View view;

        public VarientViewHolder(View itemView) {
            super(itemView);

            loc = (TextView)itemView.findViewById(R.id.loc);
            qty = (TextView)itemView.findViewById(R.id.stock);
            price = (TextView)itemView.findViewById(R.id.price);
            size = (TextView)itemView.findViewById(R.id.size);
            color = (TextView)itemView.findViewById(R.id.color);
            itemcode = (TextView)itemView.findViewById(R.id.itemCode);
            view = (View)itemView.findViewById(R.id.myview);

        }
    }

    List<StockTypeModel> varientList;

    Context context;

    public UserLocationVarientAdapter(Context context, List<StockTypeModel> varientList) {

        this.varientList = varientList;
        this.context = context;
    }


    @Override
    public VarientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_location_layout, parent, false);
        return new VarientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VarientViewHolder holder, int position) {

        // intValue() drops any fraction before the comparison, so a fractional stock below 1, such
        // as 0.5, counts as zero and hides the row, as does any negative value.
        if(varientList.get(position).getStockOnHand().intValue()<=0){
            holder.itemcode.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.size.setVisibility(View.GONE);
            holder.qty.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.color.setVisibility(View.GONE);
            holder.loc.setVisibility(View.GONE);
        }
        else {
            // Every view is made visible again because a recycled holder may still carry the GONE
            // state left by a zero-stock variant.
            holder.color.setVisibility(View.VISIBLE);
            holder.itemcode.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.qty.setVisibility(View.VISIBLE);
            holder.size.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.loc.setVisibility(View.VISIBLE);

            holder.itemcode.setText(varientList.get(position).getItemBarcode());
            // toString() on the boxed price and stock values gives text for setText, so both
            // values must be non-null here.
            holder.price.setText(varientList.get(position).getRetlPrice().toString());
            holder.size.setText(varientList.get(position).getSizeName());
            holder.color.setText(varientList.get(position).getColourName());
            holder.loc.setText(varientList.get(position).getLocationName());
            holder.qty.setText(varientList.get(position).getStockOnHand().toString());

        }
    }

    @Override
    public int getItemCount() {
        return varientList.size();
    }
}
