/*
 * Shows a dialog for one scanned product, with its name, its image and an editable quantity that
 * the minus and plus controls step downward to one or upward. onCreate reads the product from the
 * arguments, initView fills the views from it, and each minus or plus step writes the new quantity
 * to SharedData's count. Add-to-cart passes the parsed quantity to the host activity's addToCart
 * and then closes the dialog. The host must implement the listener, or attaching throws.
 */
package com.tellezo.cloudmeretail.sales.fragment;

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
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.squareup.picasso.Picasso;

public class AddItemsByBarcodeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; add-to-cart calls it, so onAttach must succeed before any click is handled.
     */
    private OnfragmentByBarcodeListener mListener;
    private Button buttonAddToCart;
    private LinearLayout mLinearPlus, mLinearMinus;
    public static Integer count;
    private EditText mEditTextItemNo;
    private ImageView imageItem;
    private static final String ARG_SUBPRODUCT = "addons";
    /**
     * Stays null when the fragment is built without arguments, and then initView throws when it
     * reads the name.
     */
    private CartedProduct selectedProduct=null;
    private TextView textDialogHeading;
    public AddItemsByBarcodeFragment() {
    }

    /**
     * The product travels in the arguments bundle, so a fragment recreated by the system shows
     * it again.
     */
    public static AddItemsByBarcodeFragment newInstance(CartedProduct selectedProduct) {
        AddItemsByBarcodeFragment fragment = new AddItemsByBarcodeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUBPRODUCT, selectedProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedProduct = (CartedProduct) getArguments().getSerializable(ARG_SUBPRODUCT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_add_by_barcode_items, container, false);

        // Resets the shared count to one each time the view is built, so the quantity from an
        // earlier dialog does not carry over.
        SharedData.setCount(1);
        initView(mView);
        return mView;
    }


    void initView(View view) {
        mLinearPlus = (LinearLayout) view.findViewById(R.id.linear_plus);
        buttonAddToCart = (Button) view.findViewById(R.id.button_add_to_cart);
        mLinearMinus = (LinearLayout) view.findViewById(R.id.linear_minus);
        mEditTextItemNo = (EditText) view.findViewById(R.id.item_count);
        imageItem = (ImageView) view.findViewById(R.id.image_item);
        textDialogHeading = (TextView) view.findViewById(R.id.text_dialog_heading);

        // Requires selectedProduct to be set; onCreate reads it from the arguments.
        textDialogHeading.setText(selectedProduct.getName());

        // The product's image path is appended to a fixed base, and the placeholder shows while
        // the image loads and if the load fails.
        Picasso.get()
                .load("http://images.example"+selectedProduct.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageItem);


        mLinearMinus.setOnClickListener(this);
        mLinearPlus.setOnClickListener(this);
        buttonAddToCart.setOnClickListener(this);


        // A count of zero is reset to one
        mEditTextItemNo.addTextChangedListener(new TextWatcher() {

            // Setting "1" fires this watcher again, but that text parses as 1, so it stops there.
            // Text that is not a number makes parseInt throw.
            public void afterTextChanged(Editable s) {

                if (!s.toString().equals("")) {
                    int i = Integer.parseInt(mEditTextItemNo.getText().toString());

                    if (i == 0)
                        mEditTextItemNo.setText("1");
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
        // The check runs at attach time, so a host that does not implement the listener fails at
        // once instead of on the first click.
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
    public void onClick(final View v) {


        switch (v.getId()) {

            case R.id.button_add_to_cart:

                // An empty field skips the callback but still dismisses the dialog, so nothing is
                // added. SharedData's count is not written here.
                if(!mEditTextItemNo.getText().toString().equals("")) {
                    Integer count = Integer.parseInt(mEditTextItemNo.getText().toString());
                    mListener.addToCart(count);
                }
                    dismiss();
                break;
            // Decrements but never goes below one, for example 3 gives 2 and 1 stays 1; an empty
            // field gives 1.
            case R.id.linear_minus: {
                Integer count = 1;
                // Parsing throws on a non-numeric field.
                if (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) > 1) {
                    // Parses again without the "0" prefix; this runs only when the prefixed value
                    // was above one, so the field is not empty.
                    count = Integer.parseInt(mEditTextItemNo.getText().toString().trim()) - 1;
                }
                // The shared count and the field get the same value.
                SharedData.setCount(count);
                mEditTextItemNo.setText(count.toString());
                break;
            }


            // No upper bound; the text is parsed as int, so very large entries throw from
            // parseInt. An empty field counts as 0, so plus gives 1.
            case R.id.linear_plus: {
                // The "0" prefix turns text "4" into "04", which gives 4, plus one makes 5.
                Integer count = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) + 1;
                mEditTextItemNo.setText(count.toString());

                SharedData.setCount(count);
                break;
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
