/*
 * Binds a list of AcceptedStockHistoryDetail records into read-only rows. Each row shows the item
 * description, the ordered (PO) quantity, the received (GRN) quantity, and the excess and shortage
 * values. Every value comes straight from the record's getters; the adapter computes nothing
 * itself. Row taps reach the holder's listener, which each bind replaces with one that does
 * nothing.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockHistoryDetail;

import java.text.DecimalFormat;
import java.util.List;

public class AcceptedStockHistoryDetailAdapter extends RecyclerView.Adapter<AcceptedStockHistoryDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the caller; getItemCount and every bind index into it directly.
     */
    private List<AcceptedStockHistoryDetail> exampleList;
    private Integer itemNo;

    public AcceptedStockHistoryDetailAdapter(Context context, List<AcceptedStockHistoryDetail> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }


    /**
     * Looks up six text views in item_accepted_stock_history_detail and registers itself as the
     * whole row's click and long-click handler.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private ItemClickListener clickListener;
        TextView textItemName, textStockAccepted, textStockRecived, textCount, excess, shortage;

        ViewHolder(View itemView) {
            super(itemView);

            textItemName = itemView.findViewById(R.id.text_product_name);
            textStockAccepted = itemView.findViewById(R.id.text_stock_accepted);
            textStockRecived = itemView.findViewById(R.id.text_stock_recived);
            textCount = itemView.findViewById(R.id.item_count);
            excess = itemView.findViewById(R.id.text_execss);
            shortage = itemView.findViewById(R.id.text_shortage);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's position at tap time and false for an ordinary tap.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press so that no ordinary click follows it.
            return true;
        }
    }

    //@4 Create and return viewholder object
    @Override
    public AcceptedStockHistoryDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_accepted_stock_history_detail, parent, false);
        return new AcceptedStockHistoryDetailAdapter.ViewHolder(view);
    }

    //@5 Called by recyclerview to display data
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The five values are set as the record holds them. Excess and shortage are not worked out
        // from the PO and GRN quantities here, so they show whatever the record carries, even if
        // they do not match those two quantities.
        holder.textStockAccepted.setText(exampleList.get(position).getPoQty());
        holder.textItemName.setText(exampleList.get(position).getItemDescription());
        holder.excess.setText(exampleList.get(position).getExcess());
        holder.shortage.setText(exampleList.get(position).getShortage());
        holder.textStockRecived.setText(exampleList.get(position).getGrnQty());
        // The listener is set on every bind so the holder never calls a missing listener; it takes
        // no action.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    /**
     * Formats to two decimals with half-even rounding, e.g. 2.005 gives "2.00" or "2.01" depending
     * on the double's exact binary value, and 4 gives "4.00".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
