/*
 * Renders payment card names in a Spinner, using one custom row layout for both the closed spinner
 * and its drop-down list. getView and getDropDownView both delegate to getCustomView, which fills
 * a row with the name at the given position.
 */
package com.tellezo.cloudmeretail.sales.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;

public class PaymentCardSpinnerAdapter extends ArrayAdapter<String> {
    Integer[] cardIcons;
    String[] cardNames;

    public PaymentCardSpinnerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        // The names are kept so getCustomView can index them directly, so position must lie within
        // this array.
        this.cardNames = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call, and the passed convertView is not reused.
        View customView = inflater.inflate(R.layout.item_spinner_payment_card, parent, false);

        TextView paymentCardName = (TextView) customView.findViewById(R.id.text_payment_card);
        paymentCardName.setText(cardNames[position]);

        return customView;
    }
}
