/*
 * Shows a dialog for a subproduct and its addons, where the user chooses items and a quantity and
 * merges them into the shared stock request list. newInstance stores the subproduct as a
 * serializable argument and onCreate reads it back. initView then builds the addon list, image,
 * heading and listeners from it, so onCreate must run before onCreateView. The minus and plus
 * areas only change the quantity text. The Add button writes that number to SharedStockData.count
 * and folds the adapter's selected CartedProducts into SharedStockData.stockRequestProducts before
 * closing.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.fragment.OnFramentAddItemListener;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockAddonAdapter;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link AddStockFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AddStockFragment extends DialogFragment implements View.OnClickListener {
    private static final String ARG_SUBPRODUCT = "addons";
    double gross = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    public static Integer count;
    private RecyclerView recycler_Addons;
    private StockAddonAdapter addonsAdapter;
    private Button buttonAddToCart;
    private LinearLayout mLinearPlus, mLinearMinus;
    private EditText mEditTextItemNo, mEditTextRemarks;
    private OnFramentAddItemListener mListener;
    /**
     * Subproduct read from the arguments in onCreate. initView dereferences it and its addon list,
     * so it must be non-null when the view is built.
     */
    private Subproduct subproducts;
    private TextView textDialogHeading;
    private ImageView imageItem;

    public AddStockFragment() {
        // Required empty public constructor
    }

    public static AddStockFragment newInstance(Subproduct subproduct) {
        AddStockFragment fragment = new AddStockFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUBPRODUCT, subproduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subproducts = (Subproduct) getArguments().getSerializable(ARG_SUBPRODUCT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_items, container, false);
        // Resets the sales module's SharedData count to one for each new view. The stock count in
        // SharedStockData is only written when Add is pressed.
        SharedData.setCount(1);
        initView(view);
        return view;
    }

    void initView(View view) {
        recycler_Addons = view.findViewById(R.id.recycler_addons);
        // Both branches attach the same horizontal StockAddonAdapter. With no addons the list is
        // also hidden, and addonsAdapter is still set, so getSelectedProduct can be called on Add.
        if (subproducts.getAddons().size() == 0) {
            recycler_Addons.setVisibility(View.GONE);
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recycler_Addons.setLayoutManager(mLayoutManager);
            addonsAdapter = new StockAddonAdapter(getActivity(), subproducts);
            recycler_Addons.setAdapter(addonsAdapter);
            recycler_Addons.setHasFixedSize(true);
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recycler_Addons.setLayoutManager(mLayoutManager);
            addonsAdapter = new StockAddonAdapter(getActivity(), subproducts);
            recycler_Addons.setAdapter(addonsAdapter);
            recycler_Addons.setHasFixedSize(true);
        }
        mLinearPlus = view.findViewById(R.id.linear_plus);
        buttonAddToCart = view.findViewById(R.id.button_add_to_cart);
        mLinearMinus = view.findViewById(R.id.linear_minus);
        mEditTextItemNo = view.findViewById(R.id.item_count);
        mEditTextRemarks = view.findViewById(R.id.edit_remarks);
        textDialogHeading = view.findViewById(R.id.text_dialog_heading);
        imageItem = view.findViewById(R.id.image_item);
        // The image path is appended to a fixed media host. Picasso uses the placeholder both
        // while loading and on failure.
        String imgURL = "http://media.retail.example" + subproducts.getRestImage();
        Picasso.get().load(imgURL).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageItem);
        textDialogHeading.setText(subproducts.getItemDescription());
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
                    // Writing "1" re-enters afterTextChanged with nonzero text, so the reset runs
                    // only once. Text such as "00" also parses to zero and is reset.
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
        // The host activity must implement OnFramentAddItemListener, or attaching throws.
        if (context instanceof OnFramentAddItemListener) {
            mListener = (OnFramentAddItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFramentAddItemListener");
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
                // The leading "0" lets empty text parse as 0. The quantity only drops while above
                // one, so "3" gives 2, and "1" or empty gives 1.
                if (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) > 1)
                    mCount = (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) - 1);
                mEditTextItemNo.setText(mCount.toString());
                break;
            case R.id.linear_plus:
                // Empty text reads as 0, so plus yields 1.
                Integer mCountPlus = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) + 1;
                mEditTextItemNo.setText(mCountPlus.toString());
                break;
            case R.id.button_add_to_cart:
                // With empty text nothing is merged, but the dialog still closes.
                if (!mEditTextItemNo.getText().toString().equals("")) {
                    SharedStockData.count = Integer.parseInt(mEditTextItemNo.getText().toString());
                    // When the shared list is empty, the list returned by getSelectedProduct
                    // becomes the shared list itself instead of being merged.
                    if (SharedStockData.stockRequestProducts.isEmpty()) {
                        SharedStockData.stockRequestProducts = addonsAdapter.getSelectedProduct();
                    } else {
                        // Merge the selected items into the request, adding counts of items already present
                        ArrayList<CartedProduct> sahredCartedProducts = SharedStockData.stockRequestProducts;
                        ArrayList<CartedProduct> cartedProducts = addonsAdapter.getSelectedProduct();
                        // For each selected item, every shared entry with the same id has the
                        // selected count added to it, and an item with no match is appended.
                        // Example: shared A×2 and selected A×3, B×1 give A×5, B×1. Appended items
                        // join the list being searched, so a later selected item with an already
                        // appended id is summed into that entry.
                        for (int i = 0; i < cartedProducts.size(); i++) {
                            boolean isItemIdExists = false;
                            for (int j = 0; j < sahredCartedProducts.size(); j++) {
                                Log.d("ID", "C A" + cartedProducts.get(i).getId() + " S A " + sahredCartedProducts.get(j).getId());
                                if (sahredCartedProducts.get(j).getId().equals(cartedProducts.get(i).getId())) {
                                    isItemIdExists = true;
                                    sahredCartedProducts.get(j).setCount(cartedProducts.get(i).getCount() + sahredCartedProducts.get(j).getCount());
                                }
                            }
                            if (!isItemIdExists) {
                                sahredCartedProducts.add(cartedProducts.get(i));
                            }
                        }
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).start();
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
