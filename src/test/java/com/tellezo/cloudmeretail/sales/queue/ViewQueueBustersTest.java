/*
 * Checks the held-sales list in ViewQueueBusters against the test server: filtering by dates,
 * searching by customer, and opening a held sale's bill and queue barcode. It also checks how the
 * two barcode screens behave when they have no barcode to draw. Each test starts from a fresh
 * login with the held list loaded.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.sales.ViewBarcodeActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.tellezo.cloudmeretail.sales.queue.QueueActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ViewQueueBustersTest extends ServerTest {

    private ViewQueueBusters held;
    private RecyclerView list;

    @Before
    public void openHeldSales() {
        // SharedData.holddetalis is static and is refilled by the screen, so it is cleared first;
        // the wait ends once the list has its first adapter.
        SharedData.holddetalis.clear();
        login();
        held = Robolectric.buildActivity(ViewQueueBusters.class).setup().get();
        list = held.findViewById(R.id.reycler_paid);
        idleUntil(() -> list.getAdapter() != null);
    }

    @Test
    public void theDateFilterNeedsBothDatesAndKeepsTheHoldsBetweenThem() {
        assertEquals(2, list.getAdapter().getItemCount());
        held.findViewById(R.id.filtertxt).performClick();
        ((EditText) held.findViewById(R.id.editfromDate)).setText("01/12/2026");
        // With only the from date filled in, the search does not run and a toast asks for both
        // dates.
        held.findViewById(R.id.button_search).performClick();
        assertEquals("Please select from and to date", ShadowToast.getTextOfLatestToast());

        ((EditText) held.findViewById(R.id.edittoDate)).setText("05/12/2026");
        // The search puts a new adapter on the list, so the wait compares by reference against the
        // adapter held before the click.
        RecyclerView.Adapter before = list.getAdapter();
        held.findViewById(R.id.button_search).performClick();
        idleUntil(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", SharedData.holddetalis.get(0).getInvoiceNo());
    }

    @Test
    public void aRowFoundBySearchOpensItsOwnBillAndQueueBarcode() {
        // a cash sale started since must not rename the held customer
        SharedData.isCashCustomer = true;
        ((SearchView) held.findViewById(R.id.searchView)).setQuery("al noor", false);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        // Clicking the whole row opens its bill; clicking the viewQnum view in the same row opens
        // its queue barcode instead.
        clickRow(list, "2", 0);
        QueueDetailActivity detail = next(held, QueueDetailActivity.class);
        String bill = ((TextView) detail.findViewById(R.id.textBill)).getText().toString();
        assertTrue(bill, bill.contains("Al Noor Trading") && bill.contains("Leather Shoe Black 42"));

        clickRow(list, "2", R.id.viewQnum);
        ViewQueueBarcodeActivity barcode = next(held, ViewQueueBarcodeActivity.class);
        assertEquals("2", ((TextView) barcode.findViewById(R.id.qno)).getText().toString());
    }

    @Test
    public void aNumberCodabarCannotHoldShowsWithoutABarcode() {
        // The queue number arrives as the qno intent extra; this one is shown as text but yields
        // no barcode image.
        Intent intent = new Intent().putExtra("qno", "11D158");
        ViewQueueBarcodeActivity queueBarcode = Robolectric.buildActivity(ViewQueueBarcodeActivity.class, intent).setup().get();
        assertEquals("11D158", ((TextView) queueBarcode.findViewById(R.id.qno)).getText().toString());
        assertNull(((ImageView) queueBarcode.findViewById(R.id.imgbarcode)).getDrawable());

        // ViewBarcodeActivity reads its number from SharedData.qno instead, and with that cleared
        // it too leaves the image empty.
        SharedData.qno = "";
        ViewBarcodeActivity barcode = Robolectric.buildActivity(ViewBarcodeActivity.class).setup().get();
        assertNull(((ImageView) barcode.findViewById(R.id.barcodeView)).getDrawable());
    }
}
