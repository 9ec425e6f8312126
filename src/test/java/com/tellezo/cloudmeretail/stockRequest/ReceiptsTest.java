/*
 * Exercises the stock Receipts screen, reached from its home tile, across its tabs of all
 * requests, pending purchase orders and receipt history. Pending order 5001 is received either by
 * counting lines up and down or by scanning barcodes. The tests then check the server's purchase
 * order, receipt and stock records, and the history screen's ordered, received, excess and
 * shortage figures. Two tests lock server.db while they click, to show that actions taken then
 * change nothing. The private helpers find a tab's fragment and list, lay a list out and read one
 * text per row, and pick a supplier or a way of receiving.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptAllFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptHistoryFragment;
import com.tellezo.cloudmeretail.stockRequest.fragment.ReceiptPendingFragment;
import com.tellezo.cloudmeretail.stockRequest.purchaseRequest.NewStockPendingDetailActivity;
import com.tellezo.cloudmeretail.stockRequest.purchaseRequest.SelectLPOFragment;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReceiptsTest extends ServerTest {

    private AcceptedStocksRequestActivity receipts;

    @Before
    public void openReceipts() {
        // SharedStockData keeps the supplier picks and the pending flag in static fields, so they
        // are cleared before each test to stop one test's filter reaching the next.
        SharedStockData.supplier = null;
        SharedStockData.supplierHistory = null;
        SharedStockData.isPending = false;
        login();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Running the main looper lets the home screen fill its role tiles before they are
        // searched by their text_role label.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = home.findViewById(R.id.recycler_roles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if ("Receipts".equals(text(tiles.getChildAt(i), R.id.text_role))) {
                tiles.getChildAt(i).performClick();
            }
        }
        receipts = next(home, AcceptedStocksRequestActivity.class);
        ((android.support.v4.view.ViewPager) receipts.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 is shown just above; with ViewPager's default offscreen limit of one, pages 0 and
        // 2 are kept too, so idling here attaches all three tab fragments for fragment() to find.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestsTabListsTheLocationsRequestsAndARowShowsItsLines() {
        RecyclerView requests = list(fragment(ReceiptAllFragment.class));
        idleUntil(() -> rows(requests, R.id.text_invoice_no).equals(Arrays.asList("LPO REQ:1")));
        requests.getChildAt(0).performClick();
        StockAllRequestDetailActivity detail = next(receipts, StockAllRequestDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_accepted_stock_detail);
        idleUntil(() -> rows(lines, R.id.text_product_name).equals(Arrays.asList("Oxford Shirt Blue L", "Canvas Belt")));
        assertEquals(Arrays.asList("10", "20"), rows(lines, R.id.text_qty));
        // a line is read-only: tapping it opens nothing
        lines.getChildAt(0).performClick();
        // getNextStartedActivity returns null when nothing was started, which is how the read-only
        // tap is confirmed.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void orderReceivedByCountingMovesToHistoryWithItsShortageAndRaisesStock() {
        RecyclerView pending = list(fragment(ReceiptPendingFragment.class));
        idleUntil(() -> rows(pending, R.id.text_customer_name).equals(Arrays.asList("Gulf Textiles", "Desert Footwear")));
        StockPendingDetailActivity counting;
        // while the back office holds the order back, accept sends nothing
        synchronized (server.db) {
            // Both clicks run inside the lock; the order lines are awaited only after the lock is
            // released.
            counting = choose(pending, R.id.textnormal, StockPendingDetailActivity.class);
            counting.findViewById(R.id.button_accept).performClick();
        }
        RecyclerView lines = counting.findViewById(R.id.recycler_accepted_stock_detail);
        idleUntil(() -> rows(lines, R.id.item_count).equals(Arrays.asList("10", "20")));
        // The supplier name lies outside the list, so it is read from the whole window's decor
        // view.
        assertEquals("Gulf Textiles", text(counting.getWindow().getDecorView(), R.id.text_suppier_name));
        // Two minus taps take the first line from 10 to 8, and one plus tap takes the second from
        // 20 to 21.
        lines.getChildAt(0).findViewById(R.id.linear_minus).performClick();
        lines.getChildAt(0).findViewById(R.id.linear_minus).performClick();
        lines.getChildAt(1).findViewById(R.id.linear_plus).performClick();
        assertEquals(Arrays.asList("8", "21"), rows(lines, R.id.item_count));
        counting.findViewById(R.id.button_accept).performClick();
        idleUntil(counting::isFinishing);

        // Accepting marks order 5001 received and adds the counted quantities, not the ordered
        // ones, to stock: 12 + 8 for item 1002 and 25 + 21 for item 3001.
        assertEquals("received", server.find("purchase_orders", "po_no", "5001").get("status").getAsString());
        assertEquals(12 + 8, stock("1002", "1"), 0);
        assertEquals(25 + 21, stock("3001", "1"), 0);
        // The received order leaves the pending tab, and history gains its receipt as a fourth
        // row, shown first.
        idleUntil(() -> rows(pending, R.id.text_customer_name).equals(Arrays.asList("Desert Footwear")));
        RecyclerView history = list(fragment(ReceiptHistoryFragment.class));
        idleUntil(() -> rows(history, R.id.text_date_time).size() == 4);
        history.getChildAt(0).performClick();
        StockHistoryDetailActivity received = next(receipts, StockHistoryDetailActivity.class);
        RecyclerView receivedLines = received.findViewById(R.id.recycler_accepted_stock_detail);
        idleUntil(() -> rows(receivedLines, R.id.text_product_name).size() == 2);
        // ordered, received, excess, shortage per line
        assertEquals(Arrays.asList("10", "20"), rows(receivedLines, R.id.text_stock_accepted));
        assertEquals(Arrays.asList("8", "21"), rows(receivedLines, R.id.text_stock_recived));
        // Excess and shortage follow from received against ordered per line: the shirts got 8 of
        // 10, a shortage of 2, and the belts got 21 of 20, an excess of 1.
        assertEquals(Arrays.asList("0", "1"), rows(receivedLines, R.id.text_execss));
        assertEquals(Arrays.asList("2", "0"), rows(receivedLines, R.id.text_shortage));
    }

    @Test
    public void scanningAddsTheScannedQuantityToItsLineAndKeepsTheOthersAsOrdered() {
        RecyclerView pending = list(fragment(ReceiptPendingFragment.class));
        idleUntil(() -> rows(pending, R.id.text_customer_name).size() == 2);
        NewStockPendingDetailActivity scanning;
        // while the back office holds the order back, a scan and accept do nothing
        synchronized (server.db) {
            // Inside the lock the order is opened for scanning, two belts are scanned and accept
            // is clicked; the later figures show that none of these reached the lines or the
            // receipt.
            scanning = choose(pending, R.id.textscanner, NewStockPendingDetailActivity.class);
            scan(scanning, "6291001000059", "2");
            scanning.findViewById(R.id.acceptstock).performClick();
        }
        RecyclerView lines = scanning.findViewById(R.id.listrecyc);
        // The scanning screen starts each line at its ordered quantity, 10 and 20.
        idleUntil(() -> rows(lines, R.id.item_count).equals(Arrays.asList("10", "20")));
        // A scan adds the typed quantity to the line matching the barcode, so the belt line goes
        // from 20 to 20 + 2 = 22.
        scan(scanning, "6291001000059", "2");
        idleUntil(() -> rows(lines, R.id.item_count).equals(Arrays.asList("10", "22")));
        // An unknown barcode leaves the lines alone and only raises a toast.
        scan(scanning, "0000000000000", "1");
        idleUntil(() -> "No such item".equals(ShadowToast.getTextOfLatestToast()));
        scanning.findViewById(R.id.acceptstock).performClick();
        idleUntil(scanning::isFinishing);

        // The stored receipt records the scanned 22 belts as grn_qty with an excess of 22 - 20 =
        // 2, while the unscanned shirt line keeps its ordered 10, and stock rises by the received
        // 22.
        JsonObject receipt = server.find("po_receipts", "po_no", "5001");
        JsonObject belts = receipt.getAsJsonArray("lines").get(1).getAsJsonObject();
        assertEquals(22, belts.get("grn_qty").getAsInt());
        assertEquals(2, belts.get("excess").getAsInt());
        assertEquals(10, receipt.getAsJsonArray("lines").get(0).getAsJsonObject().get("grn_qty").getAsInt());
        assertEquals(25 + 22, stock("3001", "1"), 0);
    }

    @Test
    public void eachTabFiltersBySupplierItsOwnPickAndHistoryByReceiptDates() {
        Fragment pendingTab = fragment(ReceiptPendingFragment.class);
        RecyclerView pending = list(pendingTab);
        idleUntil(() -> rows(pending, R.id.text_customer_name).size() == 2);
        pickSupplier(pendingTab, "Desert Footwear");
        idleUntil(() -> rows(pending, R.id.text_customer_name).equals(Arrays.asList("Desert Footwear")));

        ((android.support.v4.view.ViewPager) receipts.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment historyTab = fragment(ReceiptHistoryFragment.class);
        RecyclerView history = list(historyTab);
        // the pending pick leaves the history unfiltered
        idleUntil(() -> rows(history, R.id.text_customer_name).equals(Arrays.asList("Gulf Textiles", "Desert Footwear", "Gulf Textiles")));
        // Searching history with no dates set only raises a toast asking for both.
        historyTab.getView().findViewById(R.id.linear).performClick();
        assertEquals("Please select from and to date", ShadowToast.getTextOfLatestToast());
        pickSupplier(historyTab, "Gulf Textiles");
        // Picking Gulf Textiles keeps that supplier's two receipts; the date range typed next
        // keeps just the one receipt that falls inside it.
        idleUntil(() -> rows(history, R.id.text_date_time).equals(Arrays.asList("05-11-2026", "26-11-2026")));
        ((EditText) historyTab.getView().findViewById(R.id.edit_from_date)).setText("20-11-2026");
        ((EditText) historyTab.getView().findViewById(R.id.edit_to_date)).setText("30-11-2026");
        historyTab.getView().findViewById(R.id.linear).performClick();
        idleUntil(() -> rows(history, R.id.text_date_time).equals(Arrays.asList("26-11-2026")));
        // The pending tab keeps its own earlier pick, so each tab's supplier filter is separate.
        assertEquals(Arrays.asList("Desert Footwear"), rows(pending, R.id.text_customer_name));
    }

    /**
     * Opens SupplierSelectActivity from the tab's select icon, waits for its two suppliers, taps
     * the card of the one whose name matches, and expects the picker to finish. A name not in the
     * list gives index -1, for which getChildAt returns null and the tap fails.
     */
    private void pickSupplier(Fragment tab, String name) {
        tab.getView().findViewById(R.id.image_select_supplier).performClick();
        SupplierSelectActivity select = next(receipts, SupplierSelectActivity.class);
        RecyclerView suppliers = select.findViewById(R.id.recycler_supplier);
        idleUntil(() -> rows(suppliers, R.id.text_name).size() == 2);
        suppliers.getChildAt(rows(suppliers, R.id.text_name).indexOf(name)).findViewById(R.id.card_view).performClick();
        assertEquals(true, select.isFinishing());
    }

    /** Taps the pending row of the first order and one of the two ways of receiving it. */
    private <T extends Activity> T choose(RecyclerView pending, int way, Class<T> screen) {
        pending.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first pending row stores its order number 5001 in SharedStockData.lpoNo and
        // shows SelectLPOFragment, where the view way picks counting (textnormal) or scanning
        // (textscanner).
        assertEquals("5001", SharedStockData.lpoNo);
        for (Fragment shown : receipts.getSupportFragmentManager().getFragments()) {
            if (shown instanceof SelectLPOFragment) {
                shown.getView().findViewById(way).performClick();
            }
        }
        return next(receipts, screen);
    }

    /**
     * The quantity is typed before the barcode so it is already in qtyscan when Enter submits the
     * search.
     */
    private static void scan(Activity scanning, String barcode, String qty) {
        ((EditText) scanning.findViewById(R.id.qtyscan)).setText(qty);
        EditText search = scanning.findViewById(R.id.searchview);
        search.setText(barcode);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Returns the first attached fragment of the type, failing the test when none is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment shown : receipts.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Each tab fragment shows its rows in a view with the id recycler_accepted_stock_detail.
     */
    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recycler_accepted_stock_detail);
    }

    /** The text of one view in each row the list shows. */
    private static List<String> rows(RecyclerView list, int id) {
        // A fixed width with an unspecified height lets the list measure to fit its content, so
        // the layout pass creates a view for every row and none is cut off.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /**
     * Reads the text of the view with that id inside one row; that view must be a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
