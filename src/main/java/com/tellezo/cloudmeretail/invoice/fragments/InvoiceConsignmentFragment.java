/*
 * Observes the consignment list in RetrofitRepository and shows only entries whose form name
 * equals formName, reusing the invoice fragment's list and search setup. Each new list replaces
 * the adapter with a fresh ConsignmentAdapter over the kept rows.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.adapters.ConsignmentAdapter;
import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentList;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the location's consignments (form "create") held by RetrofitRepository, filtered by the
 * search field.
 */
public class InvoiceConsignmentFragment extends Fragment {

    RecyclerView recyclerView;

    public InvoiceConsignmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        recyclerView = AllinvoicesFragment.list(view);
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        RetrofitRepository.getConsignmentData().observe(getViewLifecycleOwner(), new Observer<List<ConsignmentList>>() {
            @Override
            public void onChanged(List<ConsignmentList> consignmentLists) {
                List<ConsignmentList> shown = new ArrayList<ConsignmentList>();
                if (consignmentLists != null) {
                    for (ConsignmentList consignment : consignmentLists) {
                        // Comparing from the constant side means an entry with no form name is
                        // simply skipped.
                        if (formName().equals(consignment.getFormName())) {
                            shown.add(consignment);
                        }
                    }
                }
                recyclerView.setAdapter(new ConsignmentAdapter(getActivity(), shown));
            }
        });
        return view;
    }

    /**
     * Subclasses override this to list another form; the return fragment uses "return".
     */
    String formName() {
        return "create";
    }
}
