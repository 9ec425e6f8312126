/*
 * Drives a filtered list of pending orders from three inputs, shared through fields and
 * SharedStockData: two date fields filled by one date picker, and a supplier chosen on
 * SupplierSelectActivity and shown again in onResume. Tapping search checks that both dates are
 * set, then asks RetrofitRepository.getPending for the range, sending the supplier id when one is
 * set. The list itself is redrawn only by the getPendingData LiveData observer registered in
 * onCreateView, which builds a new adapter for each list it receives.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.SupplierSelectActivity;
import com.tellezo.cloudmeretail.stockRequest.adapter.AcceptedStockRequestAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStock;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists the purchase orders waiting to be received at this location, filtered by supplier and a
 * date range; a row offers receiving by counting or by scanning.
 */
public class ReceiptPendingFragment extends Fragment {

    RecyclerView recyclerView;
    ImageView imageView;
    TextView textSupplierName;
    EditText fromDate, toDate;
    /**
     * One calendar serves both date fields, so each picker opens on the last date picked in either
     * field, or on today before any pick.
     */
    Calendar myCalendar;
    /**
     * Which field the open picker writes to; showDatePicker sets it and updateLabel reads it when
     * a date is picked.
     */
    Boolean isfromdate;
    LinearLayout linearSearch;

    public ReceiptPendingFragment() {
        // Required empty public constructor
    }

    /**
     * Formats the shared calendar as day-month-year with a two-digit day and month; Locale.US
     * keeps the digits ASCII whatever the device language.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        if (isfromdate) {
            fromDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            toDate.setText(sdf.format(myCalendar.getTime()));
        }
    }

    /**
     * Copies the picked day into the shared calendar before writing the label, because updateLabel
     * formats the calendar, not the picker's values.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            // DatePicker months are zero-based, like Calendar.MONTH, so the value goes in
            // unchanged.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        // Starts at the current moment, which is where the first picker opens.
        myCalendar = Calendar.getInstance();
        // Clears the pending supplier so onResume shows a name only after a supplier is chosen.
        SharedStockData.supplier = null;
        recyclerView = view.findViewById(R.id.recycler_accepted_stock_detail);
        imageView = view.findViewById(R.id.image_select_supplier);
        fromDate = view.findViewById(R.id.edit_from_date);
        toDate = view.findViewById(R.id.edit_to_date);
        textSupplierName = view.findViewById(R.id.text_supplier);
        linearSearch = view.findViewById(R.id.linear);
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are required; the supplier is optional.
                if (fromDate.getText().toString().isEmpty() || toDate.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please select from and to date", Toast.LENGTH_SHORT).show();
                } else if (SharedStockData.supplier != null) {
                    RetrofitRepository.getPending(SharedStockData.supplier.getId(), fromDate.getText().toString(), toDate.getText().toString());
                } else {
                    // With no supplier chosen, the request is sent with an empty supplier id.
                    RetrofitRepository.getPending("", fromDate.getText().toString(), toDate.getText().toString());
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the supplier screen that this pick is for the pending orders.
                SharedStockData.isPending = true;
                // The choice comes back only through SharedStockData.supplier, which onResume
                // reads when this screen returns to the front.
                getActivity().startActivity(new Intent(getActivity(), SupplierSelectActivity.class));
            }
        });

        RetrofitRepository.getPendingData().observe(this, new Observer<List<AcceptedStock>>() {
            @Override
            public void onChanged(List<AcceptedStock> acceptedStocks) {
                // A new adapter and a new layout manager are set for every list emitted, replacing
                // the previous ones.
                AcceptedStockRequestAdapter acceptedstockRequestAdapter = new AcceptedStockRequestAdapter(getContext(), acceptedStocks, true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(acceptedstockRequestAdapter);
            }
        });

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(false);
            }
        });
        return view;
    }

    /** Opens the picker for one of the two date fields; future dates cannot be chosen. */
    private void showDatePicker(boolean forFromDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
        // Setting the flag after show still works, because show does not block and the date
        // callback runs only once the user confirms a date.
        isfromdate = forFromDate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the supplier chosen on the supplier screen when coming back from it.
        if (SharedStockData.supplier != null) {
            textSupplierName.setText(SharedStockData.supplier.getName());
        }
    }
}
