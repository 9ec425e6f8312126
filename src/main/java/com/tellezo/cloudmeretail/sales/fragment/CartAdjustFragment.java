/*
 * Shows a bottom sheet for changing the quantity of one cart line or removing it, opened with that
 * line's position and current count. Plus and minus change the count in the field and copy it to
 * SharedData. OK and Remove report to the host activity through
 * OnCartAdjustFragmentInteractionListener and then ask it to refresh the total.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CartAdjustFragment.OnCartAdjustFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CartAdjustFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CartAdjustFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ITEM_POSITION = "position";
    private static final String ITEM_COUNT = "count";
    private Button button_ok;
    private TextView text_remove;
    private EditText mEditTextItemNo;
    private LinearLayout mLinearPlus, mLinearMinus;
    /**
     * Filled from the arguments in onCreate. Position is only handed back to the listener and is
     * never used to read the cart here.
     */
    private Integer position,count;
    private OnCartAdjustFragmentInteractionListener mListener;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On each layout, fetches the sheet's container from the dialog and opens it fully with no
        // collapsed height. The listener is never removed, so this repeats on every layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //noinspection ConstantConditions
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setPeekHeight(0);
            }
        });
    }

    public CartAdjustFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position position of item.
     * @return A new instance of fragment CartAdjustFragment.
     */
    public static CartAdjustFragment newInstance(Integer position, Integer count) {
        // putInt unboxes both values, so neither may be null.
        CartAdjustFragment fragment = new CartAdjustFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_POSITION, position);
        args.putInt(ITEM_COUNT,count);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive re-creation, so the position and count come back after, for
        // example, a rotation.
        if (getArguments() != null) {
            position = getArguments().getInt(ITEM_POSITION);
              count = getArguments().getInt(ITEM_COUNT);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view =  inflater.inflate(R.layout.fragment_cart_adjust, container, false);
        initView(view);
        return view;
    }

    void initView(View view) {
        button_ok = (Button) view.findViewById(R.id.button_ok);
        text_remove = (TextView) view.findViewById(R.id.text_remove_item);
        mLinearPlus = (LinearLayout) view.findViewById(R.id.linear_plus);
        mLinearMinus = (LinearLayout) view.findViewById(R.id.linear_minus);
        mEditTextItemNo = (EditText) view.findViewById(R.id.item_count);
        // Shows the starting count. The watcher is added after this call, so this first text is
        // not checked by it.
        mEditTextItemNo.setText("" + count);
        mLinearMinus.setOnClickListener(this);
        mLinearPlus.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        text_remove.setOnClickListener(this);
        mEditTextItemNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A quantity that parses as zero, such as "0" or "00", is replaced by "1". That
                // setText fires this watcher again with "1", which stops there. An empty field is
                // left alone so the user can clear it and type a new number.
                if (!s.toString().equals("")) {
                    if (Integer.parseInt(mEditTextItemNo.getText().toString()) == 0) {
                        mEditTextItemNo.setText("1");

                    }
                }
            }
        });

    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching the sheet fails with a
        // RuntimeException.
        if (context instanceof OnCartAdjustFragmentInteractionListener) {
            mListener = (OnCartAdjustFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCartAdjustFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Plus and minus parse the field directly, so a non-numeric field throws
        // NumberFormatException; an empty field counts as 0.
        Integer num = 0;
        switch (view.getId()) {
            case R.id.linear_plus:
                // The "0" prefix lets the field parse: "12" becomes "012", parses as 12 and is
                // raised to 13.
                num = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim());
                num = num + 1;
                mEditTextItemNo.setText(num.toString());
                SharedData.setCount(num);

                break;
            case R.id.linear_minus:
                num = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim());
                // Minus never goes below 1, so both a field of 1 and an empty field give 1.
                if (num > 1) {
                    num = num - 1;
                } else {
                    num = 1;
                }
                SharedData.setCount(num);

                mEditTextItemNo.setText(num.toString());
                break;
            case R.id.button_ok:
                // With an empty field only the total is refreshed, so the line keeps its old
                // quantity.
                if(!mEditTextItemNo.getText().toString().equals("")) {
                    mListener.onUpdateItem(position, Integer.parseInt(mEditTextItemNo.getText().toString()));
                }
                mListener.onUpdateTotal();
                dismiss();
                break;
            case R.id.text_remove_item:
                // Only the position is reported; the host decides what to remove.
                mListener.onRemoveItem(position);
                dismiss();
                mListener.onUpdateTotal();
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnCartAdjustFragmentInteractionListener {
        /**
         * Called with the position given to newInstance when Remove is tapped.
         */
        public void onRemoveItem(Integer position);

        /**
         * Called on OK with the position and the quantity in the field, which the watcher keeps
         * from being 0.
         */
        public void onUpdateItem(Integer position, Integer count);

        /**
         * Called after every OK or Remove so the host can work out its total again.
         */
        public void onUpdateTotal();

    }
}
