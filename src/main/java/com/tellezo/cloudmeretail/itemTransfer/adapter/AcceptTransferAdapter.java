/*
 * Shows the items of a transfer for acceptance, one row each with the item's description, its
 * transferred quantity and an editable count. The count starts from each item's qty, and tapping
 * the row's plus or minus area changes the displayed count and the item's qty together. The list
 * handed in therefore ends up holding the counts the user entered.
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
import com.tellezo.cloudmeretail.itemTransfer.models.Detailtransfer;

import java.util.List;

public class AcceptTransferAdapter extends RecyclerView.Adapter<AcceptTransferAdapter.MyViewHolder> {

    private List<Detailtransfer> detailtransfers;
    Context context;
    /**
     * Scratch value shared by every row: each click sets it and then uses it straight away.
     */
    private Integer itemNo;
    private String quantity, bar;

    /**
     * Sets any null qty to 0 on the list's own elements. Binding then shows "0" rather than
     * "null", and the click handlers can always parse the displayed count.
     */
    public AcceptTransferAdapter(Context context, List<Detailtransfer> detailtransfers) {
        this.detailtransfers = detailtransfers;
        this.context = context;
        for (int i = 0; i < detailtransfers.size(); i++) {
            if (detailtransfers.get(i).getQty() == null)
                detailtransfers.get(i).setQty(0);
        }

    }

    @Override
    public AcceptTransferAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_transfer_req_layout, parent, false);

        return new AcceptTransferAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AcceptTransferAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.textItemName.setText(detailtransfers.get(position).getItemDescription());

        // Concatenating with "" makes a string whatever type the quantity is, so setText shows it
        // as text.
        myViewHolder.textStockAccepted.setText(detailtransfers.get(position).getTransferQty() + "");
        myViewHolder.textCount.setText(detailtransfers.get(position).getQty() + "");

        myViewHolder.linearMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count back from the row's text, not from the model, and lowers it by
                // one, stopping at zero: "3" becomes 2, while "0" stays 0.
                if (Integer.parseInt(myViewHolder.textCount.getText().toString().trim()) > 0)
                    itemNo = Integer.parseInt(myViewHolder.textCount.getText().toString().trim()) - 1;
                else
                    itemNo = 0;
                myViewHolder.textCount.setText(String.valueOf(itemNo));
                // Updates the item at the position captured when this row was bound, so the model
                // keeps matching what the row shows.
                detailtransfers.get(position).setQty(itemNo);

            }
        });

        myViewHolder.linearPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the count with no upper bound: "3" becomes 4.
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
     * Holds the views of one inflated row, looked up once so binding doesn't search the layout
     * again.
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
