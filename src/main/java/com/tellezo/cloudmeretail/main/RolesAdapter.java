package com.tellezo.cloudmeretail.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.InvoiceActivity;
import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.stockRequest.NewStockRequestActivity;
import com.tellezo.cloudmeretail.stockRequest.StockActivity;
import com.tellezo.cloudmeretail.stockRequest.StockProductMainCategory;
import com.tellezo.cloudmeretail.stockRequest.ViewSalesRequestActivity;

import java.util.List;

/**
 * Draws menu tiles; a tile's name decides the screen that a tap opens.
 */
public class RolesAdapter extends RecyclerView.Adapter<RolesAdapter.MyViewHolder> {

    private final Context context;
    private final List<Category> categoryList;

    public RolesAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_role);
            image = view.findViewById(R.id.image_role);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_roles, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Category category = categoryList.get(position);
        holder.name.setText(category.getName());
        holder.image.setImageResource(category.getImageId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(category.getName());
            }
        });
    }

    private void open(String name) {
        Class<?> screen = null;
        switch (name) {
            case "Stock Check": screen = com.tellezo.cloudmeretail.stockRequest.StockCheckActivity.class; break;
            case "Transfers": screen = com.tellezo.cloudmeretail.itemTransfer.ViewTransferRequestsActivity.class; break;
            case "Masters": screen = com.tellezo.cloudmeretail.masters.MastersActivity.class; break;
            case "Customer": screen = com.tellezo.cloudmeretail.masters.AddNewCustomerActivity.class; break;
            case "Sales": com.tellezo.cloudmeretail.sales.sharedData.SharedData.isDirectSale = false;
                com.tellezo.cloudmeretail.sales.fragment.SelectSalesTypeFragment.newInstance()
                    .show(((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager(), "sales_type"); break;
            case "Sales Return": screen = com.tellezo.cloudmeretail.salesReturn.CustomerActivity.class; break;
            case "Receipts": screen = com.tellezo.cloudmeretail.stockRequest.AcceptedStocksRequestActivity.class; break;
            case "Stock": screen = StockActivity.class; break;
            case "View Sales Request": screen = ViewSalesRequestActivity.class; break;
            case "Request Stock":
                // stock is requested by browsing the catalogue or by typing and scanning barcodes
                new AlertDialog.Builder(context).setItems(new String[]{"By category", "By barcode"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, which == 0 ? StockProductMainCategory.class : NewStockRequestActivity.class));
                    }
                }).show();
                break;
            case "Direct Sale":
                com.tellezo.cloudmeretail.sales.sharedData.SharedData.isDirectSale = true;
                com.tellezo.cloudmeretail.sales.fragment.SelectSalesTypeFragment.newInstance()
                        .show(((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager(), "select_sales_type");
                break;
            case "Held Sales": screen = com.tellezo.cloudmeretail.sales.queue.ViewQueueBusters.class; break;
            case "Invoices": screen = InvoiceActivity.class; break;
        }
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
