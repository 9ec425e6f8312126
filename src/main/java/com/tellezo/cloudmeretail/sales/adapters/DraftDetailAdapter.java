/*
 * Binds the stored Invoice rows of one draft to the item_carted_product layout, one row per
 * invoice, reading the caller's list at bind time. The layout's view ids are reused for other
 * fields here, so the holder maps each id to the value it shows. The line total is computed on
 * binding and not stored.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.database.Invoice;

import java.util.List;

/**
 * The lines of one draft: name, count, price and count times price; an add-on line is marked.
 */
public class DraftDetailAdapter extends RecyclerView.Adapter<DraftDetailAdapter.ViewHolder> {
    Context context;
    List<Invoice> invoices;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, quantity, price, subTotal, addon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids don't match their use here: text_invoice_no shows the name,
            // text_customer_name the count, text_date_time the price and text_discount the line
            // total.
            name = itemView.findViewById(R.id.text_invoice_no);
            quantity = itemView.findViewById(R.id.text_customer_name);
            price = itemView.findViewById(R.id.text_date_time);
            subTotal = itemView.findViewById(R.id.text_discount);
            addon = itemView.findViewById(R.id.text_addon);
        }
    }

    public DraftDetailAdapter(Context context, List<Invoice> invoices) {
        this.context = context;
        this.invoices = invoices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carted_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Invoice invoice = invoices.get(position);
        holder.name.setText(invoice.getName());
        // Concatenating with "" gives the number's default string, so a count of 3 shows as "3"
        // and a price of 12.5 as "12.5", without the two-decimal format of the total.
        holder.quantity.setText("" + invoice.getCount());
        holder.price.setText("" + invoice.getPrice());
        // Price times count, formatted to two places: 12.5 x 3 gives "37.50"; String.format
        // follows the default locale, so the decimal separator can be a comma.
        holder.subTotal.setText(String.format("%.2f", invoice.getPrice() * invoice.getCount()));
        // Only the exact string "0" marks a main item; any other parent id, null included, shows
        // the add-on marker.
        holder.addon.setVisibility("0".equals(invoice.getParentId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }
}
