/*
 * Shows the purchase-order lines of an accepted stock delivery, each with its description, the
 * ordered quantity and a received count that plus and minus buttons step. A scan goes through
 * getFilter, which stores the scanned barcode and the quantity taken from SharedStockData in
 * fields. The full refresh that follows lets onBindViewHolder add that quantity to the matching
 * line, flash its background and clear the barcode. Every count change is written back through
 * setItemRecived, so the PoDetail and the row stay in step.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.PoDetail;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

public class NewAcceptedStockDetailAdapter extends RecyclerView.Adapter<NewAcceptedStockDetailAdapter.StockViewHolder> implements Filterable {
    private AcceptedStockDetails exampleList;
    Context context;
    /**
     * Barcode of the latest scan, set by the filter and cleared by onBindViewHolder once a
     * matching line is bound, so the quantity is added on that one bind only.
     */
    private String bar;

    /**
     * Scan quantity as text, copied from SharedStockData.scanqty when a line matches. It must
     * parse as an int when the matching line is bound.
     */
    private String quantity;
    private Integer itemNo;


    public class StockViewHolder extends RecyclerView.ViewHolder {
        TextView textItemName, textStockAccepted;
        TextView textCount;
        ConstraintLayout constraintLayout;
        LinearLayout linearPlus;
        LinearLayout linearMinus;

        public StockViewHolder(View itemView) {
            super(itemView);
            textItemName = itemView.findViewById(R.id.text_product_name);
            textStockAccepted = itemView.findViewById(R.id.text_stock_accepted);
            linearPlus = itemView.findViewById(R.id.linear_plus);
            linearMinus = itemView.findViewById(R.id.linear_minus);
            textCount = itemView.findViewById(R.id.item_count);
            constraintLayout = itemView.findViewById(R.id.constraint);
        }
    }

    public NewAcceptedStockDetailAdapter(Context context, AcceptedStockDetails exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }

    @NonNull
    @Override
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_accepted_stock_detail, parent, false);
        return new StockViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockViewHolder stockViewHolder, final int position) {
        // The row background must be a TransitionDrawable, or this cast fails.
        final TransitionDrawable background = (TransitionDrawable) stockViewHolder.constraintLayout.getBackground();


        stockViewHolder.textStockAccepted.setText(exampleList.getPoDetails().get(position).getLpoItemQty());
        stockViewHolder.textItemName.setText(exampleList.getPoDetails().get(position).getLpoItemDiscription());
        // Only a line whose barcode equals the stored scan gets the addition. With a scanned
        // quantity of 2 and a received value of 5, the line shows and stores 7. Clearing bar
        // afterwards means a later rebind of the same row does not add the quantity again.
        if (exampleList.getPoDetails().get(position).getItemBarcode().equals(bar)) {
            int total = Integer.parseInt(stockViewHolder.textCount.getText().toString());
            total = Integer.parseInt(quantity);
            total = total + Integer.parseInt(exampleList.getPoDetails().get(position).getItemRecived());

            stockViewHolder.textCount.setText(String.valueOf(total));
            exampleList.getPoDetails().get(position).setItemRecived(String.valueOf(total));
            bar = "";
            // Runs the background transition over 1000 ms to highlight the updated line. Other
            // rows reset it, so a recycled view does not keep the highlight.
            background.startTransition(1000);
        } else {
            stockViewHolder.textCount.setText(exampleList.getPoDetails().get(position).getItemRecived());

            background.resetTransition();
        }


        stockViewHolder.linearMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Minus stops at zero: 3 becomes 2 and 0 stays 0. The field must hold an integer,
                // or parseInt throws. The new value is also stored in the PoDetail at the
                // bind-time position.
                if(Integer.parseInt(stockViewHolder.textCount.getText().toString().trim())>0) {
                    itemNo = Integer.parseInt(stockViewHolder.textCount.getText().toString().trim()) - 1;

                } else {
                    itemNo = Integer.parseInt(stockViewHolder.textCount.getText().toString().trim());
                }
                stockViewHolder.textCount.setText(itemNo.toString());

                exampleList.getPoDetails().get(position).setItemRecived(itemNo.toString());

            }
        });

        stockViewHolder.linearPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound, and it stores its result in the PoDetail just as minus
                // does.
                itemNo = Integer.parseInt(stockViewHolder.textCount.getText().toString().trim()) + 1;
                stockViewHolder.textCount.setText(itemNo.toString());

                exampleList.getPoDetails().get(position).setItemRecived(itemNo.toString());

            }
        });


    }

    @Override
    public int getItemCount() {
        return exampleList.getPoDetails().size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                boolean isBarcodePresent = false;
                // Each line is compared with the scanned text. When none matches, bar still holds
                // the text, but nothing changes at bind because no line's barcode equals it.
                bar = charSequence.toString();
                for (PoDetail poDetail : exampleList.getPoDetails()) {

                    if (poDetail.getItemBarcode().equals(bar)) {
                        isBarcodePresent = true;
                        bar = poDetail.getItemBarcode();
                        quantity = SharedStockData.scanqty;

                    }
                }
                // The count tells publishResults, on the UI thread, whether a line matched; the
                // actual update happens in onBindViewHolder through bar and quantity.
                FilterResults filterResults = new FilterResults();
                filterResults.count = isBarcodePresent ? 1 : 0;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A miss shows a short toast, and the refresh runs in both cases.
                if (filterResults.count == 0) {
                    Toast.makeText(context, "No such item", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }

        };

    }
}
