/*
 * Shows cart items for a transfer, one row each with the item name, barcode and quantity. Tapping
 * a row opens a CartAdjustFragment dialog with that row's position and quantity. updateCount and
 * removeItemFromCart then change the list in place and refresh the rows.
 */
package com.tellezo.cloudmeretail.itemTransfer.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;

import java.util.List;

public class TrasnferCartAdapter extends RecyclerView.Adapter<TrasnferCartAdapter.MyViewHolder> {
    Context context;
    List<CopyQueModel> mymodel;


    /**
     * The boolean argument is accepted but not stored. The list is kept by reference, so edits
     * made here change the caller's list.
     */
    public TrasnferCartAdapter(Context context, List<CopyQueModel> mymodel, boolean b) {
        this.mymodel = mymodel;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transfer_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.item_name.setText(mymodel.get(position).getItemname());
        holder.barcode.setText(mymodel.get(position).getItemBarcode());
        holder.qty.setText("" + mymodel.get(position).getQty());
        // The supplier code field is always cleared.
        holder.sup_code.setText("");

        holder.myConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the context to be an AppCompatActivity, or the tap throws a
                // ClassCastException.
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                CartAdjustFragment myDialog = CartAdjustFragment.newInstance(position, mymodel.get(position).getQty());
                myDialog.show(manager, "fragment_alert");
            }
        });

    }


    @Override
    public int getItemCount() {
        return mymodel.size();
    }

    /**
     * Sets the quantity and redraws only that row, since no other row changes.
     */
    public void updateCount(int position, int qty) {
        mymodel.get(position).setQty(qty);
        notifyItemChanged(position);
    }

    /**
     * Removing shifts later items down by one: removing index 1 from three items moves the old
     * index 2 to 1. A full refresh rebinds every row, so each click listener gets its new
     * position.
     */
    public void removeItemFromCart(int position) {
        mymodel.remove(position);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_name;
        private TextView barcode;
        private TextView sup_code;
        private TextView qty;
        private ConstraintLayout myConstraint;

        public MyViewHolder(View v1) {
            super(v1);
            myConstraint = v1.findViewById(R.id.constraintitems);
            item_name = v1.findViewById(R.id.item_name);
            sup_code = v1.findViewById(R.id.sup_code);
            barcode = v1.findViewById(R.id.barcode);
            barcode = v1.findViewById(R.id.barcode);
            qty = v1.findViewById(R.id.itm_qty);
        }
    }
}
