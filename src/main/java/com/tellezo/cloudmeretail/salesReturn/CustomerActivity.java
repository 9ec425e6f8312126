/*
 * Runs the sales-return customer picker. Each time the screen resumes, it fetches the customer
 * list from the server with the stored login token and saves it in SharedData. Only then does it
 * build a two-page pager, search by name and search by barcode, with custom tab views. When the
 * customer adapter reports a pick, the activity records that customer on the SharedData instance,
 * marks the sale as not cash and opens the product category screen.
 */
package com.tellezo.cloudmeretail.salesReturn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.masters.models.CustomerPagination;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.sales.ProductMainCategoryActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.salesReturn.adapter.CustomerAdapter;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentBarcode;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentCustomerSerarch;
import com.tellezo.cloudmeretail.salesReturn.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerActivity extends BaseActivity implements CustomerAdapter.CustomerAdapterListener, OnFragmentInteractionListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // Only the views are looked up here; the pager stays empty until getCustomer's success
        // callback fills it.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.stocktab);



    }


    /**
     * Builds a new adapter with the name-search page at position 0 and the barcode page at
     * position 1; setupTabIcons relies on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentCustomerSerarch(), " Select By Name");
        adapter.addFragment(new FragmentBarcode(), "Select By Barcode");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Must run after tabLayout.setupWithViewPager, because getTabAt(0) and getTabAt(1) return tabs
     * only once the pager's two pages have produced them; each tab gets its own inflated view with
     * its label.
     */
    private void setupTabIcons() {

        ConstraintLayout tabone = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_view, null);
        TextView text_mode = tabone.findViewById(R.id.text_mode);
        text_mode.setText("Select By Name");
        tabLayout.getTabAt(0).setCustomView(tabone);


        ConstraintLayout tabtwo = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_view, null);
        TextView text_mode1 = tabtwo.findViewById(R.id.text_mode);
        text_mode1.setText("Select By Barcode");
        tabLayout.getTabAt(1).setCustomView(tabtwo);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back to this screen rebuilds the pager with the
        // latest customers.
        getCustomer();

    }




    void getCustomer() {
        // The token stored under TOKEN is sent as a Bearer authorization value to the customer
        // endpoint.
        String loginTokensharedpreference = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));
        MasterService api = ServiceGeneratorGSon.createService(MasterService.class, "Bearer " + loginTokensharedpreference);
        Call<CustomerPagination> call = api.viewCustomer();
        call.enqueue(new Callback<CustomerPagination>() {
            @Override
            public void onResponse(Call<CustomerPagination> call, Response<CustomerPagination> response) {
                if (response.isSuccessful()) {
                    // Saved before the pager is built, so the list is already in SharedData when
                    // the fragments are created.
                    SharedData.setCustomersList((ArrayList<Customer>) response.body().getData());
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);
                    setupTabIcons();
                } else {
                    // A non-2xx response shows only the HTTP status code, for example 401, and
                    // leaves the pager as it was.
                    Toast.makeText(CustomerActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPagination> call, Throwable t) {
                // Network or parsing failures show the throwable's message, and no retry is made.
                Toast.makeText(CustomerActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCustomerSelected(Customer customer) {
        // Stored on the singleton so later screens can read the choice; picking a listed customer
        // also means the sale is not a cash sale.
        SharedData.getInstance().setSelectedCustomers(customer);
        SharedData.isCashCustomer = false;
        Intent intent = new Intent(CustomerActivity.this, ProductMainCategoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
