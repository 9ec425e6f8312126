/*
 * Lists the held queue entries for the saved location, fetched from the server, with a text search
 * and an optional from/to date filter. onCreate wires the views and then fetches once with empty
 * dates; the search button fetches again with both chosen dates. Each successful response replaces
 * SharedData.holddetalis, which QueueDetailActivity later reads by position, and a new
 * QueueAdapter is built over it. Both date fields share one calendar and one date listener, and
 * the isfromdate flag tells updateLabel which field to fill.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.app.DatePickerDialog;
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
import com.tellezo.cloudmeretail.sales.queue.models.ViewHoldModel;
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

public class ViewQueueBusters extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    List<ConsignmentList> consignmentLists = new ArrayList<>();
    QueueAdapter holdsAdapter;
    TextView nodataWarning;
    SearchView searchView;
    EditText fromDate, toDate;
    Calendar myCalendar;
    /**
     * Null until a date field is tapped; only updateLabel reads it, and that runs only after a tap
     * has set the flag and the picker has returned a date.
     */
    Boolean isfromdate;
    Button search;
    TextView toTxt, fromTxt;
    TextView filtertxt;
    /**
     * Records whether the filter row is showing, so that one tap on the link toggles it.
     */
    Boolean filterVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_queue_busters);
        recyclerView = (RecyclerView) findViewById(R.id.reycler_paid);
        nodataWarning = (TextView) findViewById(R.id.text_nodata);
        myCalendar = Calendar.getInstance();
        searchView = (SearchView) findViewById(R.id.searchView);
        fromDate = (EditText) findViewById(R.id.editfromDate);
        fromTxt = (TextView) findViewById(R.id.fromdateLabel);
        toTxt = (TextView) findViewById(R.id.todateLabel);
        search = (Button) findViewById(R.id.button_search);
        filtertxt = (TextView) findViewById(R.id.filtertxt);


        // Shows or hides the two date fields, their labels and the search button together, and
        // switches the link text between "Filter" and "Hide Filter".
        filtertxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!filterVisible){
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
        // Both callbacks return false, so the SearchView keeps its default handling. Queries typed
        // before the first response arrives are dropped, because no adapter exists yet to filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filter the list when the search is submitted
                if (holdsAdapter != null) {
                    holdsAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the list while the text changes
                if (holdsAdapter != null) {
                    holdsAdapter.getFilter().filter(newText);
                }

                return false;
            }

        });

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens at myCalendar, which holds the last date picked in either
                // field, so opening "to" after choosing "from" starts on the from date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewQueueBusters.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current moment keeps both dates from being in the
                // future.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                Log.d("to", "" + Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                // Set after show() because show returns at once; the flag is in place before the
                // user can pick a date and onDateSet runs.
                isfromdate = true;
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewQueueBusters.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                isfromdate = false;
            }
        });

        // Read once here; the search button's listener captures this same value for its later
        // fetches.
        String locationCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), new String("")).trim();
        // The first fetch runs straight away with empty date strings; a fetch with a date range
        // happens only from the search button.
        getQuebusterList(locationCode, "", "");

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("from date", fromDate.getText().toString());
                Log.d("to date", toDate.getText().toString());


                // Both dates must be filled in; if either is empty, a message is shown and no
                // request is sent. The dates go out as the dd/MM/yyyy text that updateLabel wrote.
                if (!fromDate.getText().toString().isEmpty() && !toDate.getText().toString().isEmpty()) {
                    getQuebusterList(locationCode, fromDate.getText().toString(), toDate.getText().toString());
                } else {
                    Toast.makeText(ViewQueueBusters.this, "Please select from and to date", Toast.LENGTH_SHORT).show();
                    Log.d("from date", fromDate.getText().toString());
                }
            }
        });


    }

    /**
     * Sends the saved "TOKEN" preference as a Bearer header and asks holdHistory for the location
     * and date range. Retrofit runs the call off the main thread and delivers the callbacks on it,
     * so the list and the toasts can be updated directly. On a non-success status or a failure,
     * only a toast is shown and the earlier list stays on screen.
     */
    public void getQuebusterList(String locationCode, String fromDate, String toDate) {
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");

        SalesService apiService =
                ServiceGenerator.createService(SalesService.class, "Bearer " + token);

        Call<List<ViewHoldModel>> call = apiService.holdHistory(locationCode, fromDate, toDate);
        call.enqueue(new Callback<List<ViewHoldModel>>() {
            @Override
            public void onResponse(Call<List<ViewHoldModel>> call, Response<List<ViewHoldModel>> response) {
                if (response.isSuccessful()) {
                    // The body replaces the shared list that QueueDetailActivity indexes by
                    // position, so positions opened from the new adapter point into this same
                    // list.
                    SharedData.holddetalis = response.body();
                    displayHolds();
                } else {
                    Toast.makeText(ViewQueueBusters.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ViewHoldModel>> call, Throwable t) {
                Toast.makeText(ViewQueueBusters.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One listener serves both fields. It writes the picked day into the shared calendar and
     * leaves it to updateLabel to choose the target field.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        // Calendar months start at 0 while the MM pattern prints them from 01, so month index 0
        // shows as 01. Locale.US keeps the output in the same digits whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if (isfromdate) {
            fromDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            toDate.setText(sdf.format(myCalendar.getTime()));
        }
    }

    private void displayHolds() {
        // A new adapter is built over the fresh list after each successful fetch, and the search
        // callbacks use whichever adapter is current.
        holdsAdapter = new QueueAdapter(ViewQueueBusters.this, SharedData.holddetalis);
        layoutManager = new LinearLayoutManager(ViewQueueBusters.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(holdsAdapter);
    }
}
