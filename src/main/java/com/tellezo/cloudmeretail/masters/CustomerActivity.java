/*
 * Customer picker screen. On create it starts a shimmer placeholder and requests the customer
 * list. Only after a successful response does it store the list in SharedData, hide the shimmer
 * and build the two search tabs, so the list is already shared before the tab fragments are
 * created. When a customer is picked through the adapter listener, the customer and its group name
 * and TRN are written to SharedData. The flow then opens the queue screen for a direct sale, or
 * the product categories otherwise.
 */
package com.tellezo.cloudmeretail.masters;

import android.content.Intent;
import android.net.Uri;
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
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.masters.models.CustomerPagination;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.sales.ProductMainCategoryActivity;
import com.tellezo.cloudmeretail.sales.queue.QueueActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.salesReturn.adapter.CustomerAdapter;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentBarcode;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentCustomerSerarch;
import com.tellezo.cloudmeretail.salesReturn.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives customer picks through CustomerAdapter.CustomerAdapterListener, which
 * onCustomerSelected implements.
 */
public class CustomerActivity extends BaseActivity implements CustomerAdapter.CustomerAdapterListener, OnFragmentInteractionListener
{
    /**
     * Placeholder animation shown while the customer request is pending. It is hidden on success
     * and keeps running on a failed or non-2xx reply.
     */
    ShimmerLayout shimmerText;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public CustomerActivity()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);


        viewPager = findViewById(R.id.viewpager);

        shimmerText = findViewById(R.id.shimmer_text);

        shimmerText.startShimmerAnimation();

        tabLayout = findViewById(R.id.stocktab);

        // No tabs are built here. getCustomer builds them in its success callback, so the pager
        // stays empty until the list arrives.
        getCustomer();

    }

    /**
     * Adds the name-search and code-search fragments in that order. setupTabIcons depends on
     * positions 0 and 1 existing.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentCustomerSerarch(), "Select By Client");
        adapter.addFragment(new FragmentBarcode(), "Select By Customer Code");


        viewPager.setAdapter(adapter);
    }

    /**
     * Replaces each tab's view with a custom layout whose text overrides the page titles on
     * screen. It must run after setupWithViewPager, because before that getTabAt returns null and
     * the setCustomView call would throw.
     */
    private void setupTabIcons() {
        ConstraintLayout tabOne = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
        TextView tab_text1 = tabOne.findViewById(R.id.text_mode);
        tab_text1.setText("Search By Name");
        AppCompatImageView tab_icon1 = tabOne.findViewById(R.id.tab_icon);
        tab_icon1.setImageResource(R.drawable.ic_man_user);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        ConstraintLayout tabTwo = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.tab_custom_view, null);
        TextView tab_text2 = tabTwo.findViewById(R.id.text_mode);

        AppCompatImageView tab_icon2 = tabTwo.findViewById(R.id.tab_icon);
        tab_icon2.setImageResource(R.drawable.ic_man_user);
        tab_text2.setText("Search By  Code/Tel");
        tabLayout.getTabAt(1).setCustomView(tabTwo);




    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so position
     * i yields the i-th fragment and its matching title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager)
        {
            super(manager);
        }

        @Override
        public Fragment getItem(int position)
        {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            return mFragmentList.size();
        }

        /**
         * Call this before the adapter is attached to the pager. The pager reads getCount at that
         * point and is not told about later additions.
         */
        public void addFragment(Fragment fragment, String title)
        {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Fetches the customer list once, through a Gson-based service built with the stored Bearer
     * token, into a CustomerPagination.
     */
    void getCustomer()
    {
        String bearerToken = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));

        MasterService masterService = ServiceGeneratorGSon.createService(MasterService.class, "Bearer " + bearerToken);
        masterService.viewCustomer().enqueue(new Callback<CustomerPagination>()
        {
            @Override
            public void onResponse(Call<CustomerPagination> call, Response<CustomerPagination> response)
            {
                if (response.isSuccessful())
                {
                    // Gson builds List fields as ArrayList, so the cast matches what this
                    // converter produces.
                    SharedData.setCustomersList((ArrayList<Customer>) response.body().getData());
                    shimmerText.setVisibility(View.GONE);


                    // Order matters: first the adapter is set, then the tabs are created from the
                    // pager, then the custom views are applied to those tabs.
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);
                    setupTabIcons();
                }
                else
                {
                    // A non-2xx reply shows only its status code, for example "404". The shimmer
                    // keeps running and no tabs appear.
                    Toast.makeText(CustomerActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerPagination> call, Throwable t)
            {
                Toast.makeText(CustomerActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks the sale as non-cash and records the chosen customer's group name and TRN before
     * leaving this screen.
     */
    @Override
    public void onCustomerSelected(Customer customer)
    {
        SharedData.getInstance().setSelectedCustomers(customer);
        SharedData.isCashCustomer = false;
        SharedData.selectedCustomerGroupName = customer.getGroupName();

        String address = customer.getAddress();
        String name = customer.getName();

        Log.d("Cus", address + name);
        // A customer with no group TRN clears the previous customer's selectedCustomerTrno.
        SharedData.selectedCustomerTrno = customer.getGroupTrn() != null ? customer.getGroupTrn() : "";

        // Branches on the shared isDirectSale flag. The activity is not finished, so Back returns
        // to this picker.
        if (SharedData.isDirectSale)
        {
            Intent queueIntent = new Intent(CustomerActivity.this, QueueActivity.class);
            startActivity(queueIntent);
        }
        else
        {
            Intent categoryIntent = new Intent(CustomerActivity.this, ProductMainCategoryActivity.class);
            startActivity(categoryIntent);
        }
    }

    /**
     * Required by the listener interface. No URI interaction is handled.
     */
    @Override
    public void onFragmentInteraction(Uri uri)
    {

    }
}
