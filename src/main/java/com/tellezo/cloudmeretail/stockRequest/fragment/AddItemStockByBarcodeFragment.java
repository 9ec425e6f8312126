/*
 * Shows a dialog for one product picked by barcode, where the user sets a quantity and confirms
 * it. newInstance puts the product straight into a field. onCreateView resets
 * SharedStockData.count to 1, then initView fills the heading, image and listeners from that
 * product. The minus and plus areas step the quantity in the text field and copy it into
 * SharedStockData.count. The Add button passes the field's number to the hosting activity through
 * OnfragmentByBarcodeListener.addToCart and then closes the dialog.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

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
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.squareup.picasso.Picasso;

public class AddItemStockByBarcodeFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_SUBPRODUCT = "addons";
    public static Integer count;
    private Button buttonAddToCart;
    private LinearLayout mLinearPlus, mLinearMinus;
    private EditText mEditTextItemNo;
    private OnfragmentByBarcodeListener mListener;
    private TextView textDialogHeading;
    private ImageView imageItem;
    /**
     * Product shown in the dialog. Only newInstance sets it, and initView reads its name and image
     * path, so the fragment must be built through that factory with a non-null product.
     */
    private CartedProduct selectedProduct = null;

    public AddItemStockByBarcodeFragment() {
        // Required empty public constructor
    }

    public static AddItemStockByBarcodeFragment newInstance(CartedProduct selectedProduct) {
        AddItemStockByBarcodeFragment fragment = new AddItemStockByBarcodeFragment();
        fragment.selectedProduct = selectedProduct;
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
        // Each new view starts with the shared quantity at one. Typed edits never change it; only
        // the minus and plus taps do.
        SharedStockData.count = 1;
        initView(view);
        return view;
    }

    void initView(View view) {
        mLinearPlus = view.findViewById(R.id.linear_plus);
        buttonAddToCart = view.findViewById(R.id.button_add_to_cart);
        buttonAddToCart.setText("Add");
        mLinearMinus = view.findViewById(R.id.linear_minus);
        mEditTextItemNo = view.findViewById(R.id.item_count);
        imageItem = view.findViewById(R.id.image_item);
        textDialogHeading = view.findViewById(R.id.text_dialog_heading);
        textDialogHeading.setText(selectedProduct.getName());
        // The product's image path is appended to a fixed media host. Picasso shows the
        // placeholder both while the image loads and when loading fails.
        String imgURL = "http://media.retail.example" + selectedProduct.getImageUrl();
        Picasso.get().load(imgURL).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageItem);
        mLinearMinus.setOnClickListener(this);
        mLinearPlus.setOnClickListener(this);
        buttonAddToCart.setOnClickListener(this);
        mEditTextItemNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A quantity of zero is reset to one
                if (!s.toString().equals("")) {
                    // Setting "1" here fires afterTextChanged again, but the new text is nonzero,
                    // so the reset does not loop. Text such as "00" also parses to zero and is
                    // reset.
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
        // The hosting activity must implement OnfragmentByBarcodeListener, or attaching throws, so
        // mListener is set before any click can reach onClick.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_minus:
                Integer mCount = 1;
                // The leading "0" lets an empty field parse as 0. The value only drops while it is
                // above one: "5" becomes 4, while "1" or an empty field gives 1.
                if (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) > 1)
                    mCount = (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) - 1);
                SharedStockData.count = Integer.valueOf(mCount);
                mEditTextItemNo.setText(mCount.toString());
                break;
            case R.id.linear_plus:
                // Empty text reads as 0, so plus gives 1, and "4" gives 5.
                Integer mCountPlus = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) + 1;
                mEditTextItemNo.setText(mCountPlus.toString());
                SharedStockData.count = Integer.valueOf(mCountPlus);
                break;
            case R.id.button_add_to_cart:
                // An empty field skips the callback, but the dialog closes either way. The count
                // passed on is the field's text, not SharedStockData.count.
                if (!mEditTextItemNo.getText().toString().equals("")) {
                    mListener.addToCart(Integer.parseInt(mEditTextItemNo.getText().toString()));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
