/*
 * Looks up the tv_movie_category text view once when the holder is created and writes the given
 * category's name into it on each bind.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;

public class MovieCategoryViewHolder extends RecyclerView.ViewHolder {

    private TextView mMovieCategoryTextView;

    public MovieCategoryViewHolder(View itemView) {
        super(itemView);
        mMovieCategoryTextView = itemView.findViewById(R.id.tv_movie_category);
    }

    public void bind(MovieCategory movieCategory, int position) {
        mMovieCategoryTextView.setText(movieCategory.getName());
    }
}
