/*
 * Loads the main product categories for the stored location code and flattens them on a background
 * task. The flattening turns every category's subproducts into one CartedProduct list, and both
 * the raw tree and the flat list go into SharedStockData. Only after that task finishes does the
 * activity build the two-tab pager (category browsing and name search) and its custom tab views. A
 * fragment calls addToCart through OnfragmentByBarcodeListener. It merges the product currently
 * selected in StockAllProductAdapter into SharedStockData.stockRequestProducts, adding counts when
 * the id is already there.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockAllProductAdapter;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentByBarcodeListener;
import com.tellezo.cloudmeretail.stockRequest.fragment.StockProductByCatergoryFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.StockProductListByNameFragment;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockProductMainCategory extends BaseActivity implements OnfragmentByBarcodeListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AppCompatImageView imageBarcode;

    private int[] tabIcons = {
            R.drawable.ic_cloud_queue_black_24dp,
            R.drawable.ic_cloud_queue_black_24dp,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_product_main_category);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.stocktab);

        imageBarcode = (AppCompatImageView) findViewById(R.id.image_by_bacode);
        // Despite the view's id, tapping this image opens StockCartActivity; it starts no
        // scanning.
        imageBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(StockProductMainCategory.this, StockCartActivity.class));
            }
        });

        // getProductCategory is called only here, so without a connection the toast is all the
        // user gets and the pager is never built while this activity instance lives.
        if (isOnline())
            getProductCategory();
        else
            Toast.makeText(this, "Please Check your internet Connection", Toast.LENGTH_SHORT).show();

    }


    /**
     * The order of addFragment calls fixes the tab positions: 0 is the category fragment and 1 is
     * the search fragment, and setupTabIcons relies on that. The titles given here become the tab
     * text through setupWithViewPager, but the custom views set afterwards cover them.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new StockProductByCatergoryFragment(), " Sales by Catergory");
        adapter.addFragment(new StockProductListByNameFragment(), "Sale by Search");
        viewPager.setAdapter(adapter);
    }


    /**
     * Must run after tabLayout.setupWithViewPager has created the tabs, otherwise getTabAt returns
     * null and setCustomView throws.
     */
    private void setupTabIcons() {
        // Each tab inflates its own copy of tab_custom_view, because one view can have only one
        // parent and so can't sit in two tabs.
        ConstraintLayout tabOne = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
        TextView title = (TextView) tabOne.findViewById(R.id.text_mode);
        title.setText("Item by Category");
        tabLayout.getTabAt(0).setCustomView(tabOne);

        ConstraintLayout tabTwo = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
        TextView titleTwo = (TextView) tabTwo.findViewById(R.id.text_mode);
        titleTwo.setText("Item  by Search");
        tabLayout.getTabAt(1).setCustomView(tabTwo);
    }

    /**
     * Keeps two parallel lists. addFragment appends to both, so index i of the fragment list and
     * index i of the title list always describe the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the instance created in setupViewPager rather than a new one. A position outside
         * 0..getCount()-1 throws IndexOutOfBoundsException.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * get product category
     */
    private void getProductCategory() {
        // Both values come from shared preferences with "" as the fallback. The token goes into a
        // Bearer header, and the location code is the only argument of getMainCategory.
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        Call<List<MainCategory>> responseCall = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token).getMainCategory(SharedPreferenceSingleTon.getInstance().getValue(getResources().getString(R.string.LOCATION_CODE), ""));
        // enqueue returns at once; Retrofit delivers these callbacks on the main thread, so the
        // toasts and the AsyncTask start below run there.
        responseCall.enqueue(new Callback<List<MainCategory>>() {
            @Override
            public void onResponse(Call<List<MainCategory>> call, Response<List<MainCategory>> response) {

                if (response.isSuccessful()) {
                    // The flattening is moved off the main thread. The cast relies on the
                    // converter having produced an ArrayList for the List body.
                    new CovertProductListTask().execute((ArrayList<MainCategory>) response.body());
                } else {
                    // An HTTP error shows its status code in a toast. The pager is not built in
                    // this case, so the tabs stay empty.
                    Toast.makeText(StockProductMainCategory.this, "Some Thing went wrong .Status :" + response.code(), Toast.LENGTH_SHORT).show();
                    response.code();
                }
            }

            @Override
            public void onFailure(Call<List<MainCategory>> call, Throwable t) {
                // A transport failure is only logged; the user sees no message and no tabs.
                if (t != null) {
                    Log.e("FAILURE", "FAILURE" + t.getLocalizedMessage());
                }

            }
        });

    }


    /**
     * doInBackground runs on a worker thread and writes only the shared static lists.
     * onPostExecute runs on the UI thread and touches the views. The Boolean result carries
     * nothing: doInBackground returns null and onPostExecute does not read it.
     */
    class CovertProductListTask extends AsyncTask<ArrayList<MainCategory>, Void, Boolean> {

        @Override
        protected Boolean doInBackground(ArrayList<MainCategory>... params) {
            Log.d("ONPOST", "ONDO");
            // Replaces any earlier category tree in SharedStockData with the one just received.
            SharedStockData.stockProductByCategory = params[0];
            ArrayList<CartedProduct> allProducts = new ArrayList<>();
            // Walks categories in order and their subproducts in order. For example, two
            // categories with 3 and 4 subproducts give 7 products: the first 3 from category one,
            // then 4 from category two. Each product gets parentId "0", and its id, name, barcode
            // and image URL come from the subproduct's item code, description, barcode and image.
            for (MainCategory mainCategory : params[0]) {
                for (Subproduct subproduct : mainCategory.getSubproducts()) {
                    CartedProduct product = new CartedProduct();
                    product.setParentId("0");
                    product.setId(subproduct.getItemCode());
                    product.setName(subproduct.getItemDescription());
                    product.setBarcode(subproduct.getItemBarcode());
                    product.setImageUrl(subproduct.getRestImage());
                    allProducts.add(product);
                }
            }
            // The list is built locally and assigned only when complete, so this field keeps the
            // previous list until the new one is whole.
            SharedStockData.allproductsList = allProducts;


            return null;
        }

        @Override
        protected void onPostExecute(Boolean isSaved) {
            super.onPostExecute(isSaved);
            Log.d("ONPOST", "ONPOST");

            // Pager, tab binding and custom tab views are created in this order, each step needing
            // the one before.
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        }

    }

    /**
     * Precondition: StockAllProductAdapter must have a selected product, or getId throws a
     * NullPointerException. Example: if the list already holds id "A1" with count 2 and count is
     * 3, that entry becomes 5 and nothing is appended. If the id is absent, the selected object
     * itself gets count 3 and is appended.
     */
    @Override
    public void addToCart(Integer count) {

        CartedProduct currentselectedProduct = StockAllProductAdapter.getCurrentselectedProduct();
        String id = currentselectedProduct.getId();
        boolean isRequestAdded = false;
        ArrayList<CartedProduct> requestProducts = SharedStockData.stockRequestProducts;
        // The search compares ids with equals and stops at the first match, so only one entry is
        // ever updated per call.
        for (int i = 0; i < requestProducts.size(); i++) {
            if (requestProducts.get(i).getId().equals(id)) {
                Log.d("Tag", " Co RP" + SharedStockData.stockRequestProducts.get(i).getCount());
                isRequestAdded = true;
                int prevCount = SharedStockData.stockRequestProducts.get(i).getCount();
                prevCount = prevCount + count;
                SharedStockData.stockRequestProducts.get(i).setCount(prevCount);
                break;

            }
        }
        if (!isRequestAdded) {
            currentselectedProduct.setCount(count);
            SharedStockData.stockRequestProducts.add(currentselectedProduct);
        }

    }
}
