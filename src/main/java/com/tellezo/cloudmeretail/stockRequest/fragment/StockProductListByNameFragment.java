/*
 * Shows the shared all-products list in a two-column grid and narrows it as the user types in the
 * search box. The adapter is handed the static SharedStockData.allproductsList once, when the view
 * is created. Each edit passes the box's whole current text to the adapter's filter. What counts
 * as a match is decided inside StockAllProductAdapter, not here.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockAllProductAdapter;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

/**
 * Second tab of StockProductMainCategory: every item of the loaded catalogue, filtered by the name
 * typed; an item opens its quantity dialog.
 */
public class StockProductListByNameFragment extends Fragment {

    public StockProductListByNameFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_product_list_by_name, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_product_category);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter gets the shared static list itself, so its contents are whatever the stock
        // screens last stored in allproductsList.
        final StockAllProductAdapter adapter = new StockAllProductAdapter(getActivity(), SharedStockData.allproductsList);
        recyclerView.setAdapter(adapter);
        EditText search = view.findViewById(R.id.search_product);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs once per edit, after the change, with the full text rather than
                // the changed span, which is why the other two callbacks stay empty.
                adapter.getFilter().filter(s.toString());
            }
        });
        return view;
    }
}
