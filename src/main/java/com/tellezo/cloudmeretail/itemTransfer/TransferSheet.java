/*
 * Bottom-sheet dialog in which the user picks a date and a destination location for a transfer
 * request. The location list comes from SharedStockData.allLocations and the date from a picker,
 * written as yyyy-MM-dd. On submit, both go to the hosting activity through
 * OnPaymentFragmentInteractionListener, which onAttach requires the host to implement. The sheet
 * dismisses itself only after the host reports being online and has been handed the request.
 */
package com.tellezo.cloudmeretail.itemTransfer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.itemTransfer.adapter.AllLocSpinnerAdapter;
import com.tellezo.cloudmeretail.sales.fragment.OnPaymentFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TransferSheet extends BottomSheetDialogFragment {
    private OnPaymentFragmentInteractionListener mListener;
    private EditText dateText;
    private Spinner locSpinner;
    private Button transfer;
    /**
     * Starts empty, so the submit check rejects the form until a location has been selected.
     */
    private String locId = "";
    private String locname;

    public static TransferSheet newInstance(String param1, String param2) {
        TransferSheet fragment = new TransferSheet();
        Bundle args = new Bundle();

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each layout pass of the view and forces the sheet fully open with no peek
        // height, so it is not shown half-collapsed.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Holds the chosen date and seeds the picker, so reopening the picker shows the last choice.
     */
    private Calendar myCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transfer_sheet, container, false);

        // initializing views
        dateText = view.findViewById(R.id.datetext);
        transfer = view.findViewById(R.id.button_consignment_return);
        locSpinner = view.findViewById(R.id.locspinner);

        myCalendar = Calendar.getInstance();

        // setting the spinnner
        AllLocSpinnerAdapter locSpinnerAdapter = new AllLocSpinnerAdapter(getActivity(),R.layout.spinner_layout,R.id.itemView,SharedStockData.allLocations);
        locSpinner.setAdapter(locSpinnerAdapter);


        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // A minimum of now less one second keeps today selectable while blocking earlier
                // days.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                datePickerDialog.show();
            }
        });

        locSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the code from the shared list at the same position the adapter showed.
                locId = SharedStockData.allLocations.get(position).getLoccode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                locId = "20";

            }
        });



        // This is assigned after the date field's click listener is set, which works because that
        // listener reads the field only when clicked.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }

        };

        transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty date or an empty location blocks submission with a toast.
                if (dateText.getText().toString().equals("") || locId.equals("")) {
                    Toast.makeText(getActivity(), "please fill the fields", Toast.LENGTH_SHORT).show();
                } else {
                    // When checkOnline is false nothing happens and the sheet stays open.
                    // Otherwise progress runs, the request goes to the host and the sheet closes.
                    if (mListener.checkOnline()) {
                        mListener.progress();
                        mListener.transferrequest(dateText.getText().toString(), locId);
                        dismiss();
                    }

                }

            }
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails right away at attach time rather than
        // at the first submit.
        if (context instanceof OnPaymentFragmentInteractionListener) {
            mListener = (OnPaymentFragmentInteractionListener ) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the sheet holds no reference to the old activity.
        mListener = null;
    }

    DatePickerDialog.OnDateSetListener date;


    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateText.setText(sdf.format(myCalendar.getTime()));
    }
}
