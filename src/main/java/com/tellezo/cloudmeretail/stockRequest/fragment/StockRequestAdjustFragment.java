/*
 * Lets the user step or type a new quantity for one request line and reports the result to the
 * host activity. newInstance stores the line's position and current quantity in the arguments, and
 * onCreate reads them back into the fields. onCreateView shows the quantity and sends all four
 * buttons to onClick. onAttach captures the host as the listener. OK reports the typed quantity
 * and Remove reports the position, and both then ask for a new total and close the dialog.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tellezo.cloudmeretail.R;

/**
 * Dialog that changes the quantity of one line of a stock request, or removes the line; the host
 * applies it through OnStockRequestAdjustFragmentInteractionListener.
 */
public class StockRequestAdjustFragment extends DialogFragment implements View.OnClickListener {
    private static final String ITEM_POSITION = "position";
    private static final String ITEM_COUNT = "count";
    private Integer position, count;
    private EditText mEditTextItemNo;
    private OnStockRequestAdjustFragmentInteractionListener mListener;

    public StockRequestAdjustFragment() {
        // Required empty public constructor
    }

    /**
     * Keeping the values in the arguments bundle lets them outlive recreation of the dialog, which
     * goes through the empty constructor. qty is unboxed by putInt, so it must not be null.
     */
    public static StockRequestAdjustFragment newInstance(int position, Integer qty) {
        StockRequestAdjustFragment fragment = new StockRequestAdjustFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_POSITION, position);
        args.putInt(ITEM_COUNT, qty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ITEM_POSITION);
            count = getArguments().getInt(ITEM_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_adjust, container, false);
        mEditTextItemNo = view.findViewById(R.id.item_count);
        mEditTextItemNo.setText("" + count);
        view.findViewById(R.id.linear_plus).setOnClickListener(this);
        view.findViewById(R.id.linear_minus).setOnClickListener(this);
        view.findViewById(R.id.button_ok).setOnClickListener(this);
        view.findViewById(R.id.text_remove_item).setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the attaching activity itself, not a parent fragment. A host that does
        // not implement it fails at attach time instead of at the first click.
        if (context instanceof OnStockRequestAdjustFragmentInteractionListener) {
            mListener = (OnStockRequestAdjustFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnStockRequestAdjustFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Plus and minus parse whatever is in the field, including a typed value. For example,
        // typed 7 then plus gives 8, while minus turns 3 into 2 and leaves 1 at 1.
        String text = mEditTextItemNo.getText().toString().trim();
        switch (view.getId()) {
            case R.id.linear_plus:
                mEditTextItemNo.setText("" + (Integer.parseInt(text) + 1));
                break;
            case R.id.linear_minus:
                // the quantity stays at least one; Remove takes a line out
                mEditTextItemNo.setText("" + Math.max(1, Integer.parseInt(text) - 1));
                break;
            case R.id.button_ok:
                // An empty field sends no update, so the line keeps its old quantity, but the
                // total is still refreshed and the dialog still closes.
                if (!text.equals("")) {
                    mListener.onUpdateItem(position, Integer.parseInt(text));
                }
                mListener.onUpdateTotal();
                dismiss();
                break;
            case R.id.text_remove_item:
                // Removal goes by the position given to newInstance, not by item identity.
                mListener.onRemoveItem(position);
                mListener.onUpdateTotal();
                dismiss();
                break;
        }
    }
}
