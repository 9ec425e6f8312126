/*
 * Supplies a category name, its movies as the child rows and whether it starts expanded;
 * getChildItemList hands back the very list passed in, not a copy.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import java.util.List;

/**
 * A category row with the movies shown under it when it is expanded.
 */
public class MovieCategory implements ParentListItem {
    private String mName;
    private List<Movies> mMovies;
    private boolean mInitiallyExpanded;

    public MovieCategory(String name, List<Movies> movies, boolean initiallyExpanded) {
        mName = name;
        mMovies = movies;
        mInitiallyExpanded = initiallyExpanded;
    }

    public String getName() {
        return mName;
    }

    @Override
    public List<Movies> getChildItemList() {
        return mMovies;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return mInitiallyExpanded;
    }
}
