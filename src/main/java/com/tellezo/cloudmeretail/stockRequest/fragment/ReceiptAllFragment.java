/*
 * Inflates the list screen and subscribes to the all-requests LiveData from RetrofitRepository;
 * each new list it emits replaces the adapter. The subscription is tied to this fragment's
 * lifecycle, so updates arrive only while the fragment is started and stop when it is destroyed.
 */
package com.tellezo.cloudmeretail.stockRequest.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.adapter.AcceptedAllStockAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestedStocks;
import com.tellezo.cloudmeretail.stockRequest.retrofitWebServices.RetrofitRepository;

import java.util.List;

/**
 * Lists every purchase request of this location; a row opens the request's lines.
 */
public class ReceiptAllFragment extends Fragment {

    /**
     * Kept as a field because the observer callback fills it after onCreateView returns.
     */
    RecyclerView recyclerView;

    public ReceiptAllFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_all, container, false);
        recyclerView = view.findViewById(R.id.recycler_accepted_stock_detail);
        RetrofitRepository.getAllRequestData().observe(this, new Observer<List<AllRequestedStocks>>() {
            @Override
            public void onChanged(List<AllRequestedStocks> allRequestedStocks) {
                // The layout manager is attached inside the callback, so the list draws nothing
                // until the first data arrives. Each emission sets a fresh layout manager and a
                // fresh adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(new AcceptedAllStockAdapter(getContext(), allRequestedStocks));
            }
        });
        return view;
    }
}
