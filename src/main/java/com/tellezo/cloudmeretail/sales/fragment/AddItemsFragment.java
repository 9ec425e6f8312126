/*
 * Shows a dialog for one product and its addons, with the addons in a horizontal list, a quantity
 * field and a remarks box. onCreate reads the product from the arguments, and initView builds the
 * addon adapter from it. Add-to-cart stores the quantity in SharedData, takes the adapter's
 * selected entries, adds the remarks to them and merges them into SharedData's cart. A background
 * thread then totals the whole cart and posts the sum to the host's updateCartTotal on the main
 * thread, while the dialog closes at once. The host must implement the listener, or attaching
 * throws.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.tellezo.cloudmeretail.sales.adapters.AddonsAdapter;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddItemsFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_SUBPRODUCT = "addons";
    private TextView textDialogHeading;
    /**
     * Set in onAttach. It is called from the runnable that add-to-cart posts, which may run after
     * the dialog has been dismissed.
     */
    private OnFramentAddItemListener mListener;

    private RecyclerView recycler_Addons;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Built in both branches of initView, because add-to-cart reads the selection from it even
     * when the list is hidden.
     */
    private AddonsAdapter addonsAdapter;
    /**
     * Kept as a field because the anonymous Runnable in add-to-cart cannot assign to a local. It
     * starts at zero for each fragment instance.
     */
    double gross = 0;

    private Button buttonAddToCart;
    private LinearLayout mLinearPlus, mLinearMinus;
    public static Integer count;
    private EditText mEditTextItemNo, mEditTextRemarks;
    private ImageView imageItem;

    /**
     * Null when no arguments were given, and then initView throws. getAddons must also return a
     * list, since its size is read.
     */
    private Subproduct subproducts;

    public AddItemsFragment() {
    }


    public static AddItemsFragment newInstance(Subproduct subproducts) {
        AddItemsFragment fragment = new AddItemsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUBPRODUCT, subproducts);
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
        View mView = inflater.inflate(R.layout.fragment_add_items, container, false);

        SharedData.setCount(1);
        initView(mView);
        return mView;
    }

    void initView(View view) {
        recycler_Addons = (RecyclerView) view.findViewById(R.id.recycler_addons);


        // With no addons the list is hidden, but it still gets a layout manager and an adapter, so
        // addonsAdapter is set on both paths.
        if (subproducts.getAddons().size() == 0) {
            recycler_Addons.setVisibility(View.GONE);
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recycler_Addons.setLayoutManager(mLayoutManager);
            addonsAdapter = new AddonsAdapter(getActivity(), subproducts);
            recycler_Addons.setAdapter(addonsAdapter);
            recycler_Addons.setHasFixedSize(true);

        } else {
            mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recycler_Addons.setLayoutManager(mLayoutManager);
            addonsAdapter = new AddonsAdapter(getActivity(), subproducts);
            recycler_Addons.setAdapter(addonsAdapter);
            recycler_Addons.setHasFixedSize(true);
        }
        mLinearPlus = (LinearLayout) view.findViewById(R.id.linear_plus);
        buttonAddToCart = (Button) view.findViewById(R.id.button_add_to_cart);
        mLinearMinus = (LinearLayout) view.findViewById(R.id.linear_minus);
        mEditTextItemNo = (EditText) view.findViewById(R.id.item_count);
        mEditTextRemarks = (EditText) view.findViewById(R.id.edit_remarks);
        textDialogHeading = (TextView) view.findViewById(R.id.text_dialog_heading);
        imageItem = (ImageView) view.findViewById(R.id.image_item);

        // The product's image path is appended to a fixed base, and the placeholder shows while
        // the image loads and if the load fails.
        Picasso.get()
                .load("http://images.example" + subproducts.getRestImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageItem);

        textDialogHeading.setText(subproducts.getItemDescription());

        mLinearMinus.setOnClickListener(this);
        mLinearPlus.setOnClickListener(this);
        buttonAddToCart.setOnClickListener(this);


        // A count of zero is reset to one
        mEditTextItemNo.addTextChangedListener(new TextWatcher() {

            // Setting "1" triggers this watcher again; 1 is not 0, so it ends there. Text that is
            // not a number makes parseInt throw.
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
        // The check runs at attach time, so a host without the listener fails at once instead of
        // when the total is posted.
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

    public void onButtonPressed(Uri uri) {

    }


    @Override
    public void onClick(final View v) {


        switch (v.getId()) {

            case R.id.button_add_to_cart:
                // With an empty field nothing is stored and the cart is unchanged, but the dialog
                // is still dismissed below.
                if (!mEditTextItemNo.getText().toString().equals("")) {
                    // Stores the quantity in SharedData before the adapter's selection is read.
                    SharedData.setCount(Integer.parseInt(mEditTextItemNo.getText().toString()));
                    // The remarks typed go with the item line.
                    ArrayList<CartedProduct> selectedProducts = addonsAdapter.getSelectedProduct();
                    for (CartedProduct c : selectedProducts) {
                        // Only entries whose parent id is "0" receive the remarks. Other selected
                        // entries are left as they are.
                        if (c.getParentId().equals("0")) {
                            c.setRemarks(mEditTextRemarks.getText().toString());
                        }
                    }
                    // When the cart is empty, the selection becomes the cart as it is, without
                    // going through the merge.
                    if (SharedData.getInstance().getCartedProducts().isEmpty()) {
                        SharedData.getInstance().setCartedProducts(selectedProducts);
                    } else {
                        // Merge selected addons into the cart, summing counts of products already present
                        ArrayList<CartedProduct> sharedAddons = SharedData.getInstance().getCartedProducts();
                        ArrayList<CartedProduct> newAddons = selectedProducts;
                        // Each new entry is compared with every cart entry by id. A match takes
                        // the new tax-less price and adds the counts, so a cart count of 2 plus a
                        // new count of 3 gives 5. An entry with no match is appended. The appended
                        // entries join the list being scanned, so two new entries with the same id
                        // end up as one cart line with their counts summed. isAdded is not reset
                        // inside the inner loop, so several cart entries with one id would each be
                        // increased.
                        for (int i = 0; i < newAddons.size(); i++) {
                            boolean isAdded = false;
                            for (int j = 0; j < sharedAddons.size(); j++) {
                                Log.d("ID", "C A" + newAddons.get(i).getId() + " S A " + sharedAddons.get(j).getId());
                                if (sharedAddons.get(j).getId().equals(newAddons.get(i).getId())) {
                                    sharedAddons.get(j).setTaxLessPrice(newAddons.get(i).getTaxLessPrice());
                                    sharedAddons.get(j).setCount(newAddons.get(i).getCount() + sharedAddons.get(j).getCount());

                                    isAdded = true;
                                }

                            }
                            if (!isAdded) {
                                sharedAddons.add(newAddons.get(i));
                            }

                        }

                        // Stores the merged list back as the cart.
                        SharedData.getInstance().setCartedProducts(sharedAddons);
                    }

                    // The total covers every cart line, count times tax-less price, and is
                    // computed off the main thread. For example, 2 × 10.0 plus 1 × 5.0 gives 25.0.
                    new Thread(new Runnable() {
                        public void run() {
                            for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
                                gross += c.getCount() * c.getTaxLessPrice();
                            }
                            // Posted to the main looper, so updateCartTotal runs on the UI thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mListener.updateCartTotal(gross);
                                }
                            });

                        }
                    }).start();

                }
                // Runs whether or not anything was added. The posted total arrives later.
                dismiss();
                break;
            // Decrements but never goes below one, and an empty field gives 1; unlike the barcode
            // dialog, SharedData's count is not updated here.
            case R.id.linear_minus: {
                Integer count = 1;
                // The "0" prefix lets an empty field parse as 0, so the test fails and count stays
                // 1. For "3", "03" gives 3, so the next line gives 2.
                if (Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) > 1) {
                    count = Integer.parseInt(mEditTextItemNo.getText().toString().trim()) - 1;
                }
                // Only the field changes; the quantity reaches SharedData when add-to-cart parses
                // it.
                mEditTextItemNo.setText(count.toString());
                break;
            }


            // No upper bound; only the field text changes until add-to-cart stores it. An empty
            // field counts as 0, so plus gives 1.
            case R.id.linear_plus: {
                // The "0" prefix turns text "4" into "04", which gives 4, plus one makes 5.
                Integer count = Integer.parseInt("0" + mEditTextItemNo.getText().toString().trim()) + 1;
                mEditTextItemNo.setText(count.toString());

                break;
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
