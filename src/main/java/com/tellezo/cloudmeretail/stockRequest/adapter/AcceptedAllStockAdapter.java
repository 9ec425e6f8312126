/*
 * Lists requested-stock records (AllRequestedStocks) in item_inovice rows that show the creation
 * date and the transaction number prefixed with "LPO REQ:". A plain tap on a row opens
 * StockAllRequestDetailActivity and passes that transaction number as the "REQUEST_NO" extra. Long
 * taps are consumed and do nothing. The holder sends both kinds of tap to a listener that each
 * bind installs fresh.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.StockAllRequestDetailActivity;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestedStocks;

import java.text.DecimalFormat;
import java.util.List;

public class AcceptedAllStockAdapter extends RecyclerView.Adapter<AcceptedAllStockAdapter.ViewHolder> {
    /**
     * Used to start the detail activity from a row tap, so it must be a Context that can launch
     * activities.
     */
    private Context context;
    private List<AllRequestedStocks> exampleList;
    private boolean isPending;

    public AcceptedAllStockAdapter(Context context, List<AllRequestedStocks> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }


    /**
     * Finds the four text views of item_inovice and registers itself as the row's click and
     * long-click handler; it has no listener until the first bind sets one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder

            implements View.OnClickListener, View.OnLongClickListener {
        private ItemClickListener clickListener;
        TextView textInvoiceNo, textDateTime, textCustomerName, textNett;
        Button buttonBill;

        ViewHolder(View itemView) {
            super(itemView);
            textInvoiceNo = itemView.findViewById(R.id.text_invoice_no);
            textDateTime = itemView.findViewById(R.id.text_date_time);
            textCustomerName = itemView.findViewById(R.id.text_customer_name);
            textNett = itemView.findViewById(R.id.text_net);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current position and false, marking an ordinary tap.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inovice, parent, false);
        return new ViewHolder(view);
    }

    //@5 Called by recyclerview to display data
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.textDateTime.setText(exampleList.get(position).getLpoReqCreatedDt());
        holder.textInvoiceNo.setText("LPO REQ:" + exampleList.get(position).getLpoReqTranNo());
        // A new listener is made on each bind so that it captures this bind's position. The
        // handler ignores clickedPosition and uses the captured position to pick the record.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                // Long presses reach here with isLongClick true and are dropped; the holder has
                // already consumed them.
                if (!isLongClick) {
                    Intent intent = new Intent(context, StockAllRequestDetailActivity.class);
                    // The detail screen receives the same transaction number shown after "LPO
                    // REQ:" on this row.
                    intent.putExtra("REQUEST_NO", exampleList.get(position).getLpoReqTranNo());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    /**
     * Formats to two decimals with half-even rounding, e.g. 12.345 gives "12.34" and 7 gives
     * "7.00".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
