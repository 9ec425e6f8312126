/*
 * Adapts movie categories and their movies to an expandable recycler. The base adapter receives
 * the parent list. This class inflates either a category row or a movie row when asked. It binds
 * each row by casting the generic item to MovieCategory or Movies and passing it to the matching
 * view holder.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.cloudmeretail.R;

import java.util.List;

public class MovieCategoryAdapter extends
        ExpandableRecyclerAdapter<MovieCategoryViewHolder, MoviesViewHolder> {

    private LayoutInflater mInflator;
    public Context context;

    public MovieCategoryAdapter(Context context, List<? extends ParentListItem> itemList) {
        super(itemList);
        // The inflater is built once from the context and reused for every row this adapter
        // creates.
        mInflator = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public MovieCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's root params resolve.
        View movieView = mInflator.inflate(R.layout.movie_category_view, parentViewGroup, false);
        return new MovieCategoryViewHolder(movieView);
    }

    @Override
    public MoviesViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View movieView = mInflator.inflate(R.layout.movies_view, childViewGroup, false);
        return new MoviesViewHolder(movieView);
    }

    @Override
    public void onBindParentViewHolder(MovieCategoryViewHolder movieCategoryViewHolder, int position,
                                       ParentListItem parentListItem) {
        // The cast requires every parent in the constructor's list to be a MovieCategory; any
        // other type throws ClassCastException at bind time.
        MovieCategory movieCategory = (MovieCategory) parentListItem;
        movieCategoryViewHolder.bind(movieCategory,position);
    }

    @Override
    public void onBindChildViewHolder(MoviesViewHolder moviesViewHolder, int position, Object childListItem) {
        Movies movies = (Movies) childListItem;
        // The context is forwarded because the movie holder needs it to show a Toast on click.
        moviesViewHolder.bind(context,movies,position);
    }
}
