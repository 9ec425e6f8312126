/*
 * Lists saved draft sales and opens the detail screen for one when it is tapped. A tap starts
 * GetInvoiceDetailsTask, which loads that sale's invoice lines from the database off the main
 * thread. Then, back on the main thread, the task stores the lines in SharedData and starts
 * DraftDetailActivity, so the detail screen is started only after the lines are in SharedData.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.DraftDetailActivity;
import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.database.DatabaseConnection;
import com.tellezo.cloudmeretail.database.Invoice;
import com.tellezo.cloudmeretail.database.Sales;
import com.tellezo.cloudmeretail.sales.DraftActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.ViewHolder> {
    /**
     * Typed as DraftActivity rather than Context because binding reads its company, location and
     * device codes, and the task starts an activity from it.
     */
    DraftActivity context;
    List<Sales> salesList ;
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name,id,total,discount,subTotal;



        private ItemClickListener clickListener;
        public ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.text_customer_name);
            id=itemView.findViewById(R.id.text_invoice_no);
            total=itemView.findViewById(R.id.text_date_time);
            discount=itemView.findViewById(R.id.text_discount);
            subTotal=itemView.findViewById(R.id.text_net);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }
        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }
        @Override
        public void onClick(View v) {

            // Uses the listener set on each bind; the position is the holder's current row.
            clickListener.onClick(v, getPosition(), false);
        }
        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getPosition(), true);
            // Returning true consumes the long press, so no short click follows; the listener set
            // in onBindViewHolder ignores long presses.
            return true;
        }
    }

    public DraftAdapter(DraftActivity context, List<Sales> salesList){
        this.context = context;
        this.salesList=salesList;
    }


    @Override
    public DraftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drafts, parent, false);
        DraftAdapter.ViewHolder vh = new DraftAdapter.ViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.name.setText(salesList.get(position).getCustomerName());
        // The discount always shows 0.0, and both the total and subtotal fields show the sale's
        // total.
        holder.discount.setText("0.0");
        holder.subTotal.setText(""+ salesList.get(position).getTotal());
        holder.total.setText(""+salesList.get(position).getTotal());
        // The number shown is the activity's company, location and device codes followed by the
        // sales id, combined with + in that order.
        holder.id.setText(context.getCompanyCode()+context.getLocationCode()+context.getDeviceCode()+salesList.get(position).getSales_id());
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (!isLongClick) {
                    // Each short tap starts a new task; AsyncTask.execute runs on the shared
                    // serial executor, so repeated taps queue up rather than run in parallel.
                    new GetInvoiceDetailsTask(salesList.get(position).getSales_id()).execute();

                                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return salesList.size();
    }
    class GetInvoiceDetailsTask extends AsyncTask<Void, Long, List<Invoice>> {

        Integer sales_Id;
        GetInvoiceDetailsTask(Integer sales_Id){
            this.sales_Id=sales_Id;
        }

        @Override
        protected List<Invoice> doInBackground(Void... voids) {
            // Runs on a background thread, because database access on the main thread would block
            // the UI.
            return DatabaseConnection.getInstance().getDb().invoiceDao().loadAllById(sales_Id);
        }

        @Override
        protected void onPostExecute(List<Invoice> invoiceList) {
            super.onPostExecute(invoiceList);

            // onPostExecute runs on the main thread; the list goes into SharedData first because
            // the Intent carries no extras.
            SharedData.setDraftsDetails((ArrayList) invoiceList);
            context.startActivity( new Intent(context, DraftDetailActivity.class));

        }
    }
}
