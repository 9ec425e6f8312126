/*
 * Binds a list of Addon objects to the shared item_recycler row. Each row shows the add-on's item
 * description and has its icon hidden. The caller's list is kept by reference and read at bind
 * time. A change the caller makes to that list shows only after the adapter is notified.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.Addon;

import java.util.List;

/**
 * The add-ons of a cart line, one name a row.
 */
public class CartedAddonAdapter extends RecyclerView.Adapter<CartedAddonAdapter.ViewHolder> {
    Context context;
    List<Addon> addons;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv);
            // The icon is hidden once, when the holder is created; recycled rows keep it hidden
            // without any work in onBindViewHolder.
            itemView.findViewById(R.id.icon).setVisibility(View.GONE);
        }
    }

    public CartedAddonAdapter(Context context, List<Addon> addons) {
        this.context = context;
        this.addons = addons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), as RecyclerView requires; the list
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(addons.get(position).getItemDescription());
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }
}
