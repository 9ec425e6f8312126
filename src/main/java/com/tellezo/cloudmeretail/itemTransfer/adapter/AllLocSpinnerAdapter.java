/*
 * Feeds a spinner of locations, showing each LocationData's name in both the closed spinner and
 * its drop-down. Each view is inflated from spinner_layout afresh on every call, and the row count
 * comes from the same list given to ArrayAdapter.
 */
package com.tellezo.cloudmeretail.itemTransfer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.itemTransfer.models.LocationData;

import java.util.List;

public class AllLocSpinnerAdapter extends ArrayAdapter {
    Context mContext;
    int textid;
    List<LocationData> locData;
    int resId;
    LayoutInflater flater;

    /**
     * The raw list is stored as List<LocationData>, so each element must be a LocationData or
     * getName fails with a ClassCastException at display time.
     */
    public AllLocSpinnerAdapter(Context mContext, int layout, int id, List locations) {
        super(mContext, layout, id, locations);
        this.mContext = mContext;
        this.textid = id;
        this.locData = locations;

        flater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new view each time, with no parent.
        View view = flater.inflate(R.layout.spinner_layout, null, true);
        TextView txt = (TextView) view.findViewById(R.id.itemView);
        txt.setText(locData.get(position).getName()); //This is the list that contains the text to display.
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = flater.inflate(R.layout.spinner_layout, null, true);
        TextView txt = (TextView) view.findViewById(R.id.itemView);
        String loc = locData.get(position).getName();
        txt.setText(loc); //This is the list that contains the text to display.
        // Logs the name under the tag "location" each time the closed spinner draws its selection.
        Log.d("location", loc);
        return view;
    }

    /**
     * Counts from locData, which is the same list the superclass received.
     */
    @Override
    public int getCount() {
        return locData.size();
    }
}
