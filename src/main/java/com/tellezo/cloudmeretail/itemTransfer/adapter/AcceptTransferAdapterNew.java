/*
 * Lists queued transfer items for acceptance, one row each with the item name, a transfer quantity
 * or a "new Item" label, and an editable count. The constructor fills any null qty with 0. Each
 * row's plus and minus areas then change both the shown count and that item's qty, so the list
 * passed in collects the entered counts.
 */
package com.tellezo.cloudmeretail.itemTransfer.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;

import java.util.List;

public class AcceptTransferAdapterNew extends RecyclerView.Adapter<AcceptTransferAdapterNew.MyViewHolder> {

    private List<CopyQueModel> detailtransfers;
    Context context;
    /**
     * Shared by all rows and overwritten on each click; it is only read right after being set.
     */
    private Integer itemNo;

    /**
     * Changes the caller's elements in place, setting a null qty to 0. This keeps "null" out of
     * the count field, which the click handlers parse as an integer.
     */
    public AcceptTransferAdapterNew(Context context, List<CopyQueModel> detailtransfers) {
        this.detailtransfers = detailtransfers;
        this.context = context;
        for (int i = 0; i < detailtransfers.size(); i++) {
            if (detailtransfers.get(i).getQty() == null)
                detailtransfers.get(i).setQty(0);
        }

    }

    @Override
    public AcceptTransferAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_transfer_req_layout, parent, false);

        return new AcceptTransferAdapterNew.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AcceptTransferAdapterNew.MyViewHolder myViewHolder, final int position) {
        myViewHolder.textItemName.setText(detailtransfers.get(position).getItemname());
        // A status of "1" marks an item with no transfer quantity to show, so the label "new Item"
        // appears instead. Every item needs a non-null status here, or equals throws.
        if (detailtransfers.get(position).getStatus().equals("1"))
            myViewHolder.textStockAccepted.setText("new Item");
        else
            myViewHolder.textStockAccepted.setText(String.valueOf(detailtransfers.get(position).getTransQty()));
        myViewHolder.textCount.setText(String.valueOf(detailtransfers.get(position).getQty()));

        myViewHolder.linearMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the displayed count by one but never below zero: "5" gives 4, and "0"
                // gives 0.
                if (Integer.parseInt(myViewHolder.textCount.getText().toString().trim()) > 0)
                    itemNo = Integer.parseInt(myViewHolder.textCount.getText().toString().trim()) - 1;
                else
                    itemNo = 0;
                myViewHolder.textCount.setText(String.valueOf(itemNo));
                // Copies the new count into the model at the position this row was bound with.
                detailtransfers.get(position).setQty(itemNo);

            }
        });

        myViewHolder.linearPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the displayed count, for example "2" gives 3, then mirrors it into
                // the model.
                itemNo = Integer.parseInt(myViewHolder.textCount.getText().toString().trim()) + 1;
                myViewHolder.textCount.setText(String.valueOf(itemNo));
                detailtransfers.get(position).setQty(itemNo);

            }
        });
    }


    @Override
    public int getItemCount() {
        return detailtransfers.size();
    }

    /**
     * Caches the row's widgets from list_transfer_req_layout when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textItemName, textStockAccepted, textCount;
        LinearLayout linearPlus, linearMinus;
        ConstraintLayout constraintLayout;

        public MyViewHolder(View view) {
            super(view);

            textItemName = (TextView) view.findViewById(R.id.text_product_name);
            textStockAccepted = (TextView) view.findViewById(R.id.text_stock_accepted);

            linearPlus = (LinearLayout) view.findViewById(R.id.linear_plus);
            linearMinus = (LinearLayout) view.findViewById(R.id.linear_minus);
            textCount = (TextView) view.findViewById(R.id.item_count);
            constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraint);
        }
    }


}
