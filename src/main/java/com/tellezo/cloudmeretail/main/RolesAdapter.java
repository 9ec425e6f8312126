/*
 * Inflates one item_roles view per Category, binds its name and image, and on a tap passes the
 * name to open, which chooses what happens. Most names map to an activity class started with a
 * plain Intent. "Sales" and "Direct Sale" instead set a shared flag and show a sale-type sheet,
 * and "Request Stock" first asks for a choice in a dialog. The context must be an
 * AppCompatActivity for the sales tiles, since showSalesType casts it to reach the fragment
 * manager.
 */
package com.tellezo.cloudmeretail.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.InvoiceActivity;
import com.tellezo.cloudmeretail.itemTransfer.ViewTransferRequestsActivity;
import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.masters.AddNewCustomerActivity;
import com.tellezo.cloudmeretail.masters.MastersActivity;
import com.tellezo.cloudmeretail.sales.fragment.SelectSalesTypeFragment;
import com.tellezo.cloudmeretail.sales.queue.ViewQueueBusters;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.salesReturn.CustomerActivity;
import com.tellezo.cloudmeretail.stockRequest.AcceptedStocksRequestActivity;
import com.tellezo.cloudmeretail.stockRequest.NewStockRequestActivity;
import com.tellezo.cloudmeretail.stockRequest.StockActivity;
import com.tellezo.cloudmeretail.stockRequest.StockCheckActivity;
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
        // Final so the click listener can capture this tile's Category; the route is then taken
        // from its name, not its position.
        final Category category = categoryList.get(position);
        holder.name.setText(category.getName());
        // An id of 0 leaves the image view empty.
        holder.image.setImageResource(category.getImageId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(category.getName());
            }
        });
    }

    private void open(String name) {
        // Stays null for "Sales", "Direct Sale" and "Request Stock", which act on their own, and
        // for any name with no case, so those start no activity below.
        Class<?> screen = null;
        // A switch on a String throws NullPointerException when the name is null.
        switch (name) {
            case "Sales":
                showSalesType(false);
                break;
            case "Direct Sale":
                showSalesType(true);
                break;
            case "Held Sales": screen = ViewQueueBusters.class; break;
            case "Sales Return": screen = CustomerActivity.class; break;
            case "Invoices": screen = InvoiceActivity.class; break;
            case "Masters": screen = MastersActivity.class; break;
            // "Customer", "View Sales Request" and "Request Stock" are not on the home list, so
            // they are reached only through a list that holds those names, such as one passed to
            // the MasterRolesAdapter subclass.
            case "Customer": screen = AddNewCustomerActivity.class; break;
            case "Transfers": screen = ViewTransferRequestsActivity.class; break;
            case "Stock": screen = StockActivity.class; break;
            case "View Sales Request": screen = ViewSalesRequestActivity.class; break;
            case "Request Stock":
                // stock is requested by browsing the catalogue or by typing and scanning barcodes
                new AlertDialog.Builder(context).setItems(new String[]{"By category", "By barcode"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is "By category" and opens StockProductMainCategory; any other
                        // index, here only 1, opens NewStockRequestActivity.
                        context.startActivity(new Intent(context, which == 0 ? StockProductMainCategory.class : NewStockRequestActivity.class));
                    }
                }).show();
                break;
            case "Stock Check": screen = StockCheckActivity.class; break;
            case "Receipts": screen = AcceptedStocksRequestActivity.class; break;
        }
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }

    /** The sale-type sheet; a direct sale goes on to the queue screen, a sale to the catalogue. */
    private void showSalesType(boolean directSale) {
        // The static flag is set before the sheet is shown, so the sheet reads the right kind of
        // sale.
        SharedData.isDirectSale = directSale;
        // The tag "sales_type" names the sheet within the fragment manager.
        SelectSalesTypeFragment.newInstance().show(((AppCompatActivity) context).getSupportFragmentManager(), "sales_type");
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
}
