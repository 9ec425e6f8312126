/*
 * Shows a list of colours, one tappable text row each. A tap reports the row's position and colour
 * id to the hosting location fragment and then dismisses the colour-list fragment. The adapter
 * holds both fragments: the first must implement OnFragmentDataSelectedListener and receives the
 * choice, and the second is closed after it.
 */
package com.tellezo.cloudmeretail.stockRequest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.ColorListFragment;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.OnFragmentDataSelectedListener;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.UserLocationFragment2;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;

import java.util.List;

public class ColornewListAdapter extends RecyclerView.Adapter<ColornewListAdapter.MyViewHolder>{
    private List<ColorMaster> colorlist;
    Context context;

    OnFragmentDataSelectedListener mListener;
    ColorListFragment fragment;
    UserLocationFragment2 userLocationFragment2;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView color;

        public MyViewHolder(View view) {
            super(view);

            color = view.findViewById(R.id.colorName);

        }

    }

    /**
     * The first argument also becomes the listener. The constructor throws a RuntimeException when
     * it does not implement OnFragmentDataSelectedListener, so a wrong host fails at construction
     * rather than on the first tap.
     */
    public ColornewListAdapter(UserLocationFragment2 context,ColorListFragment fragment,List<ColorMaster> colorlist) {
        this.colorlist = colorlist;
        userLocationFragment2 = context;
        this.fragment = fragment;

        if (context instanceof OnFragmentDataSelectedListener) {
            mListener = userLocationFragment2;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.colorlist_layout, parent, false);
        return new MyViewHolder(itemview);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.color.setText(colorlist.get(position).getColorName());
        // The click handler captures the bind-time position, so the index and id it reports come
        // from the list entry at that position when the row is tapped. The listener is called
        // before the dialog is dismissed, so the choice is delivered first.
        holder.color.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mListener.onUpdateColor(position,colorlist.get(position).getId());
               fragment.dismiss();
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count reads the list passed to the constructor, which is kept by reference
        // rather than copied.
        return colorlist.size();
    }







}
