/*
 * Lists AcceptedStock records in item_inovice rows that show the supplier, the creation date, the
 * request number prefixed with "LPO REQ:", and the nett amount formatted to two decimals. The
 * isPending flag is fixed at construction and decides what a plain tap does. In pending mode the
 * tap stores the row's LPO number in the static field SharedStockData.lpoNo and opens a
 * SelectLPOFragment dialog. Otherwise the tap opens StockHistoryDetailActivity with the row's
 * receipt number as "REQUEST_NO". Because the LPO number goes through a static field, the row
 * tapped most recently is the one left there.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.StockHistoryDetailActivity;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStock;
import com.tellezo.cloudmeretail.stockRequest.purchaseRequest.SelectLPOFragment;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.text.DecimalFormat;
import java.util.List;

public class AcceptedStockRequestAdapter extends RecyclerView.Adapter<AcceptedStockRequestAdapter.ViewHolder> {
    private Context context;
    private List<AcceptedStock> exampleList;
    /**
     * Set once in the constructor; every row in this adapter follows the same tap behaviour.
     */
    private boolean isPending;
    /**
     * Holds the dialog shown most recently; each pending tap makes a new one and replaces this
     * reference.
     */
    SelectLPOFragment selectLPOFragment;

    /**
     * In pending mode the context must be an AppCompatActivity, because a tap casts it to reach
     * the support fragment manager; any other Context throws ClassCastException on the first tap.
     */
    public AcceptedStockRequestAdapter(Context context, List<AcceptedStock> exampleList, boolean isPending) {
        this.context = context;
        this.exampleList = exampleList;
        this.isPending = isPending;

    }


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

        holder.textCustomerName.setText(exampleList.get(position).getSupplierName());
        holder.textDateTime.setText(exampleList.get(position).getLpoCreatedDt());
        holder.textInvoiceNo.setText("LPO REQ:" + exampleList.get(position).getLpoReqNo());
        // The nett value is a string parsed to a double, then formatted, e.g. "1234.5" shows
        // "1234.50". A non-numeric string throws NumberFormatException and a null throws
        // NullPointerException while the row is being bound.
        holder.textNett.setText(roundTwoDecimals(Double.parseDouble(exampleList.get(position).getLPONett())));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {
                // Long presses arrive with isLongClick true and are ignored in both modes.
                if (!isLongClick) {
                    if (isPending) {
                        // The LPO number is written to the shared static field before the dialog
                        // is created and shown, and it stays there after the dialog closes.
                        SharedStockData.lpoNo = exampleList.get(position).getLpoNo();
                        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                         selectLPOFragment = new SelectLPOFragment();
                        // Shown through the activity's support fragment manager with an empty tag,
                        // so the dialog cannot be found again by tag.
                        selectLPOFragment.show(fragmentManager,"");
                        selectLPOFragment.setCancelable(true);
                    } else {
                        Intent intent = new Intent(context, StockHistoryDetailActivity.class);
                        String lpono = exampleList.get(position).getLpoNo();
                        // The history screen receives the receipt number, not the LPO number,
                        // under "REQUEST_NO".
                        intent.putExtra("REQUEST_NO", exampleList.get(position).getReceiptNo());
                        context.startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    /**
     * Formats to two decimals with half-even rounding, e.g. 99.999 gives "100.00" and 0 gives
     * "0.00".
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }
}
