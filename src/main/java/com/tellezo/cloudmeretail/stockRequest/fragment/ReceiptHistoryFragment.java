/*
 * Shows a search screen for stock receipt history, filtered by an optional supplier and a from/to
 * date range. onCreateView clears SharedStockData.supplierHistory, wires both date fields to one
 * shared calendar and date listener, and observes RetrofitRepository.getHistoryData so that each
 * result list replaces the RecyclerView's adapter. Tapping the supplier image opens
 * SupplierSelectActivity, and onResume shows the name of whatever supplier
 * SharedStockData.supplierHistory then holds. The search area calls RetrofitRepository.getHistory,
 * and its results arrive later through the observed LiveData, not as a return value.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.tellezo.cloudmeretail.stockRequest.model.Supplier;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReceiptHistoryFragment extends Fragment {

    private OnfragmentAcceptedRequestListener mListener;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    NestedScrollView nestedScrollView;
    ConstraintLayout layout;
    ImageView imageView;
    TextView textSupplierName;
    EditText fromDate, toDate;
    /**
     * One calendar serves both date pickers, so after a from date is chosen the to-date picker
     * opens on that day.
     */
    Calendar myCalendar;
    /**
     * Set by whichever date field was tapped, and read by the shared date listener to decide which
     * field gets the picked date. It is null until the first tap, but updateLabel only runs after
     * one.
     */
    Boolean isfromdate;
    LinearLayout linearSearch;

    public ReceiptHistoryFragment() {
        // Required empty public constructor
    }

    public static ReceiptHistoryFragment newInstance() {
        return new ReceiptHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void updateLabel() {
        // Formats the date as day-month-year with a two-digit day and month, using US-locale
        // digits. For example, day 7 with Calendar month index 2 becomes 07-03 followed by the
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        if (isfromdate) {
            fromDate.setText(sdf.format(myCalendar.getTime()));
        } else {
            toDate.setText(sdf.format(myCalendar.getTime()));

        }
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker reports a zero-based month, the same as Calendar.MONTH, so the month is
            // stored unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();


        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        myCalendar = Calendar.getInstance();
        // Clearing the supplier means each new view starts with no supplier until one is chosen in
        // SupplierSelectActivity.
        SharedStockData.supplierHistory = null;
        recyclerView = view.findViewById(R.id.recycler_accepted_stock_detail);
        imageView = view.findViewById(R.id.image_select_supplier);
        fromDate = view.findViewById(R.id.edit_from_date);
        nestedScrollView = view.findViewById(R.id.nested_scroll);
        textSupplierName = view.findViewById(R.id.text_supplier);
        layout = view.findViewById(R.id.constraintLayout);
        linearSearch = view.findViewById(R.id.linear);
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are required. toDate is assigned further down in onCreateView, which
                // finishes before any click can run this.
                if (fromDate.getText().toString().isEmpty() || toDate.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please select from and to date", Toast.LENGTH_SHORT).show();
                    Log.d("from date", fromDate.getText().toString());
                } else {
                    // Without a chosen supplier, an empty string is passed as the id. The dates
                    // are passed as the field text in dd-MM-yyyy form.
                    if (SharedStockData.supplierHistory != null) {
                        RetrofitRepository.getHistory(SharedStockData.supplierHistory.getId(), fromDate.getText().toString(), toDate.getText().toString());
                    } else {
                        RetrofitRepository.getHistory("", fromDate.getText().toString(), toDate.getText().toString());
                    }
                }
            }
        });
        nestedScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom();
                        nestedScrollView.getHeight();
                        nestedScrollView.getScrollY();
                    }
                });
        toDate = view.findViewById(R.id.edit_to_date);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedStockData.isPending = false;
                getActivity().startActivity(new Intent(getActivity(), SupplierSelectActivity.class));
            }
        });

        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // when it is destroyed. Each update builds a new adapter and reapplies the layout manager.
        // Nested scrolling is off so the list scrolls with the enclosing NestedScrollView.
        RetrofitRepository.getHistoryData().observe(this, new Observer<List<AcceptedStock>>() {
            @Override
            public void onChanged(List<AcceptedStock> acceptedStocks) {
                AcceptedStockRequestAdapter acceptedstockRequestAdapter = new AcceptedStockRequestAdapter(getContext(), acceptedStocks, false);
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(acceptedstockRequestAdapter);
            }
        });

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog;
                datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                // The maximum date is the current moment, so future dates cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                // The flag is set after show() but before the user picks a date, because the
                // dialog's callback runs later on the main thread.
                isfromdate = true;
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog;
                datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                // Marks the to field as the target of the shared listener.
                isfromdate = false;
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnfragmentAcceptedRequestListener, or attaching throws.
        // onDetach clears this reference again.
        if (context instanceof OnfragmentAcceptedRequestListener) {
            mListener = (OnfragmentAcceptedRequestListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Supplier supplier = SharedStockData.supplierHistory;
        // Runs on first show and also on return from SupplierSelectActivity, so the label shows
        // any supplier chosen there. With none chosen, the label keeps its current text.
        if (SharedStockData.supplierHistory != null) {
            textSupplierName.setText(SharedStockData.supplierHistory.getName());
        }
    }

}
