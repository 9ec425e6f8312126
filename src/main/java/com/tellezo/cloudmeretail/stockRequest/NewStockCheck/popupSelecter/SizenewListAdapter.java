/*
 * Shows a list of SizeMaster entries as tappable text rows inside a popup fragment. Tapping a row
 * sends the row's position and that size's id to the host fragment through
 * OnFragmentDataSelectedListener, then closes the popup fragment passed in. The host fragment must
 * implement the listener, and the constructor checks this before any row is shown.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck.popupSelecter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.OnFragmentDataSelectedListener;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.UserLocationFragment2;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;

import java.util.List;

public class SizenewListAdapter extends RecyclerView.Adapter<SizenewListAdapter.MyViewHolder> {

    /**
     * Held by reference and read again on every bind and every tap, so changes to the caller's
     * list show up only after the adapter is told to refresh.
     */
    private List<SizeMaster> sizeList;
    Context context;
    UserLocationFragment2 myfrag;
    SizeListFragment fragment;
    OnFragmentDataSelectedListener mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.colorName);
        }
    }


    public SizenewListAdapter(UserLocationFragment2 myfrag, SizeListFragment fragment, List<SizeMaster> sizeList) {
        this.sizeList = sizeList;
        this.myfrag = myfrag;
        this.fragment=fragment;
        // Checks up front: a host that does not implement the listener makes construction throw a
        // RuntimeException, so the mismatch surfaces when the popup is built rather than on the
        // first tap.
        if (myfrag instanceof OnFragmentDataSelectedListener) {
            mListener = (OnFragmentDataSelectedListener) myfrag;
        } else {
            throw new RuntimeException(this.myfrag.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.colorlist_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.name.setText(sizeList.get(position).getName());
        // The listener sits on the TextView, not the whole row, so only taps on the text select a
        // size.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told about the choice before the popup is dismissed; the popup
                // closes whether or not the host acts on it.
                mListener.onUpdateSize(position,sizeList.get(position).getId());
                fragment.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sizeList.size();
    }
}
