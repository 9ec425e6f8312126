/*
 * Shows a dialog where the user picks a quantity and passes it to the host activity. Plus and
 * minus taps rewrite the count field and copy the new value into SharedData's count, and a text
 * watcher turns a typed 0 into 1. The add-to-cart button hands the typed number to
 * OnfragmentByBarcodeListener.addToCart and then closes the dialog. The host activity must
 * implement that listener, since onAttach throws otherwise, and each time the view is created the
 * shared count is reset to 1.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.OnfragmentByBarcodeListener;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

public class AdditemQty extends DialogFragment implements View.OnClickListener {
    private static final String ARG_SUBPRODUCT = "addons";

    public static Integer count;
    /**
     * Set from the host activity in onAttach and used only when add-to-cart is pressed.
     */
    private OnfragmentByBarcodeListener mListener;
    private CartedProduct selectedProduct = null;
    private EditText mEditTextItemNo;
    private Button buttonAddToCart;
    private LinearLayout mLinearMinus;
    private LinearLayout mLinearPlus;
    private TextView textDialogHeading;
    private ImageView imageItem;

    public AdditemQty() {
        // Required empty public constructor
    }

    /**
     * Creates the dialog without an argument bundle.
     */
    public static AdditemQty newInstance() {
        AdditemQty fragment = new AdditemQty();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_by_barcode_items, container, false);
        // Reset before the views are wired, so every new dialog starts SharedData's count at 1,
        // whatever an earlier dialog left there.
        SharedData.setCount(1);
        initView(view);
        return view;
    }

    void initView(View view) {


        mLinearPlus = (LinearLayout) view.findViewById(R.id.linear_plus);
        buttonAddToCart = (Button) view.findViewById(R.id.button_add_to_cart);
        mLinearMinus = (LinearLayout) view.findViewById(R.id.linear_minus);
        mEditTextItemNo = (EditText) view.findViewById(R.id.item_count);
        imageItem = (ImageView) view.findViewById(R.id.image_item);
        textDialogHeading=(TextView) view.findViewById(R.id.text_dialog_heading);

        mLinearMinus.setOnClickListener(this);
        mLinearPlus.setOnClickListener(this);
        buttonAddToCart.setOnClickListener(this);

        // The setText below fires this watcher again with "1", which parses to 1, so the loop
        // stops after one pass; "0" and "00" both become 1.
        mEditTextItemNo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // An empty field is left alone so the user can clear it and retype; add-to-cart
                // then skips calling the listener.
                if (!value.equals("")) {
                    int typed = Integer.parseInt(mEditTextItemNo.getText().toString());
                    if (typed == 0) {
                        mEditTextItemNo.setText("1");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than at the first add-to-cart tap.
        if (context instanceof OnfragmentByBarcodeListener) {
            mListener = (OnfragmentByBarcodeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnfragmentByBarcodeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onClick(View v) {
        Integer quantity;
        switch (v.getId()) {
            case R.id.linear_plus:
                // An empty field counts as 0, so it becomes 1. Example: "3" becomes 4, and
                // SharedData count is updated to match.
                quantity = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) + 1;
                mEditTextItemNo.setText(quantity.toString());
                SharedData.setCount(quantity);
                break;
            case R.id.button_add_to_cart:
                // Uses the text in the field, not SharedData's count. Typing a number by hand
                // changes only the field, while plus and minus also update the shared count. An
                // empty field closes the dialog with nothing added.
                if (!mEditTextItemNo.getText().toString().equals("")) {
                    Integer typed = Integer.parseInt(mEditTextItemNo.getText().toString());
                    mListener.addToCart(typed);
                }
                dismiss();
                break;
            case R.id.linear_minus:
                int current = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim());
                Integer next;
                // Never goes below 1: "1" and an empty field give 1, while "5" becomes 4.
                if (current > 1) {
                    next = Integer.parseInt(mEditTextItemNo.getText().toString().trim()) - 1;
                } else {
                    next = 1;
                }
                // Keeps SharedData's count equal to the number shown, as the plus branch does.
                SharedData.setCount(next);
                mEditTextItemNo.setText(next.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
