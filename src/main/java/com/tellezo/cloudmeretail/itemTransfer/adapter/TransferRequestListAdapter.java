/*
 * Lists transfer requests, one row each with the date, transfer number and source and destination
 * locations. The list is also published through SharedStockData.transferlist. A plain tap on a row
 * stores that request's detail transfers in SharedStockData.transItemdetails and opens
 * TransferDetailActivityNew with the row position as the extra "position". The view holder catches
 * both tap and long press and forwards them to a per-row ItemClickListener, which acts only on
 * plain taps.
 */
package com.tellezo.cloudmeretail.itemTransfer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.itemTransfer.TransferDetailActivityNew;
import com.tellezo.cloudmeretail.itemTransfer.models.TransferRequestDetails;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.util.List;

public class TransferRequestListAdapter extends RecyclerView.Adapter<TransferRequestListAdapter.MyViewHolder> implements Filterable {

    Context context;
    List<TransferRequestDetails> filtertransferList;
    List<TransferRequestDetails> transferList;

    public TransferRequestListAdapter(Context context, List<TransferRequestDetails> transferList) {
        this.transferList = transferList;
        // Publishes the same list in static shared data, so other screens can reach the requests
        // without it being passed along.
        SharedStockData.transferlist = transferList;
        this.context = context;

    }

    @Override
    public TransferRequestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trasferlist_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TransferRequestListAdapter.MyViewHolder holder, final int position) {
        holder.date.setText(transferList.get(position).getTransferDate());
        // Prefixing "" turns the number into a string, so setText shows it as text whatever type
        // it has.
        holder.transNo.setText("" + transferList.get(position).getTransferNo());
        holder.fromLoc.setText(transferList.get(position).getFromLoc());
        holder.toLoc.setText(transferList.get(position).getToLoc());

        // A new listener replaces the old one on every bind. Its position argument comes from the
        // holder at click time and hides the bound position.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                // Long presses reach this listener too but are ignored here.
                if (!isLongClick) {
                    Intent intent = new Intent(context, TransferDetailActivityNew.class);
                    intent.putExtra("position", position);
                    // The details are stored before startActivity is called, so they are already
                    // set when the detail screen starts.
                    SharedStockData.transItemdetails = transferList.get(position).getDetailtransfer();
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transferList.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Turns clicks and long clicks on the whole row into ItemClickListener calls, with the flag
     * telling them apart. setClickListener must run before the first click, which onBindViewHolder
     * does.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView date, transNo, fromLoc, toLoc, status;
        private ItemClickListener clickListener;
        View view;
        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.tran_date);
            transNo = (TextView) view.findViewById(R.id.trans_no);
            fromLoc = (TextView) view.findViewById(R.id.fromloc);
            toLoc = (TextView) view.findViewById(R.id.toLoc);
            status = (TextView) view.findViewById(R.id.statustxt);
            // This field holds the child view24, not the row, and it is what gets passed on to the
            // listener.
            this.view = view.findViewById(R.id.view24);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no plain click follows it.
            clickListener.onClick(view, getPosition(), true);
            return true;
        }
    }


}
