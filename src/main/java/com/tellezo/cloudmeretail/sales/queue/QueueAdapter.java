/*
 * Lists held queue entries in a RecyclerView and lets the user search them by customer name or
 * invoice number. Two lists share the work: exampleList is the full source that filtering reads,
 * and filiterexampleList is what binding, counting and clicks read; both start as the same list
 * passed to the constructor. A row tap opens QueueDetailActivity with the entry's index in
 * SharedData.holddetalis, and a tap on the queue-number view opens ViewQueueBarcodeActivity with
 * the invoice number. getConsignmentDetail fetches a consignment over Retrofit, stores it in
 * SharedInvoicesData and opens RePrinterActivity.
 */
package com.tellezo.cloudmeretail.sales.queue;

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

import com.tellezo.cloudmeretail.ItemClickListener;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.RePrinterActivity;
import com.tellezo.cloudmeretail.invoice.SharedData.SharedInvoicesData;
import com.tellezo.cloudmeretail.invoice.models.consignment.Consignment;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.InvoicesService;
import com.tellezo.cloudmeretail.sales.queue.models.ViewHoldModel;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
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

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.ViewHolder> implements Filterable {

    /**
     * Unfiltered source for each search. The constructor stores the caller's list itself, so
     * changes the caller makes to it show up on the next filter.
     */
    private List<ViewHoldModel> exampleList;
    private Context context;
    /**
     * Rows currently shown; every position passed to the bind and click handlers indexes this
     * list, not exampleList.
     */
    private List<ViewHoldModel> filiterexampleList;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String searchString = constraint.toString();
                // Built here on the filter's worker thread; filiterexampleList is set only in
                // publishResults.
                List<ViewHoldModel> filteredList;

                if (searchString.isEmpty()) {

                    // An empty query shows the full list itself rather than a copy.
                    filteredList = exampleList;

                } else {

                    filteredList = new ArrayList<>();
                    for (ViewHoldModel hold : exampleList) {

                        // match on customer name or invoice number
                        if (hold.getItemCustomer().getCustName().toLowerCase().contains(searchString.toLowerCase())||hold.getInvoiceNo().contains(constraint)) {
                            filteredList.add(hold);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast requires results.values to be an ArrayList. An empty query returns
                // exampleList, so the list given to the constructor must be an ArrayList too.
                filiterexampleList = (ArrayList<ViewHoldModel>) results.values;
                // A full refresh, since the filtered list can differ in any row.
                notifyDataSetChanged();
            }
        };
    }


    public QueueAdapter(Context context, List<ViewHoldModel> list) {
        this.context = context;
        this.exampleList = list;
        this.filiterexampleList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_queue_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textCustomerName.setText(filiterexampleList.get(position).getItemCustomer().getCustName());
        holder.textDateTime.setText(filiterexampleList.get(position).getCreatedDate());
        holder.textInvoiceNo.setText(filiterexampleList.get(position).getInvoiceNo());
        // The net amount is turned into a double and shown with two decimals; for example, 7.5
        // shows as "7.50".
        holder.textNet.setText(roundTwoDecimals(filiterexampleList.get(position).getInvoiceNett().doubleValue()));
        
        holder.textAED.setVisibility(View.VISIBLE);
        // A new listener replaces the old one on every bind. It uses the position from this bind,
        // so it reads filiterexampleList as it was when the row was bound.
        holder.viewQnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row shown at this position, in the filtered list.
                String invono= filiterexampleList.get(position).getInvoiceNo();
                Intent intent=new Intent(context, ViewQueueBarcodeActivity.class);
                intent.putExtra("qno",invono);
                context.startActivity(intent);
            }
        });

        // The position given to this callback comes from the holder at tap time and shadows the
        // bind-time position. A long press does nothing here. indexOf compares with equals and
        // yields -1 if the entry is not in SharedData.holddetalis.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (!isLongClick) {
                    Intent intent=new Intent(context, QueueDetailActivity.class);
                    // QueueDetailActivity reads SharedData.holddetalis, so the tapped row's index
                    // there is sent as the "position" extra, not its place in the filtered list.
                    intent.putExtra("position",SharedData.holddetalis.indexOf(filiterexampleList.get(position)));
                    context.startActivity(intent);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return filiterexampleList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        TextView textInvoiceNo, textDateTime, textCustomerName, textNet, textType;
        Button buttonBill;
        private ItemClickListener clickListener;

        TextView textAED,viewQnum;

        ViewHolder(View itemView) {
            super(itemView);
            textInvoiceNo = itemView.findViewById(R.id.text_invoice_no);
            textDateTime = itemView.findViewById(R.id.text_date_time);
            textCustomerName = itemView.findViewById(R.id.text_customer_name);
            textNet = itemView.findViewById(R.id.text_net);
            textType = itemView.findViewById(R.id.text_type);

            textAED = itemView.findViewById(R.id.aedView);
            viewQnum = itemView.findViewById(R.id.viewQnum);

            // Taps on viewQnum are taken by its own listener from onBindViewHolder, so they do not
            // reach this row handler.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // clickListener is set in onBindViewHolder, which runs before the row can be tapped;
            // getPosition is read at tap time.
            clickListener.onClick(view, getPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    public String roundTwoDecimals(double d) {
        // The "#0.00" pattern always gives at least one integer digit and exactly two decimals:
        // 0.5 becomes "0.50" and 1234.567 becomes "1234.57", with no grouping. The decimal
        // separator follows the default locale.
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }

    /**
     * returnType 0 sets SharedInvoicesData.reprintType to 1 and returnType 1 sets it to 3; any
     * other value leaves it unchanged.
     */
    void getConsignmentDetail(String invoiceNo, final int returnType) {
        Log.i("", "PROCESSING IN THREAD BEFORE RETROFIT CALL " + Thread.currentThread().getName());

        // The token read from preferences is sent as a Bearer authorization for this service.
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));

        InvoicesService service = ServiceGeneratorGSon.createService(InvoicesService.class,
                "Bearer " + token);



        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(context.getString(R.string.LOCATION_CODE), "");
        Call<Consignment> call = service.getConsignmentDetail(locationCode, invoiceNo);
        // enqueue returns at once. The callbacks below run later, on Android by default on the
        // main thread, so they can start an activity.
        call.enqueue(new Callback<Consignment>() {
            @Override
            public void onResponse(Call<Consignment> call, Response<Consignment> response) {
                if (response.isSuccessful()) {

                    if (response.errorBody() != null) {
                        ResponseBody body = response.errorBody();
                        try {
                            Log.d("Error", body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        if (response.errorBody() != null) {
                            ResponseBody body = response.errorBody();
                            Log.d("Error", body.string());
                        }
                        // A successful response with no body opens nothing.
                        if (response.body() != null) {
                            if (returnType == 0) {
                                SharedInvoicesData.reprintType = 1;
                            } else if (returnType == 1) {
                                SharedInvoicesData.reprintType = 3;
                                response.body().getGroupname();
                            }
                            // The consignment and the reprint type reach the next screen only
                            // through these static fields, since the intent carries no extras.
                            SharedInvoicesData.consignment = response.body();
                            Intent reprint_intent = new Intent(context,
                                    RePrinterActivity.class);
                            context.startActivity(reprint_intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx responses are only logged with their status code; the user sees
                    // nothing.
                    Log.d("CODE", response.code() + "");
                }
            }

            @Override
            public void onFailure(Call<Consignment> call, Throwable t) {
                // Network or conversion failures are only logged.
                Log.d("Errer", "" + t.getLocalizedMessage());
            }
        });

    }


}
