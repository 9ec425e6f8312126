/*
 * Shows stock requests in three swipeable tabs (all requests, pending and history), and each page
 * is its own fragment. onCreate builds the pager adapter, binds the tab strip to the pager, makes
 * the three RetrofitRepository calls and then gives each tab a custom view. The tab customisation
 * must come after the binding, because the tabs it edits are created from the adapter's pages.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnfragmentAcceptedRequestListener;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptAllFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptHistoryFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptPendingFragment;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;

import java.util.ArrayList;
import java.util.List;

public class AcceptedStocksRequestActivity extends AppCompatActivity implements OnfragmentAcceptedRequestListener {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_stocks_request);
        tabLayout = (TabLayout)findViewById(R.id.stocktab);
        viewPager = (ViewPager)findViewById(R.id.viewpager);


        // The adapter must be attached before setupWithViewPager, which creates one tab for each
        // adapter page and reads each tab's text from getPageTitle.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // These calls run on every onCreate, which includes each time the activity is recreated.
        // The pending and history calls get empty strings for all three arguments.
        RetrofitRepository.getAllRequest();
        RetrofitRepository.getPending("", "", "");
        RetrofitRepository.getHistory("", "", "");
        // This has to follow setupWithViewPager. Before it, getTabAt returns null because no tabs
        // exist yet, and a later setupWithViewPager would rebuild the tabs without these custom
        // views.
        setupTabIcons();
    }





    /**
     * Inflates the same tab layout once for each tab and sets only its label. Tabs 0, 1 and 2 must
     * exist. With fewer than three adapter pages, getTabAt returns null and setCustomView throws.
     */
    private void setupTabIcons() {

        ConstraintLayout tabAll = (ConstraintLayout)LayoutInflater.from(this).inflate(R.layout.tab_custom_invoice_view, null);
        TextView text1 = tabAll.findViewById(R.id.text_mode);
        text1.setText("Requests");
        tabLayout.getTabAt(0).setCustomView(tabAll);

         ConstraintLayout tabPending = (ConstraintLayout)LayoutInflater.from(this).inflate(R.layout.tab_custom_invoice_view, null);
        AppCompatImageView icon1 = tabPending.findViewById(R.id.tab_icon);
        TextView text2 = tabPending.findViewById(R.id.text_mode);
        text2.setText("Pending");
        tabLayout.getTabAt(1).setCustomView(tabPending);

         ConstraintLayout tabHistory = (ConstraintLayout)LayoutInflater.from(this).inflate(R.layout.tab_custom_invoice_view, null);
        AppCompatImageView icon3 = tabHistory.findViewById(R.id.tab_icon);
        TextView text3 = tabHistory.findViewById(R.id.text_mode);
        text3.setText("History");
        tabLayout.getTabAt(2).setCustomView(tabHistory);



    }


    /**
     * The order of addFragment calls sets the tab order: position 0 is requests, 1 is pending and
     * 2 is history, which matches the labels set in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ReceiptAllFragment(), "Request");
        adapter.addFragment(new ReceiptPendingFragment(), "Pending");
        adapter.addFragment(new ReceiptHistoryFragment(),"History");

        viewPager.setAdapter(adapter);
    }

    /**
     * Holds fragments and titles in two parallel lists. addFragment appends to both, so one
     * position finds the same page in each list. Pages must be added before the adapter is
     * attached, because getCount reads the list size.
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
}
