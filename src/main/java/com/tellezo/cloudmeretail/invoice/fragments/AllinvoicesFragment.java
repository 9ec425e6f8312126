/*
 * Shows the invoice list that RetrofitRepository publishes, narrowed by shows, in a RecyclerView
 * whose search field feeds the adapter's filter. The observer is bound to the view's lifecycle,
 * and each new list builds a fresh InvoiceAdapter over only the kept rows. The static list helper
 * wires the RecyclerView and search field so the consignment fragment can reuse it, and subclasses
 * change only the shows test.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.adapters.InvoiceAdapter;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the location's invoices held by RetrofitRepository; the search field filters them by
 * customer or invoice number. Its subclasses list one kind each.
 */
public class AllinvoicesFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the flag that onCreate reads back.
     */
    private static final String ARG_WITH_RETURNS = "with_returns";

    private boolean withReturns;
    RecyclerView recyclerView;

    public AllinvoicesFragment() {
        // Required empty public constructor
    }

    /**
     * withReturns true lists the sales returns beside the sales.
     */
    public static AllinvoicesFragment newInstance(boolean withReturns) {
        AllinvoicesFragment fragment = new AllinvoicesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_WITH_RETURNS, withReturns);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when created through the empty constructor, withReturns stays
        // false and only sales are listed.
        if (getArguments() != null) {
            withReturns = getArguments().getBoolean(ARG_WITH_RETURNS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        recyclerView = list(view);
        // Tying the observer to getViewLifecycleOwner stops updates when the view is destroyed and
        // avoids a second observer when the view is recreated from the back stack.
        RetrofitRepository.getInvoiceData().observe(getViewLifecycleOwner(), new Observer<List<InvoiceList>>() {
            @Override
            public void onChanged(List<InvoiceList> invoiceLists) {
                List<InvoiceList> shown = new ArrayList<InvoiceList>();
                if (invoiceLists != null) {
                    for (InvoiceList invoice : invoiceLists) {
                        if (shows(invoice)) {
                            shown.add(invoice);
                        }
                    }
                }
                // Text already in the search field is not reapplied; the new adapter starts
                // unfiltered until the query next changes.
                recyclerView.setAdapter(new InvoiceAdapter(getActivity(), shown));
            }
        });
        return view;
    }

    /** The list of a fragment_invoice_list view; its search field filters the adapter shown. */
    static RecyclerView list(View view) {
        final RecyclerView list = view.findViewById(R.id.recycler_invoices);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setItemAnimator(new DefaultItemAnimator());
        ((SearchView) view.findViewById(R.id.search_invoice)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submit itself; filtering already
                // happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is absent until the first list arrives; once set it must implement
                // Filterable or this cast throws.
                if (list.getAdapter() != null) {
                    ((Filterable) list.getAdapter()).getFilter().filter(newText);
                }
                return true;
            }
        });
        return list;
    }

    boolean shows(InvoiceList invoice) {
        return withReturns || "sales".equals(invoice.getTypeName());
    }
}
