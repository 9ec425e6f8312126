/*
 * Shows consignment records in a RecyclerView with a text search. A tap fetches the full
 * consignment from the server, stores it with a reprint code in SharedInvoicesData, and opens
 * RePrinterActivity. The adapter keeps the full list and a filtered view of it. Only the filtered
 * view drives the row count and binding, and the filter swaps that view. Rows whose form name is
 * "create" are fetched with returnType 0, which becomes reprint code 1. Rows with "return" use
 * returnType 1 and become code 3.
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
import com.tellezo.cloudmeretail.invoice.models.consignment.Consignment;
import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentList;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.InvoicesService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsignmentAdapter extends RecyclerView.Adapter<ConsignmentAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered list; every search runs over this one, so earlier filters never narrow
     * later ones.
     */
    private List<ConsignmentList> exampleList ;

    /**
     * Rows currently shown; it starts as the same list object as exampleList and is replaced
     * whenever a filter result is published.
     */
    private List<ConsignmentList> filiterexampleList;

    /**
     * Caches one row's views and sends both short and long clicks to a single ItemClickListener,
     * passing a flag to tell them apart.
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
         * Set again on every bind, so a recycled holder reports clicks for the record it currently
         * shows.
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
            // Depends on onBindViewHolder having set clickListener; getPosition gives the holder's
            // position at the moment of the click.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so no short click is delivered after it.
            return true;
        }

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inovice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

       holder.textCustomerName.setText(filiterexampleList.get(position).getCustName().trim());
        holder.textDateTime.setText(filiterexampleList.get(position).getInvoiceBusinessDt1());
        holder.textInvoiceNo.setText(filiterexampleList.get(position).getInvoiceNo());

        // The net amount arrives as a string; a non-numeric value makes parseDouble throw while
        // the row is bound.
        double netamount=Double.parseDouble(filiterexampleList.get(position).getInvoiceNett());

        // For example, a net of 1234.5 is shown as "1234.50".
        holder.textNet.setText(roundTwoDecimals(netamount));
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int clickedPosition, boolean isLongClick) {

                // Long presses are consumed but do nothing; only a short tap starts a fetch.
                if (!isLongClick) {

                    // A form name other than "create" or "return" makes the tap do nothing.
                    if (filiterexampleList.get(position).getFormName().equals("create")) {
                        getConsignmentDetail(filiterexampleList.get(position).getInvoiceNo(),0);
                    } else if (filiterexampleList.get(position).getFormName().equals("return")) {
                        getConsignmentDetail(filiterexampleList.get(position).getInvoiceNo(),1);
                    }
                }
            }
        });
    }
    /**
     * The pattern "#0.00" keeps at least one integer digit, always shows two decimals and adds no
     * grouping, so 0.5 gives "0.50" and 3.14159 gives "3.14". The decimal separator follows the
     * default locale.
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
        // Only publishResults, on the UI thread, replaces filiterexampleList, which getItemCount
        // and binding read.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String CharString = charSequence.toString();
                List<ConsignmentList> filtered;
                // An empty query hands back the full list itself, which restores every row.
                if(CharString.isEmpty()){
                    filtered = exampleList;
                }
                else {
                    List<ConsignmentList> ListFilter = new ArrayList<>();
                    for(ConsignmentList model : exampleList){
                        // The customer name is matched case-insensitively as a substring, so "ab"
                        // finds "Abbott". The invoice number is matched case-sensitively against
                        // the raw query.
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
                filiterexampleList = (ArrayList<ConsignmentList>)filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Both fields hold the caller's list, so everything is shown until a filter is published. The
     * context is used to read preferences, start the reprint screen and show toasts.
     */
    public ConsignmentAdapter(Context context, List<ConsignmentList> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
        this.filiterexampleList=exampleList;
    }

    /**
     * Sends an authorized request for one consignment, keyed by the stored location code and the
     * invoice number. It handles the reply asynchronously. returnType 0 selects reprint code 1 and
     * returnType 1 selects code 3.
     */
    void getConsignmentDetail(String invoiceNo, final int returnType) {

        Log.i("", "PROCESSING IN THREAD BEFORE RETROFIT CALL " + Thread.currentThread().getName());
        String serverToken = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));

        // The service is built for each call, with the stored token sent as a Bearer authorization
        // header.
        InvoicesService invoicesService = ServiceGeneratorGSon.createService(InvoicesService.class, "Bearer " + serverToken);
        String locCode=SharedPreferenceSingleTon.getInstance().getValue(context.getString(R.string.LOCATION_CODE),"");
        Call<Consignment> call = invoicesService.getConsignmentDetail(locCode,invoiceNo);


        // The request runs in the background; on Android, Retrofit delivers these callbacks on the
        // main thread, where starting an activity and showing a toast are allowed.
        call.enqueue(new Callback<Consignment>() {
            @Override
            public void onResponse(Call<Consignment> call, Response<Consignment> response) {

                if (response.isSuccessful()) {

                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            Log.d("Error", errorBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {

                        if (errorBody != null) Log.d("Error", errorBody.string());

                        // An empty body leaves the shared state unchanged and opens nothing.
                        if(response.body()!=null) {
                            if (returnType==0)//for consignment
                                SharedInvoicesData.reprintType=1;//for reprint Consignment
                            else if(returnType==1) {
                                SharedInvoicesData.reprintType=3;//for reprint consignment return
                                response.body().getGroupname();
                            }

                            // The reprint code and the consignment are both written before the
                            // activity starts, because the intent carries no extras.
                            SharedInvoicesData.consignment=response.body();
                            Intent goTOReprintScreen = new Intent(
                                    context,
                                    RePrinterActivity.class);
                            context.startActivity(goTOReprintScreen);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-2xx status is only logged; the user sees no message.
                    Log.d("CODE", "" + response.code());
                }
            }

            @Override
            public void onFailure(Call<Consignment> call, Throwable t) {
                // Network and conversion failures arrive here and show a short toast.
                Log.d("Errer", "" + t.getLocalizedMessage());
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
