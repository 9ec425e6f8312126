/*
 * Shows the Subproduct list passed in the launching intent as a two-column grid through
 * StockSubProductCategoryAdapter. A search bar slides in from the left, and its text drives the
 * adapter's Filter on every edit. The cart button opens StockCartActivity. The adapter reports
 * back through OnFramentAddItemListener.updateCartTotal, which writes the total into the amount
 * label.
 */
package com.tellezo.cloudmeretail.stockRequest;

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
import com.tellezo.cloudmeretail.sales.fragment.OnFramentAddItemListener;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockSubProductCategoryAdapter;

import java.util.ArrayList;

public class StockProductSubCategoryActivity extends BaseActivity implements OnFramentAddItemListener {
    private RecyclerView recyclerView;
    private StockSubProductCategoryAdapter productCategoryAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Lets the anonymous click listeners pass this activity as a Context without writing
     * StockProductSubCategoryActivity.this.
     */
    private final StockProductSubCategoryActivity activity = this;
    private EditText searchProduct;
    View searchLayout;
    private ImageView imageSearch;
    private TextView searchClose;
    private TextView textAmount;
    Button viewCart;

    boolean isSearchShows = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_product_sub_category);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_product_category);
        searchLayout = findViewById(R.id.search_layout);
        searchProduct = (EditText) findViewById(R.id.search_product);
        searchClose = (TextView) findViewById(R.id.textclose);
        // Closing clears the query and resets the filter to "", which shows the full list again
        // before the bar is hidden. setText("") also fires the text watcher, which filters with ""
        // as well.
        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchProduct.setText("");
                // productCategoryAdapter is created by getsubProductCategory during onCreate,
                // before any click can arrive, so it is set here.
                productCategoryAdapter.getFilter().filter("");
                searchLayout.setVisibility(View.GONE);
            }
        });
        imageSearch = (ImageView) findViewById(R.id.image_serach);
        imageSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is made visible before the animation starts, because an animation on a
                // GONE view is not drawn.
                searchLayout.setVisibility(View.VISIBLE);
                searchLayout.startAnimation(inFromLeftAnimation());

                isSearchShows = true;
            }
        });

        textAmount = (TextView) findViewById(R.id.text_amount);
        viewCart = (Button) findViewById(R.id.button_view_cart);
        // The span count is 2, so items fill rows of two columns.
        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // changes in content skip a full relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        // Expects "subproduct_list" to hold an ArrayList of Subproduct; the log skips an empty one.
        ArrayList<Subproduct> list = (ArrayList<Subproduct>) getIntent().getSerializableExtra("subproduct_list");

        if (!list.isEmpty()) Log.d("TAG", list.get(0).getItemDescription());
        getsubProductCategory(list);

        viewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, StockCartActivity.class));
            }
        });

        // filter the list while typing
        searchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters on the whole current text after each edit, not only on the changed
            // characters.
            @Override
            public void afterTextChanged(Editable s) {
                productCategoryAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * The X values are fractions of the parent's width: the view starts one full parent width to
     * the left and slides to its laid-out place. For example, in a 1080 px parent it starts at
     * -1080 px. Y does not move, and the 300 ms slide speeds up as it goes.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(300);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * The reverse of inFromLeftAnimation: it moves the view from its place to one parent width
     * left over 300 ms, with Y unchanged.
     */
    private Animation outToLeftAnimation() {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(300);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }
    private void getsubProductCategory(ArrayList<Subproduct> list) {


        // The adapter gets this activity and the unfiltered list.
        productCategoryAdapter = new StockSubProductCategoryAdapter(this, list);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productCategoryAdapter);

    }


    @Override
    public void updateCartTotal(Double Amount) {
        // Shows the amount as returned by roundTwoDecimals from BaseActivity, followed by " AED".
        textAmount.setText(roundTwoDecimals(Amount) + " AED");

    }
}
