/*
 * Checks the receipt printer screen under Robolectric, with a shadow Bluetooth adapter that
 * reports one bonded device. Setup clears the static printer fields and fills the static
 * SharedData fields with a finished cash sale of one line. Each test then changes one input,
 * either the saved PRINTER_ID preference or whether the adapter is enabled, and checks which
 * buttons show and which screen starts next. With no saved printer the user picks a device. With
 * the bonded printer saved, a receipt can be printed and a new sale started. A saved address that
 * is not bonded is reported, and a disabled adapter is first asked to be turned on.
 */
package com.tellezo.cloudmeretail.sales;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.blueTooth.BlueToothData;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrinterActivityTest extends ServerTest {

    /**
     * Address of the only bonded device. Tests that save it expect printing to be offered, while
     * the test that saves another address expects a not-found message.
     */
    private static final String PRINTER = "00:11:22:33:AA:BB";

    @Before
    public void pairPrinterAndLeaveASale() {
        // Both printer fields are static and outlive a single test in the same JVM, so they are
        // cleared first and no device object set by an earlier test is in place.
        BlueToothData.mPrinter = null;
        PrinterActivity.mPrinter = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is enabled and its bonded set holds exactly this one device, so the
        // device list and any lookup of a saved address have only this device to find.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("Receipt printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));

        // what the payment screen leaves: a cash tax invoice of 2 shirts at 100.00 + 5% VAT
        SharedData.isCashCustomer = true;
        SharedData.printType = "0";
        // These totals agree with the single line below: 2 × 100.00 gives 200.00 gross and
        // taxable, 5% of that is 10.00 VAT, and 200.00 + 10.00 gives 210.00 nett.
        SharedData.grossAmount = 200.0;
        SharedData.discount = 0.0;
        SharedData.taxable = 200.0;
        SharedData.vat = 10.0;
        SharedData.nett = 210.0;
        CopyQueModel line = new CopyQueModel();
        line.setEnarName("Oxford Shirt Blue M");
        line.setAnName("Oxford Shirt");
        line.setItemBarcode("6291001000011");
        line.setQty(2);
        line.setPrice(100.0);
        line.setPriceAfterDiscount(100.0);
        line.setVat("5.0");
        line.setVatAmount(10.0);
        // The static list is cleared before adding, so lines left by another test are not printed
        // as well; the receipt checks expect exactly this line and a total quantity of 2.
        SharedData.copycartItems.clear();
        SharedData.copycartItems.add(line);
        SharedData.getInstance().getInvoicepayments().setPayType("Cash");
    }

    @Test
    public void withNoPrinterOnlySetPrinterShowsAndPickingAPairedDeviceSavesIt() {
        // No PRINTER_ID is saved in this test, so the button states are checked right after
        // setup() with no waiting.
        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_setprinter).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_print).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_new_sale).getVisibility());

        activity.findViewById(R.id.button_setprinter).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, and passing it to
        // buildActivity gives the device list the same extras the print screen sent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), pick.getComponent().getClassName());
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
        ListView devices = list.findViewById(R.id.paired_devices);
        // Each row shows the device name, a newline, then its address.
        assertEquals("Receipt printer\n" + PRINTER, devices.getAdapter().getItem(0));
        // Tapping the row must both store the address under PRINTER_ID and finish the list screen,
        // as the two checks below require.
        shadowOf(devices).performItemClick(0);
        assertEquals(PRINTER, pref("PRINTER_ID"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void printSendsThisSalesReceiptAndNewSaleGoesHome() {
        login();
        savePrinter(PRINTER);
        ActivityController<PrinterActivity> controller = Robolectric.buildActivity(PrinterActivity.class).setup();
        PrinterActivity activity = controller.get();
        View print = activity.findViewById(R.id.button_print);
        View newSale = activity.findViewById(R.id.button_new_sale);
        // New sale only becomes visible after work that setup() does not finish, so the test waits
        // for it before checking the print and set-printer buttons.
        idleUntil(() -> newSale.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, print.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_setprinter).getVisibility());

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The receipt text is read from standard output. System.out is swapped for an autoflushing
        // stream into a byte buffer, and the wait ends once the signature footer appears in that
        // buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            print.performClick();
            idleUntil(() -> printed.toString().contains("Buyer's Signature"));
        } finally {
            // Restored in finally, so a timeout or failure during the click does not leave later
            // output going into the buffer.
            System.setOut(stdout);
        }
        // Runs of spaces become one, so the checks do not depend on column padding.
        String receipt = printed.toString().replaceAll(" +", " ");
        // Echoes the captured receipt to the real output, so it shows in the test log.
        stdout.print(printed);
        assertTrue(receipt.contains("Tellezo Retail LLC\n"));
        assertTrue(receipt.contains("TAX INVOICE"));
        assertTrue(receipt.contains("Customer: Cash Customer"));
        assertTrue(receipt.contains("1 Oxford Shirt Blue M 6291001000011\n"));
        // After the quantity 2 come price 100.00, discount 0.00, amount 2 × 100.00 = 200.00, VAT
        // percent 5.0, VAT 10.00, and the line total 200.00 + 10.00 = 210.00.
        assertTrue(receipt.contains(" 2 100.00 0.00 200.00 5.0 10.00 210.00\n"));
        assertTrue(receipt.contains("Total Item Qty : 2\n"));
        assertTrue(receipt.contains("Gross : 200.00\n"));
        assertTrue(receipt.contains("Taxable : 200.00\n"));
        assertTrue(receipt.contains("Vat : 10.00\n"));
        assertTrue(receipt.contains("Net Amount : 210.00\n"));

        // New sale must open the home screen and empty the static print copy of the cart.
        newSale.performClick();
        assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedData.copycartItems.isEmpty());
    }

    @Test
    public void aSavedPrinterThatIsNotPairedIsReportedAndNothingCanBePrinted() {
        // This address is not among the adapter's bonded devices.
        savePrinter("00:11:22:33:44:55");
        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        // The toast comes from work that finishes after setup(), so the test waits until any toast
        // has been shown and then checks its text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No equipment was found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.button_print).getVisibility());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndThenOffersThePairedDevices() {
        // The adapter is turned off before the screen is built, so its setup sees Bluetooth
        // disabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        ShadowActivity.IntentForResult enable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        // Feeding RESULT_OK back for the enable request, as the system dialog would, must move the
        // screen on to the device list.
        shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertEquals(DeviceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stores the address under the same PRINTER_ID key that the device list is shown to write in
     * the first test.
     */
    private void savePrinter(String address) {
        SharedPreferenceSingleTon.getInstance().save("PRINTER_ID", address);
    }
}
