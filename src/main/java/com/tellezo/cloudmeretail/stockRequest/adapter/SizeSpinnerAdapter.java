/*
 * Fills a spinner with the names of SizeMaster entries and uses spinner_layout for both the closed
 * view and the drop-down rows. The constructor keeps the given list as sizeMasters, along with a
 * LayoutInflater. getCount, getView and getDropDownView all read sizeMasters, so the list passed
 * in must hold SizeMaster objects.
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
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;

import java.util.List;

public class SizeSpinnerAdapter extends ArrayAdapter {
    Context mContext;
    int textid,resId;
    List<SizeMaster> sizeMasters;
    LayoutInflater flater;
    public SizeSpinnerAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.mContext  = context;
        this.textid = textViewResourceId;
        // The raw List is stored as List<SizeMaster> without a check; an element of another type
        // fails only later, when a row reads it as SizeMaster.
        this.sizeMasters= objects;
        this.flater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no text is carried
        // over from a recycled row.
        View rownView = flater.inflate(R.layout.spinner_layout,null,true);
        TextView tv = (TextView) rownView.findViewById(R.id.itemView);
        tv.setText( sizeMasters.get(position).getName());
        return rownView;
    }
    @Override
    public int getCount() {
        return sizeMasters.size();
    }
    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        View rownView = flater.inflate(R.layout.spinner_layout,null,true);
        TextView tv = (TextView) rownView.findViewById(R.id.itemView);
        String data = sizeMasters.get(position).getName();
        tv.setText(data);
        // Each bind logs the size name under the tag "location".
        Log.d("location",data);
        return rownView;
    }
}
