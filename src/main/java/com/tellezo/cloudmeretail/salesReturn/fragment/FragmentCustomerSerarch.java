/*
 * Shows the customers of SharedData in a list and narrows it as the user types: each change to the
 * search box hands the box's whole text to the adapter's filter. The match mode comes from
 * isSearchByBarcode, which subclasses override. That value is read once, when the view is built,
 * and is passed to the adapter.
 */
package com.tellezo.cloudmeretail.salesReturn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.salesReturn.adapter.CustomerAdapter;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

/**
 * The customers of SharedData, searched by name or mobile; a row picks the customer.
 */
public class FragmentCustomerSerarch extends Fragment {

    public FragmentCustomerSerarch() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_customers);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list and the match mode go to the adapter together, so the mode cannot change for a
        // view that is already shown.
        final CustomerAdapter adapter = new CustomerAdapter(getActivity(), SharedData.getCustomersList(), isSearchByBarcode());
        recyclerView.setAdapter(adapter);
        EditText search = view.findViewById(R.id.edit_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and passes the full current text, not only the characters
                // that changed.
                adapter.getFilter().filter(s.toString());
            }
        });
        return view;
    }

    /** Whether the search matches the customer code (the barcode) rather than name or mobile. */
    protected boolean isSearchByBarcode() {
        return false;
    }
}
