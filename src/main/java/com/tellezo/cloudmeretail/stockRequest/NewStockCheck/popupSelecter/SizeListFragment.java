/*
 * Size picker dialog built like the colour picker: a vertical list over the shared size data. Its
 * adapter gets the calling fragment and this dialog, so a tap can report back and close the
 * picker.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck.popupSelecter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.UserLocationFragment2;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

/**
 * Size picker: lists SharedStockData.size_data; a tap reports to the target fragment
 * (UserLocationFragment2) and dismisses the picker.
 */
public class SizeListFragment extends DialogFragment {

    public SizeListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_list, container, false);
        RecyclerView list = view.findViewById(R.id.pickerList);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The target fragment must be set before the dialog shows; a target that is not a
        // UserLocationFragment2 makes this cast throw.
        list.setAdapter(new SizenewListAdapter((UserLocationFragment2) getTargetFragment(), this, SharedStockData.size_data));
        return view;
    }
}
