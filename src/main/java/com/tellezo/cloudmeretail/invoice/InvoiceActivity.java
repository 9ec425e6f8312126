/*
 * Hosts four invoice tabs (sales, GRV, consignment and consignment return) in a ViewPager linked
 * to a TabLayout. onCreate builds the pager adapter, links the tabs to it, and then swaps each
 * tab's view for a custom layout. This order matters because tabs 0 to 3 exist only after the
 * TabLayout has read the adapter. onCreate also starts two repository fetches. A separate private
 * method requests invoices for a fixed location over Retrofit and logs each customer name.
 */
package com.tellezo.cloudmeretail.invoice;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.fragments.InvoiceConsignmentFragment;
import com.tellezo.cloudmeretail.invoice.fragments.InvoiceConsignmentReturnFragment;
import com.tellezo.cloudmeretail.invoice.fragments.InvoiceGrvFragment;
import com.tellezo.cloudmeretail.invoice.fragments.InvoiceSalesFragment;
import com.tellezo.cloudmeretail.invoice.fragments.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.InvoicesService;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceActivity extends AppCompatActivity implements OnFragmentInteractionListener {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    Fragment currentFragent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        viewPager = (ViewPager) findViewById(R.id.viewpager_inovice);
        tabLayout = (TabLayout) findViewById(R.id.stocktab);
        // Must run before setupWithViewPager, because the TabLayout creates one tab per adapter
        // page.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after linking so that getTabAt finds the tabs; with fewer than four pages, getTabAt
        // returns null and setCustomView throws NullPointerException.
        setupTabIcons();
        // Both repository calls start with empty strings and 0; nothing in this activity waits for
        // or reads their results.
        RetrofitRepository.getInvoiceInfo("", "", 0);
        RetrofitRepository.getConsignment("", "", 0);
    }

    private void showData() {
        // The JSON object is built and written to the log only; the request below takes the
        // location as a plain argument.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ddlLocation", "100");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("Res", jsonObject.toString());

        // The token defaults to an empty string when none is stored, and is passed to the service
        // factory prefixed with "Bearer ".
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));

        InvoicesService service =
                ServiceGeneratorGSon.createService(InvoicesService.class, "Bearer " + token);

        // Location "100" here matches the ddlLocation value that was logged above.
        Call<List<InvoiceList>> call = service.getInvoices("100");
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, which is why they can show Toasts.
        call.enqueue(new Callback<List<InvoiceList>>() {
            @Override
            public void onResponse(Call<List<InvoiceList>> call, Response<List<InvoiceList>> response) {
                Toast.makeText(InvoiceActivity.this, "RES MES " + response.message(), Toast.LENGTH_SHORT).show();
                // Responses outside the 2xx range log only their status code.
                if (response.isSuccessful()) {
                    Toast.makeText(InvoiceActivity.this, "Sucess", Toast.LENGTH_SHORT).show();
                    List<InvoiceList> invoiceResponse = response.body();
                    for (InvoiceList invoiceList : invoiceResponse) {
                        Log.d("fgg", invoiceList.getCustName());
                    }
                } else {
                    Log.d("RES CODE", response.code() + "");
                }
            }

            // Runs for network or conversion failures; HTTP error statuses arrive in onResponse
            // instead.
            @Override
            public void onFailure(Call<List<InvoiceList>> call, Throwable t) {
                // Log error here since request failed
                Log.d("Tag", "" + t.getLocalizedMessage());
            }
        });

    }

    private void setupTabIcons() {

        // With a null root, the layout's own root layout params are dropped; the tab gives the
        // view its size.
        ConstraintLayout salesTab = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_invoice_view_invoices, null);
        TextView salesText = (TextView) salesTab.findViewById(R.id.text_mode);
        salesText.setText("Sales");
        // Tab indices follow page order in setupViewPager, so index 0 is the sales page.
        tabLayout.getTabAt(0).setCustomView(salesTab);

        ConstraintLayout grvTab = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_invoice_view_invoices, null);
        TextView grvText = (TextView) grvTab.findViewById(R.id.text_mode);
        grvText.setText("Grv");
        tabLayout.getTabAt(1).setCustomView(grvTab);

        ConstraintLayout consignmentTab = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_invoice_view_invoices, null);
        TextView consignmentText = (TextView) consignmentTab.findViewById(R.id.text_mode);
        consignmentText.setText("Consignment");
        tabLayout.getTabAt(2).setCustomView(consignmentTab);

        // The return tab uses both text lines of the shared layout, "Consignment" on top and
        // "Return" below; the other tabs fill only text_mode.
        ConstraintLayout returnTab = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.tab_custom_invoice_view_invoices, null);
        TextView returnText = (TextView) returnTab.findViewById(R.id.text_mode);
        TextView returnTextDown = (TextView) returnTab.findViewById(R.id.text_mode_down);
        returnText.setText("Consignment");
        returnTextDown.setText("Return");
        tabLayout.getTabAt(3).setCustomView(returnTab);

    }

    /**
     * Insertion order sets tab order (0 sales, 1 GRV, 2 consignment, 3 consignment return). The
     * titles become each tab's default text, but the custom views from setupTabIcons are shown in
     * their place.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new InvoiceSalesFragment(), "Sales Invoice");
        adapter.addFragment(new InvoiceGrvFragment(), "Sales Grv");
        adapter.addFragment(new InvoiceConsignmentFragment(), "Consignment Invoice ");
        adapter.addFragment(new InvoiceConsignmentReturnFragment(), "Consignment Invoice ");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, filled together by addFragment, so index i
     * in one list matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // the position yet; the pre-built instance is then returned.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // This count decides how many tabs setupWithViewPager creates.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside the list throw IndexOutOfBoundsException.
            return mFragmentTitleList.get(position);
        }
    }


}
