/*
 * Dialog that offers two ways to receive a purchase order. Tapping the normal text starts
 * StockPendingDetailActivity, and tapping the scanner text starts NewStockPendingDetailActivity.
 * Each starts its activity with no extras and then dismisses the dialog; the scanner screen takes
 * its order number from SharedStockData.lpoNo.
 */
package com.tellezo.cloudmeretail.stockRequest.purchaseRequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.AddItemsFragment;
import com.tellezo.cloudmeretail.stockRequest.StockPendingDetailActivity;

public class SelectLPOFragment extends DialogFragment {
    TextView normal,scanner;

    /**
     * Creates an AddItemsFragment with an empty arguments Bundle and returns it.
     */
    public static AddItemsFragment newInstance() {

        AddItemsFragment fragment = new AddItemsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_select_lpo, container, false);
normal=(TextView) view.findViewById(R.id.textnormal);
scanner=(TextView) view.findViewById(R.id.textscanner);



        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getContext(), StockPendingDetailActivity.class);
                startActivity(intent);
                // The activity is started before dismiss, while the fragment is still attached and
                // its context is available.
                dismiss();

            }
        });
        scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), NewStockPendingDetailActivity.class);
                startActivity(intent);
                dismiss();


            }
        });



        return view;
    }
}
