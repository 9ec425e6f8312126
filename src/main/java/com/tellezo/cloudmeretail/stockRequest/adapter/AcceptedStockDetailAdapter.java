/*
 * Shows the purchase-order lines of one AcceptedStockDetails record and lets the user change a
 * received count on each line with plus and minus controls. Each row shows the item description,
 * the ordered quantity, and a count. The count starts at the stored received value, or at the
 * ordered quantity when that value is "0". Every plus or minus tap parses the count shown, moves
 * it by one, writes it back to the view and stores it with setItemRecived. The
 * AcceptedStockDetails object passed in therefore gathers the user's edits for any code that holds
 * the same object.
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
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.PoDetail;

import java.text.DecimalFormat;

public class AcceptedStockDetailAdapter extends RecyclerView.Adapter<AcceptedStockDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * A single record, not a list; rows are the entries of getPoDetails(), which the adapter reads
     * on every bind and changes on every plus or minus tap.
     */
    private AcceptedStockDetails exampleList;
    /**
     * A scratch value shared by all rows' button handlers. Each tap sets it and reads it within
     * that one tap, so no value carries over from one tap to the next.
     */
    private Integer itemNo;

    public AcceptedStockDetailAdapter(Context context, AcceptedStockDetails exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }


    /**
     * Besides the text views, it looks up the plus and minus containers and the count view that
     * the bind step wires together.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private ItemClickListener clickListener;
        TextView textItemName, textStockAccepted, textCount;
        LinearLayout linearPlus;
        LinearLayout linearMinus;
        Button buttonBill;

        ViewHolder(View itemView) {
            super(itemView);

            textItemName = itemView.findViewById(R.id.text_product_name);
            textStockAccepted = itemView.findViewById(R.id.text_stock_accepted);
            linearPlus = itemView.findViewById(R.id.linear_plus);
            linearMinus = itemView.findViewById(R.id.linear_minus);
            textCount = itemView.findViewById(R.id.item_count);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            return true;
        }
    }

    //@4 Create and return viewholder object
    @Override
    public AcceptedStockDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_accepted_stock_detail, parent, false);
        return new AcceptedStockDetailAdapter.ViewHolder(view);
    }


    //@5 Called by recyclerview to display data
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.textStockAccepted.setText(exampleList.getPoDetails().get(position).getLpoItemQty());
        holder.textItemName.setText(exampleList.getPoDetails().get(position).getLpoItemDiscription());

        // A received value of exactly "0" counts as not yet entered, so the count starts at the
        // ordered quantity. For example, ordered "10" with received "0" shows 10, and received "7"
        // shows 7. The model is not changed until the user taps plus or minus.
        if (exampleList.getPoDetails().get(position).getItemRecived().equals("0")) {
            holder.textCount.setText(exampleList.getPoDetails().get(position).getLpoItemQty());
        } else {
            holder.textCount.setText(exampleList.getPoDetails().get(position).getItemRecived());
        }

        holder.linearMinus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The count text must hold a plain integer, because Integer.parseInt
                        // throws on anything else (for example "10.0"). Minus stops at zero: "3"
                        // becomes 2, and "0" stays 0.
                        if (Integer.parseInt(holder.textCount.getText().toString().trim()) > 0) {
                            itemNo = Integer.parseInt(holder.textCount.getText().toString().trim()) - 1;
                        } else {
                            // already at zero: keep this row's own count
                            itemNo = Integer.parseInt(holder.textCount.getText().toString().trim());
                        }
                        holder.textCount.setText(itemNo.toString());

                        // Storing the new count in the model lets it survive when the row is
                        // recycled and bound again. A row lowered to 0 stores "0", which the rule
                        // above shows as the ordered quantity on the next bind.
                        exampleList.getPoDetails().get(position).setItemRecived(itemNo.toString());

                    }

                });

        holder.linearPlus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Plus has no upper limit, so the received count can go above the ordered
                        // quantity, e.g. ordered 5 and tapped to 6.
                        itemNo = Integer.parseInt(holder.textCount.getText().toString().trim()) + 1;
                        holder.textCount.setText(itemNo.toString());
                        exampleList.getPoDetails().get(position).setItemRecived(itemNo.toString());
                    }
                });
        // Whole-row taps go to a listener that does nothing; only the plus and minus controls
        // change data.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of getPoDetails(), read anew on each call.
        return exampleList.getPoDetails().size();
    }

    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
