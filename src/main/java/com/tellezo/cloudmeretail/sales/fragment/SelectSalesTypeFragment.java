/*
 * Shows a bottom sheet that starts a new sale as either a cash or a credit customer. Both choices
 * dismiss the sheet, clear the shared cart and selected customer, reset
 * SharedData.grossAmountUpdate to 0 and set SharedData.isCashCustomer. A cash sale then opens
 * QueueActivity when SharedData.isDirectSale is set and ProductMainCategoryActivity otherwise. A
 * credit sale always opens CustomerActivity. There is no host listener: the sheet launches
 * activities through getActivity, so the clicks must come while it is attached.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.CustomerActivity;
import com.tellezo.cloudmeretail.sales.ProductMainCategoryActivity;
import com.tellezo.cloudmeretail.sales.queue.QueueActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

public class SelectSalesTypeFragment extends BottomSheetDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ProductMainCategoryActivity pc;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fully expand the bottom sheet once it has been laid out
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs on every layout pass, since the listener is not removed, and it
                // expands the sheet with no peek height each time.
                BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                 pc = new ProductMainCategoryActivity();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setPeekHeight(0);
            }
        });
    }


    public SelectSalesTypeFragment() {
    }

    public static SelectSalesTypeFragment newInstance() {
        SelectSalesTypeFragment fragment = new SelectSalesTypeFragment();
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
        View view = inflater.inflate(R.layout.fragment_select_sales_type, container, false);


        // These two layouts act as the only choice buttons. Each click resets the shared sale
        // state before leaving.
        LinearLayout linearByCash = view.findViewById(R.id.linear_by_cash);
        LinearLayout linearByCredit = view.findViewById(R.id.linear_by_credit);

        linearByCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A cash sale needs no customer, so the selection is cleared and the flag is set
                // before the next screen reads them.
                SharedData.isCashCustomer = true;
                // Clearing the cart and zeroing grossAmountUpdate here means any items or totals
                // from an earlier sale are dropped as soon as a new type is chosen.
                SharedData.getInstance().getCartedProducts().clear();
                SharedData.getInstance().setSelectedCustomers(null);
                SharedData.grossAmountUpdate = 0.0;
                // The direct-sale flag only decides the next screen for cash sales. Credit sales
                // ignore it.
                if (SharedData.isDirectSale) {
                    getActivity().startActivity(new Intent(getActivity(), QueueActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), ProductMainCategoryActivity.class));
                }
            }
        });

        linearByCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This is the same reset as the cash path, but isCashCustomer becomes false. A
                // customer must then be picked in CustomerActivity, since the selected customer is
                // null.
                SharedData.getInstance().getCartedProducts().clear();
                SharedData.getInstance().setSelectedCustomers(null);
                SharedData.isCashCustomer = false;
                SharedData.grossAmountUpdate = 0.0;
                getActivity().startActivity(new Intent(getActivity(), CustomerActivity.class));
            }
        });


        return view;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
