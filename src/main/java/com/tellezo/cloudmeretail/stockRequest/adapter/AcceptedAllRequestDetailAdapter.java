/*
 * Binds a list of AllRequestDetial lines into read-only rows that show each item's description and
 * requested quantity. The view holder sends row taps and long taps to an ItemClickListener that is
 * set on every bind, together with the holder's position and a long-click flag. In this adapter
 * that listener does nothing, so the rows only display data.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestDetial;

import java.text.DecimalFormat;
import java.util.List;

public class AcceptedAllRequestDetailAdapter extends RecyclerView.Adapter<AcceptedAllRequestDetailAdapter.ViewHolder> {
    private Context context;
    private List<AllRequestDetial> exampleList;
    private Integer itemNo;

    /**
     * Keeps the caller's list by reference; getItemCount and every bind read it directly, so it
     * must stay non-null and in step with what the RecyclerView was last told.
     */
    public AcceptedAllRequestDetailAdapter(Context context, List<AllRequestDetial> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }


    /**
     * Looks up only the name and quantity views in item_accepted_stock_all_detail and registers
     * itself as both the click and long-click handler for the whole row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private ItemClickListener clickListener;
        TextView textItemName, textqty, textCount;
        LinearLayout linearPlus;
        LinearLayout linearMinus;
        Button buttonBill;

        ViewHolder(View itemView) {
            super(itemView);

            textItemName = itemView.findViewById(R.id.text_product_name);
            textqty = itemView.findViewById(R.id.text_qty);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // getPosition() gives the holder's position at the moment of the tap, which may differ
            // from the position it was bound at if rows have since moved.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        }
    }

    //@4 Create and return viewholder object
    @Override
    public AcceptedAllRequestDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_accepted_stock_all_detail, parent, false);
        return new AcceptedAllRequestDetailAdapter.ViewHolder(view);
    }


    //@5 Called by recyclerview to display data
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.textItemName.setText(exampleList.get(position).getLpoReqItemDiscription());
        holder.textqty.setText( exampleList.get(position).getLpoReqItemQty());
        // Lines are display only: a no-op listener keeps the holder's click handlers from calling a
        // null listener.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, using DecimalFormat's
     * default half-even rounding, e.g. 3.456 gives "3.46", 0.5 gives "0.50" and 0.125 gives
     * "0.12".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
