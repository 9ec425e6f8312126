/*
 * Shows a bottom sheet that records a consignment payment. It reads nett and VAT from SharedData,
 * shows the VAT and the VAT-inclusive total, and puts the VAT-exclusive amount in a read-only
 * field. The view-bar and bill buttons follow the same steps: dismiss the sheet, disable the
 * host's bottom navigation, check the amount, and fill the shared invoice payment as "Consignment"
 * with the field's amount. They then set printType to "1" and, if checkOnline passes, call
 * progress and uploadConsignment. They differ only in the isViewBarcode flag, an extra total
 * update on the view-bar path, and an offline toast on the bill path. The host must implement
 * OnPaymentFragmentInteractionListener.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.DecimalUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PaymentByConsignmentFragment extends BottomSheetDialogFragment {

    private EditText editAmount;
    private Button buttonBill;
    private OnPaymentFragmentInteractionListener mListener;
    private Switch switchVat;
    private TextView textVat, totalAMT;
    Button viewBar;
    /**
     * This is only ever false here and is passed unchanged to uploadConsignment.
     */
    private boolean isVatIncluded = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fully expand the bottom sheet once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout listener stays registered, so this re-expands the sheet on every
                // layout pass.
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            }
        });
    }


    public PaymentByConsignmentFragment() {
    }

    public static PaymentByConsignmentFragment newInstance(String param1, String param2) {
        PaymentByConsignmentFragment fragment = new PaymentByConsignmentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_consignment_without_switch, container, false);
        initView(view);
        return view;
    }

    void initView(View view) {
        editAmount = view.findViewById(R.id.edit_amount);
        textVat = view.findViewById(R.id.text_vat);
        totalAMT = view.findViewById(R.id.totalAmt);
        // The host gets the VAT-exclusive total first and then the VAT-inclusive total below, so
        // the inclusive value is the last one reported during setup. For example, with nett 110
        // and vat 10 it gets 100 and then 110.
        mListener.onUpdateTotal( SharedData.nett - SharedData.vat);
        viewBar = view.findViewById(R.id.view_bar);

        Double nettWithVat = SharedData.nett;
        // With nett 110 and vat 10 this gives 100, the value the amount field finally shows.
        Double nettWithoutVat =  SharedData.nett - SharedData.vat;

        mListener.onUpdateTotal(nettWithVat);

        // This text is replaced a few lines below, so the field ends up showing the VAT-exclusive
        // amount, not this one.
        editAmount.setText("" + (DecimalUtils.round(nettWithVat.doubleValue(),2)));
        textVat.setText("Vat : " + (DecimalUtils.round(SharedData.vat,2)));
        // This rounds the string form of nett, so it goes through the String variant of
        // DecimalUtils.round, unlike the double-based calls around it.
        totalAMT.setText("" + (DecimalUtils.round(nettWithVat+"",2)));
        editAmount.setText(String.valueOf((DecimalUtils.round(nettWithoutVat,2))));
        // Dismisses the sheet and disables the host's bottom navigation before checking the
        // amount, so both happen even when the amount turns out empty.
        viewBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.setBottomNavigationDisable();


                if (mListener.checkEmpty(editAmount.getText().toString())) {
                    editAmount.setError("Please enter Amount");

                } else {


                    Invoicepayment invoicepayments = SharedData.getInstance().getInvoicepayments();
                    invoicepayments.setPayType("Consignment");
                    invoicepayments.setPaidAmount(editAmount.getText().toString());
                    invoicepayments.setPayValue(editAmount.getText().toString());
                    // Reports the full VAT-inclusive nett just before the upload. Only this path
                    // repeats this call.
                    mListener.onUpdateTotal(SharedData.nett);
                    SharedData.printType = "1";
                    // True marks an upload started from the view-bar button, while the bill button
                    // sets it false. printType "1" is the same on both paths.
                    SharedData.isViewBarcode = true;
                    if (mListener.checkOnline()) {
                        mListener.progress();
                        mListener.uploadConsignment(isVatIncluded);

                    }

                }


            }
        });

        // Not focusable, so the amount stays the computed VAT-exclusive value and cannot be typed
        // over.
        editAmount.setFocusable(false);
        buttonBill = view.findViewById(R.id.button_bill);
        buttonBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                mListener.setBottomNavigationDisable();


                if (mListener.checkEmpty(editAmount.getText().toString())) {
                    editAmount.setError("Please enter Amount");

                } else {


                    Invoicepayment invoicepayments = SharedData.getInstance().getInvoicepayments();
                    invoicepayments.setPayType("Consignment");
                    invoicepayments.setPaidAmount(editAmount.getText().toString());
                    invoicepayments.setPayValue(editAmount.getText().toString());

                    SharedData.printType = "1";
                    SharedData.isViewBarcode = false;


                    if (mListener.checkOnline()) {

                        mListener.progress();
                        mListener.uploadConsignment(isVatIncluded);

                    } else {
                        // Only this button tells the user when the online check fails. The
                        // view-bar path does nothing in that case.
                        Toast.makeText(getActivity(), "offline", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

    /**
     * Rounds by formatting to two places and parsing back, e.g. 2.345 becomes 2.35 under the
     * default half-even rule, with a decimal point whatever the device's language.
     */
    public double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void onButtonPressed(Uri uri) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPaymentFragmentInteractionListener) {
            mListener = (OnPaymentFragmentInteractionListener) context;
        } else {
            // Fails fast at attach time, so initView can call mListener without a null check.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
