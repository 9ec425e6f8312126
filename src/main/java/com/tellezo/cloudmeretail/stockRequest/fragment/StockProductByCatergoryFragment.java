/*
 * Builds a vertical category list over SharedStockData.stockProductByCategory when its view is
 * created; no network call is made here.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.StockMainCategory;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

/**
 * First tab of StockProductMainCategory: the categories of the loaded catalogue; a category opens
 * its items.
 */
public class StockProductByCatergoryFragment extends Fragment {

    public StockProductByCatergoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_product_by_category, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_product_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The shared catalogue is read once, when the view is created, so it must already be
        // loaded before this tab's view is built. A null value there is passed to the adapter
        // unchanged.
        recyclerView.setAdapter(new StockMainCategory(getActivity(), SharedStockData.stockProductByCategory));
        return view;
    }
}
