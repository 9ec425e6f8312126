/*
 * Feeds a spinner with locations, showing each location's name in the same spinner_layout row for
 * both the closed spinner and its drop-down. The list given is handed to ArrayAdapter and also
 * kept for lookups, and the count reads the kept list.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.LocMaster;

import java.util.List;

public class LocationSpinnerAdapter extends ArrayAdapter {
    Context mContext;
    LayoutInflater flater;
    int resId;
    int textid;
    List<LocMaster> locationDetails;

    public LocationSpinnerAdapter(Context context, int resource, int textviewid, List locationDetails) {

        super(context, resource,textviewid, locationDetails);
        mContext = context;
        textid = textviewid;
        this.locationDetails = locationDetails;
        flater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Entries are read
        // through the LocMaster-typed field, so the raw list passed in must hold LocMaster
        // objects.
        View view = flater.inflate(R.layout.spinner_layout, null, true);
        TextView rowTextView = (TextView) view.findViewById(R.id.itemView);
        rowTextView.setText(locationDetails.get(position).getName());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same row as the drop-down, so the selected location looks like its list entry.
        View view = flater.inflate(R.layout.spinner_layout, null, true);
        TextView rowTextView = (TextView) view.findViewById(R.id.itemView);
        rowTextView.setText(locationDetails.get(position).getName());
        return view;


    }

    @Override
    public int getCount() {
        return locationDetails.size();
    }


}
