/*
 * Shows the subproducts passed in the launching intent's "subproduct_list" extra as a two-column
 * grid. A search bar slides in from the left to narrow them: typing feeds the whole text to the
 * adapter's filter, and the close control clears it and hides the bar again. The cart total label
 * reads the shared SharedData.grossAmountUpdate on creation. updateCartTotal writes a new total
 * back there before relabelling, so every screen that shares that field stays in step. The
 * view-cart button opens CartActivity.
 */
package com.tellezo.cloudmeretail.sales;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.adapters.SubProductCategoryAdapter;
import com.tellezo.cloudmeretail.sales.fragment.OnFramentAddItemListener;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import java.util.ArrayList;

public class ProductSubCategoryActivity extends BaseActivity implements OnFramentAddItemListener {

    /**
     * Held so the anonymous click listeners can pass the activity as the Intent context, since
     * inside them this refers to the listener.
     */
    private final ProductSubCategoryActivity activity = this;

    private RecyclerView.LayoutManager mLayoutManager;
    private EditText searchProduct;
    private TextView searchClose, textAmount;
    private ImageView imageSearch;
    private RecyclerView recyclerView;
    private SubProductCategoryAdapter productCategoryAdapter;
    boolean isSearchShows = false;
    View searchLayout;
    Button viewCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_product_category);
        recyclerView = findViewById(R.id.recycler_product_category);
        searchLayout = findViewById(R.id.search_layout);
        searchProduct = findViewById(R.id.search_product);

        searchClose = findViewById(R.id.textclose);
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field and filtering with an empty query reset the adapter's list
                // before the bar is hidden, so closing search never leaves a filtered grid behind.
                searchProduct.setText("");
                productCategoryAdapter.getFilter().filter("");
                searchLayout.setVisibility(View.GONE);
            }
        });

        imageSearch = findViewById(R.id.image_serach);
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchLayout.setVisibility(View.VISIBLE);
                // The bar is made visible before the animation starts, so the slide plays on a
                // view that is already shown.
                searchLayout.startAnimation(inFromLeftAnimation());
                isSearchShows = true;
            }
        });

        textAmount = findViewById(R.id.text_amount);
        viewCart = findViewById(R.id.button_view_cart);

        // Two columns per row.
        mLayoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);


        // A category without subproducts gives an empty list, which the debug log skips.
        ArrayList<Subproduct> subproducts = (ArrayList<Subproduct>) getIntent().getSerializableExtra("subproduct_list");
        if (!subproducts.isEmpty()) Log.d("TAG", subproducts.get(0).getItemDescription());

        getsubProductCategory(subproducts);



        viewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, CartActivity.class));
            }
        });


        searchProduct .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit with the full current text, not just the changed
                // characters.
                productCategoryAdapter.getFilter().filter(editable.toString());
            }
        });

        // Starts from the total kept in shared state, so an amount built on another screen shows
        // on arrival.
        textAmount.setText(roundTwoDecimals(SharedData.grossAmountUpdate)+ " AED");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Slides a view from one of its own widths to the left into place over 300 ms, speeding up as
     * it goes.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        inFromLeft.setDuration(300);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    private Animation outToLeftAnimation() {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        outToLeft.setDuration(300);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    /**
     * Builds the adapter over the given list and attaches it. The search watcher and the close
     * button both use productCategoryAdapter, so this runs in onCreate before either can fire.
     */
    private void getsubProductCategory(ArrayList<Subproduct> products){
        productCategoryAdapter = new SubProductCategoryAdapter(this, products);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productCategoryAdapter);
    }

    @Override
    public void updateCartTotal(Double amount) {
        // Stored first so the amount outlives this screen and is what the next screen reads on
        // creation.
        SharedData.grossAmountUpdate = amount;
        textAmount.setText(roundTwoDecimals(amount)+ " AED");
    }
}
