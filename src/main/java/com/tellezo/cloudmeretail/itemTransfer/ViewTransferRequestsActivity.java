/*
 * Lists the transfer requests of the user's location and lets them be narrowed by a date range.
 * onCreate fetches the list once through SalesService, keeps it in allTransfers and shows it with
 * displayTransfers. The Filter label toggles the date inputs and the search button, and a search
 * filters the kept list in memory without another request. Both date fields share one picker
 * listener and one Calendar, and isfromdate tells updateLabel which field to fill.
 */
package com.tellezo.cloudmeretail.itemTransfer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentList;
import com.tellezo.cloudmeretail.itemTransfer.adapter.TransferRequestListAdapter;
import com.tellezo.cloudmeretail.itemTransfer.models.TransferRequestDetails;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
**This Activity lists all the transfer requests
 */
public class ViewTransferRequestsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    TransferRequestListAdapter transferAdapter;
    TextView nodataWarning;
    Calendar myCalendar;
    /**
     * Set by whichever date field opened the picker; it is null until one is clicked, which
     * happens before updateLabel can run.
     */
    Boolean isfromdate;
    SearchView searchView;
    EditText fromDate, toDate;
    Button search;
    TextView fromTxt,toTxt;
    TextView filtertxt;
    /**
     * Tracks whether the filter inputs are showing; each click on filtertxt flips it.
     */
    Boolean filterVisible = false;

    List<ConsignmentList> consignmentLists = new ArrayList<>();
    /**
     * The last list loaded from the server; every filter starts from this whole list, not from the
     * one on screen.
     */
    List<TransferRequestDetails> allTransfers = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transfer_requests);
        recyclerView = (RecyclerView)findViewById(R.id.reycler_paid);
        nodataWarning = (TextView)findViewById(R.id.text_nodata);
        myCalendar = Calendar.getInstance();
        searchView = (SearchView) findViewById(R.id.searchView);
        fromDate = (EditText) findViewById(R.id.editfromDate);
        fromTxt = (TextView) findViewById(R.id.fromdateLabel);
        toTxt = (TextView) findViewById(R.id.todateLabel);
        search = (Button) findViewById(R.id.button_search);
        filtertxt = (TextView)findViewById(R.id.filtertxt);
        filtertxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toDate is only looked up further down in onCreate, but this listener runs on a
                // click, after onCreate has finished.
                if( !filterVisible) {
                    filterVisible = true;

                    fromDate.setVisibility(View.VISIBLE);
                    fromTxt.setVisibility(View.VISIBLE);
                    toTxt.setVisibility(View.VISIBLE);
                    toDate.setVisibility(View.VISIBLE);
                    search.setVisibility(View.VISIBLE);
                    filtertxt.setText("Hide Filter");
                }else {
                    filterVisible = false;
                    fromDate.setVisibility(View.GONE);
                    toDate.setVisibility(View.GONE);
                    search.setVisibility(View.GONE);
                    fromTxt.setVisibility(View.GONE);
                    toTxt.setVisibility(View.GONE);
                    filtertxt.setText("Filter");
                }
            }
        });



        toDate = (EditText) findViewById(R.id.edittoDate);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dd/MM/yyyy labels are turned into yyyy-MM-dd before comparing, so they order
                // like the transfer dates.
                filterTransfers(isoDate(fromDate.getText().toString()), isoDate(toDate.getText().toString()));
            }
        });

        findViewById(R.id.button_new_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ViewTransferRequestsActivity.this, NewTransferRequestActivity.class));
            }
        });








        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewTransferRequestsActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // A max date of now keeps future days out of the range.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

                Log.d("to", Calendar.getInstance().getTimeInMillis() + "");
                datePickerDialog.show();
                // The flag is set after show(), which is still before the user can pick a date and
                // fire the listener.
                isfromdate = true;
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewTransferRequestsActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                isfromdate = false;
            }
        });
        // The location is read from preferences and trimmed. The list is fetched only here, so
        // coming back to this screen does not reload it.
        String location = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();

        getTransferrequest(location);


    }


    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // The Calendar is shared, so a picker opened for the other field starts on the date picked
        // last.
        if (isfromdate) {
            fromDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            toDate.setText(sdf.format(myCalendar.getTime()));
        }

    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();
        }

    };

    /**
     * On success the body replaces allTransfers and is shown. An HTTP error or a network failure
     * only shows a toast and leaves the previous list in place.
     */
    private void getTransferrequest(String location) {
        String bearer_token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        SalesService service = ServiceGenerator.createService(SalesService.class, "Bearer " + bearer_token );

        service.gettransferReq(location).enqueue(new Callback<List<TransferRequestDetails>>() {
            @Override
            public void onResponse(Call<List<TransferRequestDetails>> call, Response<List<TransferRequestDetails>> response) {
                if (response.isSuccessful()){
                    List<TransferRequestDetails> transferRequestDetails = response.body();
                    allTransfers = transferRequestDetails;

                    displayTransfers(transferRequestDetails);
                }else{
                    Toast.makeText(ViewTransferRequestsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<TransferRequestDetails>> call, Throwable t) {
                Toast.makeText(ViewTransferRequestsActivity.this, "Internal Error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shows the requests dated between the two yyyy-MM-dd bounds, both included; an empty bound
     * leaves that side open.
     */
    private void filterTransfers(String from, String to) {
        List<TransferRequestDetails> filtered = new ArrayList<>();
        for (TransferRequestDetails transfer : allTransfers) {
            String day = transfer.getTransferDate();
            // The check is a plain string comparison, which follows date order because both sides
            // are zero-padded yyyy-MM-dd. An empty from is never greater than a day, so that side
            // is open, and an empty to is skipped by isEmpty. When from and to are the same day,
            // only transfers whose date string equals that day pass.
            if (day.compareTo(from) >= 0 && (to.isEmpty() || day.compareTo(to) <= 0)) {
                filtered.add(transfer);
            }
        }
        displayTransfers(filtered);
    }

    /**
     * Turns a dd/MM/yyyy label into yyyy-MM-dd, the form of the transfer dates; "" stays "".
     */
    private String isoDate(String date) {
        String[] parts = date.split("/");
        // Example: a label with parts d, m and y gives "y-m-d". Any text that does not split into
        // exactly three parts, an empty field included, gives "", which is an open bound.
        return parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : "";
    }

    private void displayTransfers(List <TransferRequestDetails> transferRequestDetails) {
        // The no-data text shows whenever the list, whether loaded or filtered, is empty.
        nodataWarning.setVisibility(transferRequestDetails.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter and layout manager are made on each call, so a filter result fully
        // replaces what was shown.
        transferAdapter = new TransferRequestListAdapter(ViewTransferRequestsActivity.this, transferRequestDetails);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(transferAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the shared SharedData.copyAcceptTrasferItems list each time this screen comes to
        // the front, including after returning from another screen.
        SharedData.copyAcceptTrasferItems.clear();
    }
}
