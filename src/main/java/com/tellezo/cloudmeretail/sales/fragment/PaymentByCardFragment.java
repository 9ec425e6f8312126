/*
 * Shows a bottom sheet that takes a card payment for the current sale and passes it to the hosting
 * activity. The amount comes from SharedData.nett, rounded to two places, and the user cannot edit
 * it. The user picks debit or credit and a card brand, and types a card number. On pay, the card
 * details are written into the shared invoice payment object, and the listener's uploadSales is
 * called when checkOnline passes. The host must implement OnPaymentFragmentInteractionListener.
 * initView calls that listener while the view is being built, so it relies on onAttach having set
 * it first.
 */
package com.tellezo.cloudmeretail.sales.fragment;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.adapters.PaymentCardSpinnerAdapter;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.DecimalUtils;

public class PaymentByCardFragment extends BottomSheetDialogFragment {

    private EditText editCardNo, editAmount;
    private static double balance, total;
    private RadioGroup radioGroup;
    private Spinner spinnerPaymentCard;
    private Button buttonBill;
    private OnPaymentFragmentInteractionListener mListener;
    /**
     * These start at Visa and "Debit" and are replaced only by the spinner and radio callbacks.
     * After a radio change the method reads "credit" or "debit" in lower case.
     */
    private String selectedCard="Visa",selectedPaymentMethod="Debit";
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fully expand the bottom sheet once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout listener is never removed, so it runs on every layout pass while the
                // sheet is shown and keeps the sheet expanded each time.
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A zero peek height means the collapsed state shows none of the sheet, so there
                // is no half-open resting position.
                behavior.setPeekHeight(0);
            }
        });
    }


    public PaymentByCardFragment() {
    }

    public static PaymentByCardFragment newInstance(Double balance) {
        PaymentByCardFragment fragment = new PaymentByCardFragment();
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
        View view = inflater.inflate(R.layout.fragment_payment_by_card, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs from onCreateView, which comes after onAttach, so mListener is already set when it is
     * called here.
     */
    private void initView(View view) {
        editAmount = view.findViewById(R.id.edit_amount);
        editCardNo = view.findViewById(R.id.edit_cardno);
        // The text starts with a space. That space is part of the text later copied into
        // paidAmount and payValue.
        editAmount.setText(" " + (DecimalUtils.round(SharedData.nett, 2)));
        // The host is given the full unrounded nett, not the rounded text shown in the field.
        mListener.onUpdateTotal(SharedData.nett);

        radioGroup = view.findViewById(R.id.radio_card);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than radioCredit counts as debit, including -1 when the
                // group is cleared.
                if(i==R.id.radioCredit){
                    selectedPaymentMethod="credit";
                    Toast.makeText(getActivity(), (selectedPaymentMethod), Toast.LENGTH_SHORT).show();
                }else{
                    selectedPaymentMethod="debit";
                    Toast.makeText(getActivity(), (selectedPaymentMethod), Toast.LENGTH_SHORT).show();

                }

            }
        });


        // Without focus the keyboard cannot edit the field, so the amount stays the prefilled
        // nett.
        editAmount.setFocusable(false);
        spinnerPaymentCard = view.findViewById(R.id.spinner_payment_cards);
        // The array order gives the spinner positions. selectedCard takes the item's toString at
        // the chosen position, so these labels are what reach payCardType and uploadSales.
        String[] cards = new String[]{"Visa", "Master", "American Express", "Others"};

        spinnerPaymentCard.setAdapter(new PaymentCardSpinnerAdapter(getActivity(), R.layout.item_spinner_payment_card, cards));
        spinnerPaymentCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCard=adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buttonBill = view.findViewById(R.id.button_pay);
        buttonBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only the first failing field gets an error: the amount is checked before the
                // card number, and nothing is saved or uploaded while either check fails.
                if (mListener.checkEmpty(editAmount.getText().toString())) {
                    editAmount.setError("Please enter Amount");

                } else if (mListener.checkEmpty(editCardNo.getText().toString())) {
                    editCardNo.setError("Please enter valid card no");

                } else {

                    // The shared payment object is filled before the online check, so these values
                    // are set even when the upload is then skipped.
                    Invoicepayment invoicepayments = SharedData.getInstance().getInvoicepayments();
                    invoicepayments.setPayCardType(selectedCard);
                    invoicepayments.setPayType("card");
                    invoicepayments.setPaidAmount(editAmount.getText().toString());
                    invoicepayments.setPayValue(editAmount.getText().toString());
                    invoicepayments.setPayCardCheqVoNo(editCardNo.getText().toString());

                    if (mListener.checkOnline()) {
                        String grossAmt = editAmount.getText().toString();
                        // Sends the fixed type "Card", the debit or credit choice, the brand and
                        // the raw card number text.
                        mListener.uploadSales("Card",selectedPaymentMethod,selectedCard,editCardNo.getText().toString());
                    } else {
                        Toast.makeText(getActivity(), "Check Internet", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so every later mListener call in this class can assume the
        // host implements the interface.
        if (context instanceof OnPaymentFragmentInteractionListener) {
            mListener = (OnPaymentFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPaymentFragementInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is only valid between onAttach and onDetach.
        mListener = null;
    }


}
