/*
 * Robolectric tests drive the stock request screens and check what reaches the back office's
 * "purchase_requests" list. Requests are built four ways: forwarding customers' sales requests,
 * browsing by category and by name into a cart, scanning barcodes, and the quantity switch that
 * merges repeated items. The @Before step clears the static request lists, records how many
 * requests the server already holds and logs in. sentLines() then waits for exactly one new
 * request and checks its location and date. Offline handling is tested by pointing the saved base
 * URL at a stopped server, then restoring server.url() before the real send.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.squareup.picasso.PicassoProvider;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.fragment.StockProductListByNameFragment;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import backoffice.BackOfficeServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StockRequestTest extends ServerTest {

    /**
     * SHOE and BELT are the barcodes of "Leather Shoe Black 42" and "Canvas Belt" in the server's
     * data, both tapped by name below.
     */
    private static final String SHOE = "6291001000042";
    private static final String BELT = "6291001000059";
    private int requestsBefore;

    @Before
    public void resetLists() {
        // PicassoProvider is set up before any screen that loads product images is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SharedStockData.stockRequestProducts = new ArrayList<>();
        SharedStockData.allproductsList = new ArrayList<>();
        // SharedData.copyStockreqItems is cleared because the scan screen's lines persist in this
        // static list between tests.
        SharedData.copyStockreqItems.clear();
        // The count is kept so sentLines() can index the one request this test adds, whatever
        // earlier tests left on the server.
        requestsBefore = server.list("purchase_requests").size();
        login();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text. */
    private static void tapRow(RecyclerView list, int textId, String text) {
        // The list is idled first so its rows are bound before the loop reads their text views.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        // A key-down Enter is how the barcode fields are submitted; no button is pressed.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Home menu → Stock → the named tile. */
    private StockActivity stockMenu() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        tapRow(home.findViewById(R.id.recycler_roles), R.id.text_role, "Stock");
        return next(home, StockActivity.class);
    }

    private <T extends Activity> T requestStock(int choice, Class<T> expected) {
        StockActivity stock = stockMenu();
        tapRow(stock.findViewById(R.id.recycler_roles), R.id.text_role, "Request Stock");
        // The request-stock tile opens a support AlertDialog of choices. Position 0 leads to
        // category browsing and position 1 to barcode scanning, as the tests below expect.
        ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
        return next(stock, expected);
    }

    /** Points the app at a back office that no longer answers, as when the network is down. */
    private static void backOfficeDown() throws IOException {
        // Port 0 lets the OS pick a free port. Stopping the server at once leaves a URL that
        // refuses connections. Callers must save server.url() back afterwards.
        BackOfficeServer down = BackOfficeServer.start(0);
        down.stop();
        SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, down.url());
    }

    private JsonArray sentLines() {
        // Waits until the server holds exactly one more request than before this test. A second
        // send would make the count skip past this value.
        idleUntil(() -> server.list("purchase_requests").size() == requestsBefore + 1);
        JsonObject request = server.list("purchase_requests").get(requestsBefore).getAsJsonObject();
        assertEquals("1", request.get("loccode").getAsString());
        // The request date is expected as today's date in dd-MM-yyyy form, computed when this line
        // runs.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), request.get("date").getAsString());
        return request.getAsJsonArray("lines");
    }

    private static void assertLine(JsonArray lines, int index, String itemCode, int qty) {
        JsonObject line = lines.get(index).getAsJsonObject();
        assertEquals(itemCode, line.get("item_code").getAsString());
        assertEquals(qty, line.get("qty").getAsInt());
    }

    @Test
    public void customersRequestsAreListedAndForwardedAsOnePurchaseRequest() {
        StockActivity stock = stockMenu();
        tapRow(stock.findViewById(R.id.recycler_roles), R.id.text_role, "View Sales Request");
        ViewSalesRequestActivity requests = next(stock, ViewSalesRequestActivity.class);
        ExpandableListView list = requests.findViewById(R.id.sales_stock_list);
        idleUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Two open sales requests are listed, and the first has two children with a quantity of 3
        // shown on its group row.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        TextView qty = list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.text_qty);
        assertEquals("3", qty.getText().toString());

        requests.findViewById(R.id.button_request).performClick();
        JsonArray lines = sentLines();
        assertEquals(2, lines.size());
        // Forwarding sends one purchase request with a line per item, here 2001 and 1003 at
        // quantity 3 each.
        assertLine(lines, 0, "2001", 3);
        assertLine(lines, 1, "1003", 3);
        assertEquals("6291001000042", lines.get(0).getAsJsonObject().get("barcode").getAsString());
        idleUntil(() -> shadowOf(requests).peekNextStartedActivity() != null);
        assertEquals(HomeNewActivity.class.getName(), shadowOf(requests).getNextStartedActivity().getComponent().getClassName());

        // forwarded requests are no longer open
        ViewSalesRequestActivity again = Robolectric.buildActivity(ViewSalesRequestActivity.class).setup().get();
        // After forwarding, a new screen finds no open requests, shows the empty text and hides
        // the request button.
        idleUntil(() -> again.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.button_request).getVisibility());
    }

    @Test
    public void aBrowsedRequestReachesTheServerWithItsLines() throws IOException {
        StockProductMainCategory browse = requestStock(0, StockProductMainCategory.class);
        ViewPager pager = browse.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null);
        idle();

        // by category: the shirt with its gift wrap (still chosen the second time), twice
        RecyclerView categories = browse.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_product_category);
        tapRow(categories, R.id.text_invoice_no, "Shirts");
        StockProductSubCategoryActivity shirts = next(browse, StockProductSubCategoryActivity.class);
        // The shirt is added twice, with counts 2 and then 1, and the gift wrap is ticked only in
        // the first round. The request still carries 1001 at 3 and the add-on 1901 at 3, so the
        // add-on stays chosen and follows the shirt's quantity.
        for (String count : new String[]{"2", "1"}) {
            tapRow(shirts.findViewById(R.id.recycler_product_category), R.id.text_invoice_no, "Oxford Shirt Blue M");
            View add = sheet(shirts, "fragment_alert");
            emptyQuantityThenMinusAndPlus(add);
            ((EditText) add.findViewById(R.id.item_count)).setText(count);
            if (count.equals("2")) {
                RecyclerView addons = add.findViewById(R.id.recycler_addons);
                idle();
                addons.getChildAt(0).performClick();
            }
            add.findViewById(R.id.button_add_to_cart).performClick();
            idle();
        }

        // by name
        Fragment byName = browse.getSupportFragmentManager().getFragments().get(1);
        assertEquals(StockProductListByNameFragment.class, byName.getClass());
        RecyclerView names = byName.getView().findViewById(R.id.recycler_product_category);
        ((EditText) byName.getView().findViewById(R.id.search_product)).setText("belt");
        idleUntil(() -> names.getAdapter().getItemCount() == 1);
        tapRow(names, R.id.text_invoice_no, "Canvas Belt");
        View add = sheet(browse, "fragment_alert");
        emptyQuantityThenMinusAndPlus(add);
        add.findViewById(R.id.linear_plus).performClick();
        add.findViewById(R.id.button_add_to_cart).performClick();

        // the request list, where a barcode adds one more item
        browse.findViewById(R.id.image_by_bacode).performClick();
        StockCartActivity cart = next(browse, StockCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycler_cart_items);
        // The cart holds three lines before the barcode: the shirt, its add-on and the belt. The
        // shoe's barcode makes four.
        assertEquals(3, rows.getAdapter().getItemCount());
        enter(cart.findViewById(R.id.edit_barcode), SHOE);
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);

        // while the back office cannot be reached the user is told, and the list stays
        backOfficeDown();
        cart.findViewById(R.id.button_request_stock).performClick();
        idleUntil(() -> "something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send keeps all four lines so the user can retry; the lines are only emptied
        // after the successful send, awaited at the end.
        assertEquals(4, SharedStockData.stockRequestProducts.size());
        SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, server.url());

        cart.findViewById(R.id.button_request_stock).performClick();
        JsonArray lines = sentLines();
        assertEquals(4, lines.size());
        assertLine(lines, 0, "1001", 3);
        assertLine(lines, 1, "1901", 3);
        assertLine(lines, 2, "3001", 2);
        assertLine(lines, 3, "2001", 1);
        idleUntil(() -> SharedStockData.stockRequestProducts.isEmpty());
    }

    @Test
    public void aScannedRequestReachesTheServerWithItsLinesAndTotals() throws IOException {
        NewStockRequestActivity scan = requestStock(1, NewStockRequestActivity.class);
        RecyclerView rows = scan.findViewById(R.id.recycler_cart_items);
        enter(scan.findViewById(R.id.edit_barcode), SHOE);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        // the camera's result for the same item raises its line
        scan.findViewById(R.id.scan_bar).performClick();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, SHOE));
        idle();
        // The camera's result for a barcode already listed raises that line's quantity to 2
        // instead of adding a second row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(2, (int) SharedData.copyStockreqItems.get(0).getQty());

        enter(scan.findViewById(R.id.edit_barcode), BELT);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Two shoes and a belt gross 540.00. VAT of 27.00 is 5% of that, giving the 567.00 total.
        assertEquals("540.00", ((TextView) scan.findViewById(R.id.text_gross)).getText().toString());
        assertEquals("27.00", ((TextView) scan.findViewById(R.id.text_vat)).getText().toString());
        assertEquals("567.00", ((TextView) scan.findViewById(R.id.linaer_calculation).findViewById(R.id.text_date_time)).getText().toString());

        // the adjust dialog takes the belt out and raises the shoes to 3
        tapRow(rows, R.id.text_invoice_no, "Canvas Belt");
        sheet(scan, "fragment_alert").findViewById(R.id.text_remove_item).performClick();
        tapRow(rows, R.id.text_invoice_no, "Leather Shoe Black 42");
        sheet(scan, "fragment_alert").findViewById(R.id.linear_plus).performClick();
        sheet(scan, "fragment_alert").findViewById(R.id.button_ok).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // With the belt removed and the shoes at 3, the total is 787.50, which is 750.00 gross
        // plus 5%, or 250.00 per shoe.
        assertEquals("787.50", ((TextView) scan.findViewById(R.id.linaer_calculation).findViewById(R.id.text_date_time)).getText().toString());

        backOfficeDown();
        scan.findViewById(R.id.btn_req_stock).performClick();
        idleUntil(() -> "something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SharedData.copyStockreqItems.size());
        SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, server.url());

        scan.findViewById(R.id.btn_req_stock).performClick();
        JsonArray lines = sentLines();
        assertEquals(1, lines.size());
        assertLine(lines, 0, "2001", 3);
        JsonObject sent = server.list("purchase_requests").get(requestsBefore).getAsJsonObject().getAsJsonObject("payload")
                .getAsJsonArray("mytable").get(0).getAsJsonObject().getAsJsonArray("po_req_details").get(0).getAsJsonObject();
        // The request payload carries the nett as the plain number 787.5, not the two-decimal text
        // shown on screen.
        assertEquals("787.5", sent.get("Lpo_req_Item_nett").getAsString());
        idleUntil(() -> SharedData.copyStockreqItems.isEmpty());
    }

    @Test
    public void withTheQuantitySwitchOnARepeatedItemAddsToItsLine() {
        NewStockRequestActivity scan = Robolectric.buildActivity(NewStockRequestActivity.class).setup().get();
        // With the quantity switch on, each Enter opens a quantity sheet instead of adding one
        // item.
        scan.findViewById(R.id.switch_adjust_count).performClick();
        RecyclerView rows = scan.findViewById(R.id.recycler_cart_items);
        for (String count : new String[]{"2", "3"}) {
            enter(scan.findViewById(R.id.edit_barcode), BELT);
            View quantity = sheet(scan, "fragment_alert");
            emptyQuantityThenMinusAndPlus(quantity);
            ((EditText) quantity.findViewById(R.id.item_count)).setText(count);
            quantity.findViewById(R.id.button_add_to_cart).performClick();
            idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        }
        assertEquals(1, SharedData.copyStockreqItems.size());
        // Entering the belt twice with 2 and then 3 merges into one line of 5.
        assertEquals(5, (int) SharedData.copyStockreqItems.get(0).getQty());
    }
}
