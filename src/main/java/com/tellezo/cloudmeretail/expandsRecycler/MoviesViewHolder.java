/*
 * View holder for a child row that shows a movie name and, when tapped, toasts the position it was
 * last bound at.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;

public class MoviesViewHolder extends ChildViewHolder {

    private TextView mMoviesTextView;

    public MoviesViewHolder(View itemView) {
        super(itemView);
        mMoviesTextView =  itemView.findViewById(R.id.tv_movies);
    }

    /**
     * A fresh listener replaces the old one on every bind, so a recycled row reports its latest
     * position, not the one it first held.
     */
    public void bind(final Context context, Movies movies,final int postion) {
        mMoviesTextView.setText(movies.getName());
        mMoviesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,postion+"",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
