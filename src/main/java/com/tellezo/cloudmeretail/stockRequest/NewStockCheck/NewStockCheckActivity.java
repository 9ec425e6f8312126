/*
 * Runs two chained server calls for a scanned barcode and then builds the tabs. The item lookup
 * stores the barcode and name in SharedStockData and starts the stock-list request with the
 * barcode the server returned. That request stores the stock and the variant flag, then calls
 * showTabs, which adds the tabs and swaps in a new fragment on each selection. The fragments read
 * their data from SharedStockData, so those fields must be set before the first tab is added.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.fragment.OnFragmentInteractionListener;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the stock check fragments for the item whose barcode comes as the extra "barcode": asks
 * the server for the item and its stock, fills the SharedStockData fields the fragments read and
 * shows one fragment per tab (own location, other locations, and for an item with variants the
 * variant lists).
 */
public class NewStockCheckActivity extends AppCompatActivity implements OnFragmentInteractionListener {
    private TabLayout tabLayout;
    /**
     * Built once in onCreate from the saved token and reused by getStockList, so both calls carry
     * the same authorization.
     */
    private SalesService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_check);
        tabLayout = findViewById(R.id.stock_tabs);
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        service = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token);
        service.getStock(getIntent().getStringExtra("barcode")).enqueue(new Callback<NewStockCheckModel>() {
            @Override
            public void onResponse(Call<NewStockCheckModel> call, Response<NewStockCheckModel> response) {
                // Any unsuccessful reply ends here with a toast, so the screen keeps no tabs.
                if (!response.isSuccessful()) {
                    Toast.makeText(NewStockCheckActivity.this, "no such product", Toast.LENGTH_SHORT).show();
                    return;
                }
                NewStockCheckModel item = response.body();
                SharedStockData.barcode = item.getItemBarcode();
                SharedStockData.itemName = item.getItemName();
                // The second request starts only from this success path, and it uses the barcode
                // from the response, not the intent extra.
                getStockList(item.getItemBarcode());
            }

            @Override
            public void onFailure(Call<NewStockCheckModel> call, Throwable t) {
                // A network failure is only logged, and the screen stays without tabs.
                Log.d("error", t.toString());
            }
        });
    }

    private void getStockList(String barcode) {
        service.getMainStockList(barcode, "", "", "").enqueue(new Callback<MainStockList>() {
            @Override
            public void onResponse(Call<MainStockList> call, Response<MainStockList> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(NewStockCheckActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                MainStockList stock = response.body();
                // Must be set before showTabs, which reads it to decide whether the two variant
                // tabs are added; an empty variant list counts as a plain item.
                SharedStockData.isVarient = !stock.getVariant().isEmpty();
                SharedStockData.newStockCheckModel_normal = stock;
                // Both shared fields receive the same whole response object.
                SharedStockData.newStockCheckModel_varient = stock;
                showTabs();
            }

            @Override
            public void onFailure(Call<MainStockList> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
    }

    private void showTabs() {
        // The listener is registered before any tab exists, so it also receives the automatic
        // selection of the first tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment;
                // Positions 2 and 3 exist only for items with variants, and position 3 falls to
                // the default branch.
                switch (tab.getPosition()) {
                    case 0: fragment = new UserLocationFragment2(); break;
                    case 1: fragment = new OtherLocationFragment(); break;
                    case 2: fragment = new Variant2Fragment(); break;
                    default: fragment = new VariantStockListFragment();
                }
                // A new fragment replaces the frame's content on every selection, so no fragment
                // keeps its state across tab switches.
                getSupportFragmentManager().beginTransaction().replace(R.id.stock_frame, fragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // the first tab added is selected, which shows its fragment
        tabLayout.addTab(tabLayout.newTab().setText("My Location"));
        tabLayout.addTab(tabLayout.newTab().setText("Other Locations"));
        if (SharedStockData.isVarient) {
            tabLayout.addTab(tabLayout.newTab().setText("Variants"));
            tabLayout.addTab(tabLayout.newTab().setText("Variant Stock"));
        }
    }

    /**
     * Required by OnFragmentInteractionListener; interactions from the fragments are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
