/*
 * Tests stock transfer requests against the back-office server. It lists the requests for the
 * logged-in location and filters them by date, accepts one by scanning codes on both accept
 * screens, and sends a new request that the target location then lists. Screens are reached as a
 * user would reach them: the home Transfers tile, then the request list, then a row's detail
 * screen. Scanned and loaded lines pass between screens through static lists on SharedData and
 * SharedStockData. Results are read back from the server through transfer and stock.
 */
package com.tellezo.cloudmeretail.itemTransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransfersTest extends ServerTest {

    @Before
    public void clearLists() {
        SharedData.copyAcceptTrasferItems.clear();
        SharedData.copyTrasferItems.clear();
        SharedStockData.copyTransItemdetails.clear();
        SharedStockData.allLocations = new ArrayList<>();
    }

    @Test
    public void listsTheRequestsToTheLocationAndFiltersThemByDate() {
        ViewTransferRequestsActivity list = openRequests(2);
        // The texts come out in the order the ids are passed: date, number, from location, to
        // location.
        assertEquals("[2026-12-01, 1, 3, 1]", row(list, R.id.reycler_paid, 0, R.id.tran_date, R.id.trans_no, R.id.fromloc, R.id.toLoc));

        // Opens the filter fields; with only a from date set, request 2 is the one row left.
        list.findViewById(R.id.filtertxt).performClick();
        ((EditText) list.findViewById(R.id.editfromDate)).setText("04/12/2026");
        list.findViewById(R.id.button_search).performClick();
        idleUntil(() -> rows(list, R.id.reycler_paid) == 1);
        assertEquals("[2]", row(list, R.id.reycler_paid, 0, R.id.trans_no));

        ((EditText) list.findViewById(R.id.edittoDate)).setText("04/12/2026");
        // Setting the to date to the same day leaves no request, and the no-data text becomes
        // visible.
        list.findViewById(R.id.button_search).performClick();
        idleUntil(() -> rows(list, R.id.reycler_paid) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.text_nodata).getVisibility());
    }

    @Test
    public void acceptingARequestByScanningMovesTheStockAndClosesIt() {
        TransferDetailActivityNew detail = openRequest(openRequests(2), 0);
        // A refused accept runs first, so the later checks show that it left no lines or stock
        // changes behind.
        refusedOnce(detail);
        scan(detail, "6291001000011");
        scan(detail, "2001");
        detail.findViewById(R.id.btn_req_stock).performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);

        assertEquals(HomeNewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // After the accept the request is marked accepted on the server, and stock is compared per
        // item and location with a delta of 0.
        assertEquals("accepted", transfer(1).get("status").getAsString());
        assertEquals(99, stock("1001", "3"), 0);
        assertEquals(21, stock("1001", "1"), 0);
        assertEquals(29, stock("2001", "3"), 0);
        assertEquals(7, stock("2001", "1"), 0);
        // Reopening the list now expects one row instead of two.
        openRequests(1);
    }

    @Test
    public void eachScanCountsOneUnitOfTheQuantitySent() {
        TransferDetailActivityNew detail = openRequest(openRequests(2), 0);
        scan(detail, "6291001000011");
        scan(detail, "1001");
        // Two scans of one item give one row, with 10 in the accepted-stock text and a count of 2.
        assertEquals("[Oxford Shirt Blue M, 10, 2]", row(detail, R.id.recycler_cart_items, 0, R.id.text_product_name, R.id.text_stock_accepted, R.id.item_count));
        // The plus button adds a third unit to the two scanned, which the server later records as
        // qty 3.
        rowView(detail, R.id.recycler_cart_items, 0).findViewById(R.id.linear_plus).performClick();

        // an item not on the request is looked up, and counted like the others
        scan(detail, "3001");
        // The first scan of an item that is not on the request waits for its lookup, so the test
        // holds off the second scan until a second row exists.
        idleUntil(() -> rows(detail, R.id.recycler_cart_items) == 2);
        scan(detail, "3001");
        assertEquals("[Canvas Belt, new Item, 2]", row(detail, R.id.recycler_cart_items, 1, R.id.text_product_name, R.id.text_stock_accepted, R.id.item_count));

        // An unknown code shows a toast and adds no line, so there are still two.
        scan(detail, "0000");
        idleUntil(() -> "No such item".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, SharedData.copyAcceptTrasferItems.size());

        detail.findViewById(R.id.btn_req_stock).performClick();
        // Waits until the server has stored the accepted lines before reading them.
        idleUntil(() -> transfer(1).has("accepted_lines"));
        JsonArray sent = transfer(1).getAsJsonArray("accepted_lines");
        assertEquals("Oxford Shirt Blue M", sent.get(0).getAsJsonObject().get("item_description").getAsString());
        assertEquals(3, sent.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(2, sent.get(1).getAsJsonObject().get("qty").getAsInt());
        assertEquals(23, stock("1001", "1"), 0);
        assertEquals(27, stock("3001", "1"), 0);
    }

    @Test
    public void theOlderAcceptScreenCountsEachScanAndCanBeScannedAgainAfterAnError() {
        ViewTransferRequestsActivity list = openRequests(2);
        // Opens the older TransferDetailsActivity from the row's intent, in place of
        // TransferDetailActivityNew.
        rowView(list, R.id.reycler_paid, 0).performClick();
        TransferDetailsActivity detail = Robolectric.buildActivity(TransferDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        refusedOnce(detail);
        scan(detail, "6291001000011");
        scan(detail, "1001");
        // Two scans of the same item still draw a single row.
        assertEquals(1, shownRows(detail));
        detail.findViewById(R.id.btn_req_stock).performClick();
        idleUntil(() -> transfer(1).has("accepted_lines"));
        // Its qty is 2, one per scan.
        assertEquals(2, transfer(1).getAsJsonArray("accepted_lines").get(0).getAsJsonObject().get("qty").getAsInt());
    }

    @Test
    public void aSentRequestIsListedAtTheTargetLocation() {
        ViewTransferRequestsActivity list = openRequests(2);
        list.findViewById(R.id.button_new_request).performClick();
        NewTransferRequestActivity send = Robolectric.buildActivity(NewTransferRequestActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits for the three locations to load so the request sheet's spinner has entries.
        idleUntil(() -> SharedStockData.allLocations.size() == 3);
        scan(send, "6291001000059");
        // The first scan needs a lookup before its row appears; the second scan of the same item
        // then raises the quantity to 2.
        idleUntil(() -> rows(send, R.id.recycler_cart_items) == 1);
        scan(send, "3001");
        assertEquals("[Canvas Belt, 2]", row(send, R.id.recycler_cart_items, 0, R.id.item_name, R.id.itm_qty));

        // Tapping the row opens a sheet whose count replaces the quantity, so 3 replaces 2 rather
        // than adding to it.
        rowView(send, R.id.recycler_cart_items, 0).findViewById(R.id.constraintitems).performClick();
        View adjust = sheet(send, "fragment_alert");
        ((EditText) adjust.findViewById(R.id.item_count)).setText("3");
        adjust.findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[3]", row(send, R.id.recycler_cart_items, 0, R.id.itm_qty));

        // On the request sheet, location index 1 and a date are chosen, and the button with id
        // button_consignment_return sends the request.
        send.findViewById(R.id.btn_req_stock).performClick();
        View sheet = sheet(send, "transfer_sheet");
        ((Spinner) sheet.findViewById(R.id.locspinner)).setSelection(1);
        ((EditText) sheet.findViewById(R.id.datetext)).setText("2026-12-20");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.button_consignment_return).performClick();
        idleUntil(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals("Transfer request 4 sent", ShadowToast.getTextOfLatestToast());

        // Logging in as the other user leaves a token saved, so openRequests does not log in
        // again.
        login("mall@retail.example", "secret");
        ViewTransferRequestsActivity mall = openRequests(2);
        // The new request appears as the second row at that location.
        assertEquals("[2026-12-20, 4, 1, 2]", row(mall, R.id.reycler_paid, 1, R.id.tran_date, R.id.trans_no, R.id.fromloc, R.id.toLoc));
        // The stored detail line keeps the adjusted quantity, 3.
        assertEquals(3, transfer(4).getAsJsonArray("detailtransfer").get(0).getAsJsonObject().get("Transfer_qty").getAsInt());
    }

    /** Logs in unless logged in, and opens the list from the home menu's Transfers tile. */
    private ViewTransferRequestsActivity openRequests(int rows) {
        // Logs in only when no token is saved, so a test that switched users keeps that user's
        // session.
        if (pref("TOKEN").isEmpty()) {
            login();
        }
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = home.findViewById(R.id.recycler_roles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.text_role)).getText().toString().equals("Transfers")) {
                tiles.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        ViewTransferRequestsActivity list = Robolectric.buildActivity(ViewTransferRequestsActivity.class, intent).setup().get();
        // rows returns -1 while the list has no adapter, so the wait cannot end before the list
        // has loaded, even when zero rows are expected.
        idleUntil(() -> rows(list, R.id.reycler_paid) == rows);
        return list;
    }

    private TransferDetailActivityNew openRequest(ViewTransferRequestsActivity list, int position) {
        rowView(list, R.id.reycler_paid, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The clicked row's position travels in the "position" extra; the -1 default makes the
        // check fail if it is absent.
        assertEquals(position, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(TransferDetailActivityNew.class, intent).setup().get();
    }

    /**
     * Scans an item found on the transfer and sends it with an expired token: the answer that is
     * not a success clears the scanned lines and Accept from the screen.
     */
    private void refusedOnce(Activity detail) {
        // Keeps the real token and sends with "expired", so the server refuses the accept; the
        // real token is put back at the end.
        String token = pref("TOKEN");
        SharedPreferenceSingleTon.getInstance().save("TOKEN", "expired");
        scan(detail, "6291001000011");
        // Scanning an item that is on the request shows no toast.
        assertNull(ShadowToast.getLatestToast());
        detail.findViewById(R.id.btn_req_stock).performClick();
        // The refusal shows a toast, empties the drawn list and hides the Accept button.
        idleUntil(() -> "Internal Error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shownRows(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_req_stock).getVisibility());
        SharedPreferenceSingleTon.getInstance().save("TOKEN", token);
    }

    private static void scan(Activity activity, String code) {
        EditText barcode = activity.findViewById(R.id.edit_barcode);
        barcode.setText(code);
        // The screen treats an Enter key-down on the barcode field as a scan; idling afterwards
        // lets the work it posts finish.
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View rowView(Activity activity, int list, int position) {
        // Idling for a second lets delayed work and the layout run, so the view holder exists.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows the cart list draws, after a layout. */
    private static int shownRows(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Counts drawn children rather than adapter items, so a list cleared on screen reads 0.
        return ((RecyclerView) activity.findViewById(R.id.recycler_cart_items)).getChildCount();
    }

    /**
     * Collects the texts of the given view ids in order and returns them as List.toString, for
     * example "[Canvas Belt, 2]".
     */
    private static String row(Activity activity, int list, int position, int... texts) {
        View row = rowView(activity, list, position);
        ArrayList<String> values = new ArrayList<>();
        for (int id : texts) {
            values.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return values.toString();
    }

    private JsonObject transfer(int number) {
        // Looks up the record in the server's transfers collection by its Transfer_no.
        return server.find("transfers", "Transfer_no", String.valueOf(number));
    }
}
