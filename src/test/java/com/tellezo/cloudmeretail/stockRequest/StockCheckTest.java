/*
 * Robolectric tests drive the stock check screens against the back-office server kept by
 * ServerTest and assert on what the user would read. The screens covered are the home menu tile,
 * name and barcode search in StockCheckActivity, the variants and filters of
 * StockItemDescriptionActivity, and the tabs of NewStockCheckActivity. Lists are read by laying
 * out the window at a fixed size and joining each row's visible texts. Spinner entries and
 * tappable views are found by their exact text. Because filter results arrive asynchronously, the
 * tests wait on a changed adapter, a row count or the progress view going GONE before asserting.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.NewStockCheckActivity;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.FilterModel;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StockCheckTest extends ServerTest {

    /**
     * The SharedStockData fields are static and so survive from one test to the next. Without this
     * reset, the waits for a non-empty allproductsList could pass at once on the previous test's
     * data, before this test's list has loaded.
     */
    @Before
    public void resetStockData() {
        SharedStockData.allproductsList = new ArrayList<>();
        SharedStockData.locdetails = new ArrayList<>();
        SharedStockData.isVarient = false;
    }

    @Test
    public void stockCheckShowsTheServersStockPerLocationAndAColourNarrowsTheVariants() {
        login();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        ((View) find(home.findViewById(R.id.recycler_roles), "Stock Check").getParent()).performClick();
        // Tapping the tile's parent row only records the intent under Robolectric. The test
        // therefore builds the started activity itself from that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StockCheckActivity.class.getName(), next.getComponent().getClassName());
        // Sets qty 7 on the stock row for item 1001 at loccode 2. The Mall Branch row asserted
        // below is expected to read 7.0 because of this change.
        stockRow("1001", "2").addProperty("qty", 7);

        StockCheckActivity check = Robolectric.buildActivity(StockCheckActivity.class, next).setup().get();
        AutoCompleteTextView name = check.findViewById(R.id.searchview);
        // Waits for the name field's adapter before typing, so the search runs against loaded
        // products.
        idleUntil(() -> name.getAdapter() != null);
        name.setText("Oxford Shirt Blue M");
        check.findViewById(R.id.search).performClick();
        RecyclerView stock = check.findViewById(R.id.stockrecycler);
        idleUntil(() -> stock.getAdapter() != null);
        // Each row joins the location name, its quantity and a second figure, in the order rows()
        // collects the visible texts.
        assertEquals(Arrays.asList("Main Store 20.0 100.0", "Mall Branch 7.0 100.0", "Warehouse 100.0 100.0"), rows(stock));

        check.findViewById(R.id.moreDet).performClick();
        Intent more = shadowOf(check).getNextStartedActivity();
        assertEquals("1001", more.getStringExtra("item_code"));
        StockItemDescriptionActivity description = Robolectric.buildActivity(StockItemDescriptionActivity.class, more).setup().get();
        ExpandableListView variants = description.findViewById(R.id.myList);
        Spinner colours = description.findViewById(R.id.edt_clr);
        // Both the variant list and the colour spinner fill in from separate answers, so the test
        // waits for both before reading either.
        idleUntil(() -> variants.getExpandableListAdapter() != null && colours.getAdapter() != null);
        assertEquals(Arrays.asList("6291001000011", "6291001000028", "6291001000035"), barcodes(variants.getExpandableListAdapter()));

        select(description, colours, "Blue");
        select(description, description.findViewById(R.id.loc_spinner), "Main Store");
        // The adapter is kept so that the wait below can spot the new adapter the filtered answer
        // installs. Waiting on a count alone could pass on the unfiltered list.
        ExpandableListAdapter all = variants.getExpandableListAdapter();
        description.findViewById(R.id.submit).performClick();
        idleUntil(() -> variants.getExpandableListAdapter() != all);
        assertEquals(Arrays.asList("6291001000011", "6291001000028"), barcodes(variants.getExpandableListAdapter()));
        // With Blue and Main Store chosen, two barcodes remain, and the first group has a single
        // child row.
        assertEquals(1, variants.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void itemStockAtOwnAndOtherLocationsAndPerVariantWithPickers() {
        login();
        StockCheckActivity check = Robolectric.buildActivity(StockCheckActivity.class).setup().get();
        idleUntil(() -> !SharedStockData.allproductsList.isEmpty());
        EditText barcode = check.findViewById(R.id.searchcode);
        barcode.setText("6291001000011");
        // A key-down Enter on the barcode field starts the lookup; no search button is pressed
        // here.
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> check.findViewById(R.id.locationDet).getVisibility() == View.VISIBLE);
        check.findViewById(R.id.locationDet).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(NewStockCheckActivity.class.getName(), next.getComponent().getClassName());

        NewStockCheckActivity host = Robolectric.buildActivity(NewStockCheckActivity.class, next).setup().get();
        TabLayout tabs = host.findViewById(R.id.stock_tabs);
        // An item with variants gets four tabs; the item without variants in the last test gets
        // two.
        idleUntil(() -> tabs.getTabCount() == 4);
        idleUntil(() -> loaded(host));
        // Every tab places its own view under R.id.myList, so the list is looked up again after
        // each tab change rather than reused.
        RecyclerView own = host.findViewById(R.id.myList);
        assertEquals(Arrays.asList("6291001000011 Main Store Blue M 20.0 100.0", "6291001000028 Main Store Blue L 12.0 100.0",
                "6291001000035 Main Store White M 8.0 100.0"), rows(own));
        // Tapping the colour field opens a pickerList of texts, not a Spinner, so the helper
        // find() picks the entry instead of select().
        host.findViewById(R.id.edt_clr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(host.findViewById(R.id.pickerList), "White").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("White", ((TextView) host.findViewById(R.id.edt_clr)).getText().toString());
        host.findViewById(R.id.submit).performClick();
        // Filtering by White leaves one of the three own-location rows, the 6291001000035 line.
        idleUntil(() -> rows(own).size() == 1);
        assertEquals("6291001000035 Main Store White M 8.0 100.0", rows(own).get(0));

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> loaded(host));
        RecyclerView other = host.findViewById(R.id.myList);
        assertEquals(Arrays.asList("6291001000011 Mall Branch Blue M 5.0 100.0", "6291001000011 Warehouse Blue M 100.0 100.0"), rows(other));

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView perVariant = host.findViewById(R.id.myList);
        // The per-variant tab starts with 7 rows before any filter; choosing Warehouse brings that
        // down to 2.
        assertEquals(7, rows(perVariant).size());
        idleUntil(() -> loaded(host));
        select(host, host.findViewById(R.id.loc_spinner), "Warehouse");
        host.findViewById(R.id.submit).performClick();
        idleUntil(() -> rows(perVariant).size() == 2);
        assertEquals(Arrays.asList("6291001000011 Warehouse Blue M 100.0 100.0", "6291001000028 Warehouse Blue L 40.0 100.0"), rows(perVariant));

        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = host.findViewById(R.id.myList);
        idleUntil(() -> list.getExpandableListAdapter() != null);
        // The last tab is an ExpandableListView with one group per variant, 3 for this item.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }

    /** Other locations: a filter replaces the rows (no duplicates) and never shows the user's own. */
    @Test
    public void otherLocationsFilterKeepsOnlyOtherLocationsOnEachSubmit() {
        login();
        NewStockCheckActivity host = Robolectric.buildActivity(NewStockCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewStockCheckActivity.class).putExtra("barcode", "6291001000035")).setup().get();
        TabLayout tabs = host.findViewById(R.id.stock_tabs);
        idleUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> loaded(host));
        RecyclerView other = host.findViewById(R.id.myList);
        select(host, host.findViewById(R.id.edt_clr), "Blue");
        // The adapter is captured before each click so the wait detects that round's answer.
        // Getting the same three rows in both rounds shows that a second submit does not add to
        // the first.
        for (int i = 0; i < 2; i++) {
            RecyclerView.Adapter before = other.getAdapter();
            host.findViewById(R.id.submit).performClick();
            idleUntil(() -> other.getAdapter() != before);
            assertEquals(Arrays.asList("6291001000011 Mall Branch Blue M 5.0 100.0", "6291001000011 Warehouse Blue M 100.0 100.0",
                    "6291001000028 Warehouse Blue L 40.0 100.0"), rows(other));
        }
    }

    /** Variants tab: left before its answer it stays quiet; with the back office gone it stops waiting and says so. */
    @Test
    public void variantsTabLeftEarlyOrOfflineNeitherCrashesNorWaitsOn() {
        login();
        NewStockCheckActivity host = Robolectric.buildActivity(NewStockCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewStockCheckActivity.class).putExtra("barcode", "6291001000035")).setup().get();
        TabLayout tabs = host.findViewById(R.id.stock_tabs);
        idleUntil(() -> tabs.getTabCount() == 4);
        // Tab 2 is opened and left for tab 3 while this thread holds server.db's monitor. Tab 2 is
        // thus left before an answer built from that data can arrive.
        synchronized (server.db) {
            tabs.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            tabs.getTabAt(3).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExpandableListView list = host.findViewById(R.id.myList);
        idleUntil(() -> list.getExpandableListAdapter() != null);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> loaded(host));
        // Stopping the server before submitting makes the filter request fail. The test then
        // expects the progress view to be hidden and a toast to be shown.
        server.stop();
        host.findViewById(R.id.submit).performClick();
        idleUntil(() -> loaded(host));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> loaded(host));
        // With the server still stopped, reopening tab 2 leaves submit disabled once loading has
        // ended.
        assertEquals(false, host.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void anUnknownItemIsReportedAndAnItemWithoutVariantsShowsItsLocationsOnly() {
        login();
        StockCheckActivity check = Robolectric.buildActivity(StockCheckActivity.class).setup().get();
        idleUntil(() -> !SharedStockData.allproductsList.isEmpty());
        ((AutoCompleteTextView) check.findViewById(R.id.searchview)).setText("Silk Scarf");
        check.findViewById(R.id.search).performClick();
        // No wait is needed here: the unknown name is reported as soon as search is tapped.
        assertEquals("no such product", ShadowToast.getTextOfLatestToast());

        NewStockCheckActivity host = Robolectric.buildActivity(NewStockCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewStockCheckActivity.class).putExtra("barcode", "6291001000042")).setup().get();
        TabLayout tabs = host.findViewById(R.id.stock_tabs);
        // This barcode has no variants, so only two tabs appear, and they use R.id.stockrecycler
        // instead of myList.
        idleUntil(() -> tabs.getTabCount() == 2 && host.findViewById(R.id.stockrecycler) != null);
        assertEquals(Arrays.asList("Main Store 6.0 250.0"), rows(host.findViewById(R.id.stockrecycler)));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Mall Branch 4.0 250.0", "Warehouse 30.0 250.0"), rows(host.findViewById(R.id.stockrecycler)));
    }

    /** The shown fragment's filter masters have arrived. */
    private static boolean loaded(Activity host) {
        // A missing progress view counts as not loaded, so a wait on this cannot pass while a
        // tab's view is still being swapped in.
        View progress = host.findViewById(R.id.myprogress);
        return progress != null && progress.getVisibility() == View.GONE;
    }

    /**
     * Returns the first "stock" row whose item_code and loccode both match. If none matches it
     * fails with item@loc, for example 1001@2.
     */
    private JsonObject stockRow(String itemCode, String loccode) {
        for (JsonElement element : server.list("stock")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("item_code").getAsString().equals(itemCode) && row.get("loccode").getAsString().equals(loccode)) {
                return row;
            }
        }
        throw new AssertionError(itemCode + "@" + loccode);
    }

    /** Picks the entry shown with this text and lets the spinner report it. */
    private static void select(Activity activity, Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each entry's view is built with a null convertView to read its itemView text,
            // because a spinner shows only the selected entry.
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (((TextView) row.findViewById(R.id.itemView)).getText().toString().equals(text)) {
                spinner.setSelection(i);
                // The selection listener is only called after a layout pass posts it, and the idle
                // that follows runs it. Without these two steps, setSelection alone would not
                // reach the screen's filter code.
                layout(activity.findViewById(android.R.id.content));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text);
    }

    private static List<String> barcodes(ExpandableListAdapter adapter) {
        List<String> barcodes = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Every group of these adapters is a FilterModel; a group of another type would fail
            // this cast.
            barcodes.add(((FilterModel) adapter.getGroup(i)).getBarcode());
        }
        return barcodes;
    }

    private static void layout(View view) {
        // The exact 1080 by 4000 size is tall enough that each list lays out all its rows as
        // children. rows() reads only attached children, so a shorter window would drop rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The visible non-empty texts of each row of a list, joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        // The whole window is laid out first, because under Robolectric a RecyclerView creates no
        // children until it is measured and laid out.
        layout(list.getRootView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            // Rows with no visible text at all are left out instead of adding an empty string.
            if (!texts.isEmpty()) {
                rows.add(String.join(" ", texts));
            }
        }
        return rows;
    }

    private static void texts(View view, List<String> into) {
        // An invisible or GONE view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static TextView find(View root, String text) {
        layout(root.getRootView());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that merely contains the query, ignoring case. The loop
        // therefore keeps only an exact match, and it casts each hit to TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        throw new AssertionError(text);
    }
}
