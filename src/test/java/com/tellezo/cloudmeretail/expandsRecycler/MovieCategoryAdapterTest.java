/*
 * Checks that MovieCategoryAdapter, inside a real RecyclerView under Robolectric, shows a flat
 * list of category rows with the movie rows of each expanded category under it. It does this by
 * reading the row texts back after each tap. Drama starts expanded and Comedy collapsed, so the
 * first layout has four rows. A tap on a category adds or removes its movies, and a tap on a movie
 * row shows a toast with that row's position.
 */
package com.tellezo.cloudmeretail.expandsRecycler;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieCategoryAdapterTest {

    private RecyclerView list;

    @Test
    public void aTappedCategoryExpandsOrCollapsesAndAMovieTapShowsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // With no item animator, rows that a collapse removes do not stay on screen while they
        // animate out, so getChildAt indexes keep matching the adapter list.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MovieCategoryAdapter(activity, Arrays.asList(
                new MovieCategory("Drama", Arrays.asList(new Movies("Heat"), new Movies("Ran")), true),
                new MovieCategory("Comedy", Arrays.asList(new Movies("Big")), false))));
        activity.setContentView(list);

        assertEquals(Arrays.asList("Drama", "Heat", "Ran", "Comedy"), rows());
        // Child 3 is Comedy, and expanding it puts Big right after it.
        list.getChildAt(3).performClick();
        assertEquals(Arrays.asList("Drama", "Heat", "Ran", "Comedy", "Big"), rows());
        // Collapsing Drama removes Heat and Ran, which moves Big from index 4 to index 2, the row
        // tapped below.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Drama", "Comedy", "Big"), rows());

        list.getChildAt(2).performClick();
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    private List<String> rows() {
        // Runs pending main-looper work so the layout reflects the last click before any child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
