/*
 * Drives the sales queue screens end to end on Robolectric against the test server from
 * ServerTest. A direct sale is started from the home tiles, items are scanned into
 * SharedData.copycartItems, and the cart is either held or paid. The results are then checked on
 * later screens and in the server's invoice and stock records. The static helpers clickRow and
 * scan are shared with ViewQueueBustersTest. SharedData is static, so newSale runs before each
 * test to reset the sale flags and the held list.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.PrinterActivity;
import com.tellezo.cloudmeretail.sales.ViewBarcodeActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QueueActivityTest extends ServerTest {

    /**
     * Static SharedData fields keep their values between tests in the same JVM, so the direct-sale
     * and cash-customer flags and the held list are reset before each one.
     */
    @Before
    public void newSale() {
        SharedData.isDirectSale = false;
        SharedData.isCashCustomer = false;
        SharedData.holddetalis.clear();
    }

    /** Lays the list out and clicks the view with that id (0: the row) in the row showing the text. */
    public static void clickRow(RecyclerView list, String text, int id) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create its row
        // views, which it does not do without a layout pass; only rows that fit in that height can
        // be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on the text of text_invoice_no, which cart rows also use for the
            // product name, and only the first matching row is clicked.
            if (((TextView) row.findViewById(R.id.text_invoice_no)).getText().toString().equals(text)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                return;
            }
        }
        // Reaching here means no laid-out row showed the text, which fails the test.
        throw new AssertionError("no row " + text);
    }

    /**
     * Types the code into edit_barcode and sends an Enter key-down to submit it, then waits until
     * the cart holds exactly lines entries and the last one has quantity qty.
     */
    static void scan(QueueActivity queue, String code, int lines, int qty) {
        EditText barcode = queue.findViewById(R.id.edit_barcode);
        barcode.setText(code);
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> SharedData.copycartItems.size() == lines
                && SharedData.copycartItems.get(lines - 1).getQty() == qty);
    }

    @Test
    public void directSaleFromHomeIsScannedHeldAndListedWithItsBill() {
        login();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        clickTile(home, "Direct Sale");
        assertTrue(SharedData.isDirectSale);
        sheet(home, "sales_type").findViewById(R.id.linear_by_cash).performClick();
        QueueActivity queue = next(home, QueueActivity.class);

        scan(queue, "6291001000011", 1, 1);
        // Scanning the same code again raises the first line to quantity 2 instead of adding a
        // line, so this scan is awaited as one line with qty 2.
        scan(queue, "6291001000011", 1, 2);
        scan(queue, "6291001000042", 2, 1);
        ((EditText) queue.findViewById(R.id.edit_barcode)).setText("999");
        queue.findViewById(R.id.edit_barcode).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An unknown code leaves the cart as it was, so the wait is on the toast rather than on
        // the cart.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Item not found : 999", ShadowToast.getTextOfLatestToast());
        // Only the two known lines remain; their net 200.00 + 250.00 = 450.00 plus 5% VAT of 22.50
        // gives the 472.50 checked next.
        assertEquals(2, SharedData.copycartItems.size());
        // 2 x 100.00 + 250.00, VAT 5%
        assertEquals("Total : 472.50 AED", ((TextView) queue.findViewById(R.id.text_nett)).getText().toString());

        // Holding moves the cart into a held sale, so the cart must be empty afterwards and the
        // hold must show up under Held Sales.
        queue.findViewById(R.id.button_hold).performClick();
        ViewBarcodeActivity barcode = next(queue, ViewBarcodeActivity.class);
        assertEquals("4", ((TextView) barcode.findViewById(R.id.quebuster)).getText().toString());
        assertNotNull(((ImageView) barcode.findViewById(R.id.barcodeView)).getDrawable());
        assertTrue(SharedData.copycartItems.isEmpty());
        barcode.findViewById(R.id.print).performClick();
        assertTrue(barcode.isFinishing());

        // The held list now counts this hold as well, and its row is found by the queue number
        // shown on the barcode screen.
        clickTile(home, "Held Sales");
        ViewQueueBusters held = next(home, ViewQueueBusters.class);
        RecyclerView list = held.findViewById(R.id.reycler_paid);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(list, "4", 0);
        QueueDetailActivity detail = next(held, QueueDetailActivity.class);
        String bill = ((TextView) detail.findViewById(R.id.textBill)).getText().toString();
        // The bill must carry both scanned items, the cash customer chosen at the start, and the
        // 472.5 total worked out above.
        assertTrue(bill, bill.contains("Oxford Shirt Blue M") && bill.contains("Leather Shoe Black 42")
                && bill.contains("Cash Customer") && bill.contains("472.5"));
    }

    @Test
    public void directSaleLineIsChangedThenPaidByCardAndPrinted() {
        login();
        // The cash-customer flag is set before QueueActivity is built, so the screen starts as a
        // cash sale.
        SharedData.isCashCustomer = true;
        QueueActivity queue = Robolectric.buildActivity(QueueActivity.class).setup().get();
        queue.findViewById(R.id.scan_bar).performClick();
        // scan_bar starts a scanner activity; feeding its intent back with Intents.Scan.RESULT
        // delivers the code as though the scanner had read it, which adds the first line.
        shadowOf(queue).receiveResult(shadowOf(queue).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "6291001000011"));
        idleUntil(() -> SharedData.copycartItems.size() == 1);
        scan(queue, "6291001000059", 2, 1);

        // editCart on the shirt row opens the fragment_alert sheet, where plus and then OK raise
        // the quantity from 1 to 2.
        clickRow(queue.findViewById(R.id.recycler_cart_items), "Oxford Shirt Blue M", R.id.editCart);
        View adjust = sheet(queue, "fragment_alert");
        adjust.findViewById(R.id.linear_plus).performClick();
        adjust.findViewById(R.id.button_ok).performClick();
        assertEquals(2, (int) SharedData.copycartItems.get(0).getQty());
        clickRow(queue.findViewById(R.id.recycler_cart_items), "Canvas Belt", R.id.editCart);
        // Remove item on the belt's sheet drops that line entirely.
        sheet(queue, "fragment_alert").findViewById(R.id.text_remove_item).performClick();
        assertEquals(1, SharedData.copycartItems.size());
        // Two shirts at 100.00 give 200.00, plus 5% VAT of 10.00, hence 210.00.
        assertEquals("Total : 210.00 AED", ((TextView) queue.findViewById(R.id.text_nett)).getText().toString());

        // Paying by card with a card number opens PrinterActivity, and the invoice stored on the
        // server must hold the same nett and the changed quantity.
        queue.findViewById(R.id.button_card).performClick();
        View card = sheet(queue, "fragment_payment");
        ((EditText) card.findViewById(R.id.edit_cardno)).setText("4111111111111111");
        card.findViewById(R.id.button_pay).performClick();
        next(queue, PrinterActivity.class);

        JsonObject invoice = lastInvoice();
        assertEquals(210.0, invoice.get("nett").getAsDouble(), 0.001);
        assertEquals(2, invoice.getAsJsonArray("lines").get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(18.0, stock("1001", "1"), 0.001);
    }
}
