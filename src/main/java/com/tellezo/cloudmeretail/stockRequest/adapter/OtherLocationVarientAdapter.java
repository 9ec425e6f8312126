/*
 * Shows one RecyclerView row per StockTypeModel entry, giving barcode, retail price, size, colour,
 * location name and stock on hand. onCreateViewHolder inflates the row and VarientViewHolder looks
 * up its views once. onBindViewHolder then either hides every view in the row or shows and fills
 * them all, depending on stock on hand. The adapter keeps the list reference it is given, so later
 * changes to that list appear only after the caller notifies the adapter.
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

public class OtherLocationVarientAdapter extends RecyclerView.Adapter<OtherLocationVarientAdapter.VarientViewHolder> {
    List<StockTypeModel> myvarientList;
    Context context;

    public OtherLocationVarientAdapter(Context c, List<StockTypeModel> myvarientList) {
        this.myvarientList = myvarientList;
        this.context = c;
    }

    @Override
    public VarientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_location_layout
                , parent, false);
        return new OtherLocationVarientAdapter.VarientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VarientViewHolder holder, int position) {

        // Rows with zero or negative stock are still counted by getItemCount but have all seven
        // views set to GONE. Holders are recycled, so the else branch has to set every view back
        // to VISIBLE; without it, a row reused from a zero-stock entry would stay hidden. If stock
        // on hand can hold a fraction, intValue drops it, so 0.5 counts as 0 and the row is
        // hidden.
        if(myvarientList.get(position).getStockOnHand().intValue()<= 0){
            holder.itemcode.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.size.setVisibility(View.GONE);
            holder.qty.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.color.setVisibility(View.GONE);
            holder.loc.setVisibility(View.GONE);

        }else {
            holder.color.setVisibility(View.VISIBLE);
            holder.itemcode.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.qty.setVisibility(View.VISIBLE);
            holder.size.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.loc.setVisibility(View.VISIBLE);

            holder.itemcode.setText(myvarientList.get(position).getItemBarcode());
            // String.valueOf makes sure the CharSequence overload of setText is used; a boxed or
            // int number passed directly would be read as a string resource id.
            holder.price.setText(String.valueOf(myvarientList.get(position).getRetlPrice()));
            holder.size.setText(myvarientList.get(position).getSizeName());
            holder.color.setText(myvarientList.get(position).getColourName());
            holder.loc.setText(myvarientList.get(position).getLocationName());
            // Same reason as for price: the stock value is turned into text before it reaches
            // setText.
            holder.qty.setText(String.valueOf(myvarientList.get(position).getStockOnHand()));
        }

    }

    @Override
    public int getItemCount() {
        return myvarientList.size();
    }

    /**
     * Caches the row's six text views and the extra view; the ids must exist in
     * user_location_layout, otherwise the fields are null and the visibility calls in
     * onBindViewHolder throw.
     */
    public class VarientViewHolder extends RecyclerView.ViewHolder {

        TextView itemcode, price, qty, size, color,loc;
        View view;

        public VarientViewHolder(View v) {
            super(v);
            loc =(TextView) v.findViewById(R.id.loc);
            qty = (TextView) v.findViewById(R.id.stock);
            price = (TextView) v.findViewById(R.id.price);
            size = (TextView) v.findViewById(R.id.size);
            color= (TextView) v.findViewById(R.id.color);
            itemcode = (TextView) v.findViewById(R.id.itemCode);
            view = v.findViewById(R.id.myview);
        }
    }
}
