/*
 * Spinner adapter that shows each ColorMaster's color name in a spinner_layout row, both for the
 * closed spinner and for each dropdown entry. Every call inflates a new row instead of reusing the
 * view passed in. The count follows the size of the colorMasters list.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;

import java.util.List;

public class ColorSpinnerAdapter extends ArrayAdapter {
    Context mContext;
    LayoutInflater flater;
    int resId;
    int textid;
    List<ColorMaster> colorMasters;

    /**
     * The untyped list is stored as List<ColorMaster>, so every element must be a ColorMaster or
     * binding throws ClassCastException; the same list is also given to ArrayAdapter.
     */
    public ColorSpinnerAdapter(Context act, int resource, int textid, List colorMasters) {
        super(act, resource, textid, colorMasters);
        mContext = act;
        this.textid = textid;
        this.colorMasters=colorMasters;
        flater = (LayoutInflater) act
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View view,
                                ViewGroup parent) {
        // The recycled view argument is ignored and a new row is inflated each time, with no
        // parent, so layout params come from the row itself.
        View rowview = flater.inflate(R.layout.spinner_layout, null, true);
        TextView tv = (TextView) rowview.findViewById(R.id.itemView);
        tv.setText(colorMasters.get(position).getColorName());
        return rowview;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = flater.inflate(R.layout.spinner_layout, null, true);
        TextView tv = (TextView) rowView.findViewById(R.id.itemView);
        String value = colorMasters.get(position).getColorName();
        tv.setText(value);
        // Logs the name shown in the closed spinner under the tag "location" each time that view
        // is built.
        Log.d("location", value);

        return rowView;
    }
    @Override
    public int getCount() {
        // The count comes from the stored list, so positions passed to both view methods stay
        // within its range.
        return colorMasters.size();
    }
}
