/*
 * Shows invoices with their sales type in a RecyclerView, searchable by customer name or invoice
 * number. A tap fetches the full invoice, puts it in SharedInvoicesData with a reprint code, and
 * opens RePrinterActivity. The search replaces the shown list, while the full list stays
 * untouched. Rows typed "sales_return" are requested with an extra "sales_return" argument and get
 * reprint code 2. All other rows use the three-argument request and get code 0.
 */
package com.tellezo.cloudmeretail.invoice.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.RePrinterActivity;
import com.tellezo.cloudmeretail.invoice.SharedData.SharedInvoicesData;
import com.tellezo.cloudmeretail.invoice.models.invoice.Invoice;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.InvoicesService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Source list for every search; it is never modified here.
     */
    private List<InvoiceList> exampleList ;

    /**
     * The list that getItemCount and binding read; at first it is the same object as exampleList.
     */
    private List<InvoiceList> filiterexampleList;

    /**
     * Holds one row's views and passes short and long clicks to the listener bound with the
     * current record.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements
            View.OnClickListener,
            View.OnLongClickListener {
        
        TextView textInvoiceNo;
        TextView textDateTime;
        TextView textCustomerName;
        TextView textNet;
        TextView textType;
        Button buttonBill;


        /**
         * Replaced on each bind so that a reused holder acts on its newest record.
         */
        private ItemClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);

            textInvoiceNo = itemView.findViewById(R.id.text_invoice_no);
            textDateTime = itemView.findViewById(R.id.text_date_time);
            textCustomerName = itemView.findViewById(R.id.text_customer_name);
            textNet = itemView.findViewById(R.id.text_net);
            textType=itemView.findViewById(R.id.text_type);


            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            // Assumes a bind has already set clickListener; the position is looked up at click
            // time.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Consuming the long press means no short click follows it.
            return true;
        }

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with the consignment list, including the type label.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inovice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

       holder.textCustomerName.setText(filiterexampleList.get(position).getCustName().trim());
        holder.textDateTime.setText(filiterexampleList.get(position).getInvoiceBusinessDt1());
        holder.textInvoiceNo.setText(filiterexampleList.get(position).getInvoiceNo());

        // A null or non-numeric net string throws here while binding.
        double netamount=Double.parseDouble(filiterexampleList.get(position).getInvoiceNett());

        holder.textNet.setText(roundTwoDecimals(netamount));

        // Any other type name leaves textType unchanged, so a recycled row keeps its previous
        // label.
        if (filiterexampleList.get(position).getTypeName().equals("sales")){
            holder.textType.setText("Sales");
        }
        else if (filiterexampleList.get(position).getTypeName().equals("sales_return")){
            holder.textType.setText("Sales Return");
        }

        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {

                if (!isLongClick) {

                    // Every type other than "sales_return", including "sales", takes the "1" path.
                    if (filiterexampleList.get(position).getTypeName().equals("sales_return")) {
                        getInvoiceDetail(filiterexampleList.get(position).getInvoiceNo(),filiterexampleList.get(position).getCustID(),"0");
                    } else {
                        getInvoiceDetail(filiterexampleList.get(position).getInvoiceNo(),filiterexampleList.get(position).getCustID(),"1");
                    }
                }
            }
        });
    }
    /**
     * Formats with "#0.00": for example, 7 gives "7.00", and the separator follows the default
     * locale.
     */
    public String roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }

    @Override
    public int getItemCount() {
        return filiterexampleList.size();
    }
    //For Search Filtering
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String CharString = charSequence.toString();
                List<InvoiceList> filtered;
                // An empty query returns exampleList itself, so all invoices show again.
                if(CharString.isEmpty()){
                    filtered = exampleList;
                }
                else {
                    List<InvoiceList> ListFilter = new ArrayList<>();
                    for(InvoiceList model : exampleList){
                        // Case is ignored for the customer name but not for the invoice number;
                        // either substring match keeps the row.
                        if(model.getCustName().toLowerCase().contains(CharString.toLowerCase()) || model.getInvoiceNo().contains(charSequence)){
                            ListFilter.add(model);
                        }
                    }
                    filtered = ListFilter;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, then redraws all rows.
                filiterexampleList = (ArrayList<InvoiceList>)filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * No copy is made, so the adapter shows the caller's list as given. The context must be able
     * to start activities and show toasts.
     */
    public InvoiceAdapter(Context context, List<InvoiceList> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
        this.filiterexampleList=exampleList;
    }

    /**
     * Requests one invoice for the stored location, the invoice number and the customer. type "1"
     * asks for a regular invoice and type "0" for a sales return; on success the result is stored
     * and the reprint screen opens.
     */
    void getInvoiceDetail(final String invoiceNo, final String customerId, final String type) {
        String serverToken = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));

        InvoicesService invoicesService = ServiceGeneratorGSon.createService(InvoicesService.class, "Bearer " + serverToken);
        String locCode=SharedPreferenceSingleTon.getInstance().getValue(context.getString(R.string.LOCATION_CODE),"");

        // execute the request
        Call<Invoice> call = null;

        // The click listener passes only the literals "1" and "0".
        if (type=="1")
        {
             call = invoicesService.getInvoicesDetail(locCode,invoiceNo,customerId);
        }
        else if (type=="0")
        {
             // The extra "sales_return" argument asks the service for the return version of the
             // invoice.
             call = invoicesService.getInvoicesDetail(locCode,invoiceNo,customerId,"sales_return");
        }

        call.enqueue(new Callback<Invoice>() {
            @Override
            public void onResponse(Call<Invoice> call, Response<Invoice> response) {

                if (response.isSuccessful()) {

                    // Codes 0 and 2 here, with 1 and 3 from the consignment list, let one shared
                    // field tell all four reprint cases apart.
                    if (type.equals("1")){
                        SharedInvoicesData.reprintType = 0;
                    }
                    else if (type.equals("0")) {
                        SharedInvoicesData.reprintType = 2;
                    }

                    // The invoice and reprint code are set before startActivity, because the
                    // intent itself carries no data.
                    SharedInvoicesData.invoice=response.body();
                    Intent goTOReprintScreen = new Intent(
                            context,
                            RePrinterActivity.class);
                    context.startActivity(goTOReprintScreen);
                } else {
                    // Only the HTTP status is logged on an error response; the user sees nothing.
                    Log.d("CODE", "" + response.code());
                }
            }

            @Override
            public void onFailure(Call<Invoice> call, Throwable t) {
                // Failures such as no connection or an unparseable body end here with a short
                // toast.
                Log.d("Errer", "" + t.getLocalizedMessage());
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
