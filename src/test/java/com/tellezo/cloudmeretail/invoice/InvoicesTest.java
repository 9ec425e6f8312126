/*
 * Tests the invoice screens against the back-office server held in server. Each test records sales
 * through the real CartActivity with sell, then opens InvoiceActivity or InvoiceDetailActivity and
 * checks the tabbed lists, the date and number searches and the reprint screen. Tapping an invoice
 * row leaves the invoice and a reprint type in SharedInvoicesData and starts RePrinterActivity.
 * The test then builds that activity itself to read the bill. The statics reset before each test
 * outlive every activity, so without the reset one test's invoices, customer or printer would leak
 * into the next.
 */
package com.tellezo.cloudmeretail.invoice;

import android.arch.lifecycle.MutableLiveData;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.sales.CartActivity;
import com.tellezo.cloudmeretail.sales.adapters.AddonsAdapter;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.blueTooth.BlueToothData;
import com.tellezo.cloudmeretail.invoice.SharedData.SharedInvoicesData;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoicesTest extends ServerTest {

    /**
     * Built once when the class loads, in the same dd-MM-yyyy form the date fields take.
     */
    private static final String TODAY = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());

    @Before
    public void reset() {
        // No selected customer and a fresh payment, so a consignment customer or card payment left
        // by an earlier sell is not reused.
        SharedData.getInstance().setSelectedCustomers(null);
        SharedData.getInstance().setInvoicepayments(new Invoicepayment());
        // the lists of the previous test's invoices
        ((MutableLiveData<?>) RetrofitRepository.getInvoiceData()).setValue(null);
        ((MutableLiveData<?>) RetrofitRepository.getConsignmentData()).setValue(null);
        // Tests assert on these statics after a tap, so a value left from an earlier test could
        // pass a check that the tap never set.
        SharedInvoicesData.reprintType = null;
        SharedInvoicesData.invoice = null;
        // Cleared so that the return test's wait for RePrinterActivity.mPrinter to become non-null
        // passes only once that test's reprint screen sets it.
        BlueToothData.mPrinter = null;
        RePrinterActivity.mPrinter = null;
        // Login comes after the clearing, so every sell starts with a saved token.
        login();
    }

    @Test
    public void aCardSaleIsListedInItsTabsAndReprintsItsLines() throws Exception {
        // Two units of item 1001, paid by card, with no customer and not a return.
        sell("1001", 2, null, false);
        // The invoice screen is opened the way a user reaches it, from the Invoices tile on the
        // home menu; the click only records an intent, which buildActivity then receives.
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.recycler_roles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.text_role)).getText().toString().equals("Invoices")) {
                tiles.getChildAt(i).performClick();
            }
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), open.getComponent().getClassName());
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, open).setup().get();

        ViewPager sales = activity.findViewById(R.id.view_sales);
        RecyclerView all = list(sales, 0);
        // Waits until the first tab has laid-out rows and three entries, so getChildAt(0) below is
        // safe to read.
        idleUntil(() -> all.getChildCount() > 0 && all.getAdapter().getItemCount() == 3);
        // the back office's own cash and credit sales
        assertEquals(1, list(sales, 1).getAdapter().getItemCount());
        assertEquals("84.00", ((TextView) list(sales, 1).getChildAt(0).findViewById(R.id.text_net)).getText().toString());
        assertEquals("Sales", ((TextView) all.getChildAt(0).findViewById(R.id.text_type)).getText().toString());
        // The first row of the All tab is a Sales entry whose net, 210.00, turns up again on its
        // reprinted bill.
        assertEquals("210.00", ((TextView) all.getChildAt(0).findViewById(R.id.text_net)).getText().toString());
        all.getChildAt(0).performClick();
        // The screen is started some time after the row click, so the test idles until an intent
        // appears; peek leaves the intent queued for getNextStartedActivity on the next line.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RePrinterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A sale row sets type 0, while the return rows in later tests set 2 and 3.
        assertEquals(0, (int) SharedInvoicesData.reprintType);
        // Built without an intent, since the screen takes the invoice from SharedInvoicesData.
        String bill = ((TextView) Robolectric.buildActivity(RePrinterActivity.class).setup().get().findViewById(R.id.text_bill)).getText().toString();
        // The bill pads its columns with runs of spaces; collapsing each run to one space lets
        // "Invoice : 58 " match whatever the padding width.
        assertTrue(bill, bill.replaceAll(" +", " ").contains("Invoice : 58 "));
        assertTrue(bill, bill.contains("Oxford Shirt Blue M"));
        assertTrue(bill, bill.contains("210.00"));

        // A ViewPager creates views only for the current page and its neighbours, so moving to
        // page 3 makes pages 2 and 3 readable; until then list returns null.
        sales.setCurrentItem(3);
        idleUntil(() -> list(sales, 3) != null && list(sales, 3).getAdapter() != null);
        assertEquals(1, list(sales, 3).getAdapter().getItemCount());
        assertEquals(1, list(sales, 2).getAdapter().getItemCount());

        // a tap while the back office cannot be reached says so
        server.stop();
        // With the server stopped, the row tap cannot load the invoice, and the screen shows a
        // toast instead of starting the reprint.
        all.getChildAt(0).performClick();
        idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDateSearchNarrowsTheList() throws Exception {
        // One unit of item 3001 by card; of the three entries the list then holds, only this sale
        // is checked against today's date.
        sell("3001", 1, null, false);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        RecyclerView all = list(activity.findViewById(R.id.view_sales), 0);
        idleUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.editfromDate)).setText("01-01-2020");
        ((EditText) activity.findViewById(R.id.edittoDate)).setText("31-01-2020");
        // A range that leaves out today empties the list, and the adapter count drops to zero.
        activity.findViewById(R.id.button_search).performClick();
        idleUntil(() -> all.getAdapter().getItemCount() == 0);

        ((EditText) activity.findViewById(R.id.editfromDate)).setText(TODAY);
        ((EditText) activity.findViewById(R.id.edittoDate)).setText(TODAY);
        // With from and to both set to today, one of the three entries stays.
        activity.findViewById(R.id.button_search).performClick();
        idleUntil(() -> all.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSalesReturnReprintsWithItsTitleAndLeavesTheCartAlone() throws Exception {
        // The sale and then a one-unit return of the same item, both without a customer, so the
        // return goes through the sales-return button.
        sell("1001", 2, null, false);
        sell("1001", 1, null, true);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // Returns are on page 1 of the second pager, viewpager_inovice, while the All list is page
        // 0 of view_sales.
        RecyclerView returns = list(activity.findViewById(R.id.viewpager_inovice), 1);
        idleUntil(() -> returns.getChildCount() == 1);
        RecyclerView all = list(activity.findViewById(R.id.view_sales), 0);
        // Four entries, one more than after the single sale in the other tests, because the return
        // is listed too.
        assertEquals(4, all.getAdapter().getItemCount());
        ((SearchView) ((View) all.getParent()).findViewById(R.id.search_invoice)).setQuery("59", false);
        // setQuery with submit false only sets the text, yet the All list still narrows to the one
        // matching entry.
        idleUntil(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("Sales Return", ((TextView) returns.getChildAt(0).findViewById(R.id.text_type)).getText().toString());

        returns.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(2, (int) SharedInvoicesData.reprintType);

        // Pairs a bonded printer and saves its address under PRINTER_ID, so the reprint screen has
        // a device for the print button.
        pairPrinter();
        // One placeholder product is put in the shared cart, so the size check at the end shows
        // that reprinting a return leaves the cart as it was.
        SharedData.getInstance().getCartedProducts().clear();
        SharedData.getInstance().getCartedProducts().add(new CartedProduct());
        RePrinterActivity reprint = Robolectric.buildActivity(RePrinterActivity.class).setup().get();
        idleUntil(() -> RePrinterActivity.mPrinter != null);
        // The text is what the print click writes to standard out, where the uppercase SALES
        // RETURN title appears.
        String printed = print(reprint);
        assertTrue(printed, printed.contains("SALES RETURN"));
        assertTrue(printed, printed.contains("Oxford Shirt Blue M"));
        assertEquals(1, SharedData.getInstance().getCartedProducts().size());
    }

    @Test
    public void aConsignmentAndItsReturnAreListedInTheirTabsAndReprint() throws Exception {
        // With customer 103 set, sell takes the consignment path for the two-unit sale and the
        // consignment-return button for the one-unit return.
        sell("2001", 2, "103", false);
        sell("2001", 1, "103", true);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.viewpager_inovice);
        // Page 3 holds the consignment return; moving there also creates page 2, where the
        // consignment itself is listed.
        pages.setCurrentItem(3);
        idleUntil(() -> list(pages, 3) != null && list(pages, 3).getChildCount() == 1);
        assertEquals(1, list(pages, 2).getAdapter().getItemCount());

        list(pages, 3).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The consignment-return row sets reprint type 3.
        assertEquals(3, (int) SharedInvoicesData.reprintType);
        String bill = ((TextView) Robolectric.buildActivity(RePrinterActivity.class).setup().get().findViewById(R.id.text_bill)).getText().toString();
        assertTrue(bill, bill.contains("Leather Shoe Black 42"));
    }

    @Test
    public void theInvoiceDetailScreenReprintsTheInvoiceItNames() throws Exception {
        sell("1001", 1, null, false);
        // The extra carries a trailing space, yet the invoice left for reprint reports its number
        // as "58" without it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class).putExtra("INVOICE_NO", "58 ");
        InvoiceDetailActivity activity = Robolectric.buildActivity(InvoiceDetailActivity.class, open).setup().get();
        activity.findViewById(R.id.button_reprint).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RePrinterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, (int) SharedInvoicesData.reprintType);
        assertEquals("58", SharedInvoicesData.invoice.getHead().getInvoiceNo());
    }

    /**
     * Reaches a page's list through the pager adapter's getItem and returns null while that
     * fragment has no view, which the callers' waits poll on.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView() == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.recycler_invoices);
    }

    /**
     * Enables the shadow Bluetooth adapter and makes this device its only bonded one. It also
     * saves the same address under PRINTER_ID, so the stored id and the bonded device match.
     */
    private static void pairPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        SharedPreferenceSingleTon.getInstance().save("PRINTER_ID", "00:11:22:33:AA:BB");
    }

    /**
     * Captures whatever the print click writes to System.out, with autoflush so every println
     * reaches the buffer. The finally block puts the real stream back even if the click throws, so
     * later output is not swallowed.
     */
    private static String print(RePrinterActivity reprint) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            reprint.findViewById(R.id.button_print).performClick();
        } finally {
            System.setOut(stdout);
        }
        return printed.toString();
    }

    /** Sells count of the item through the cart: by card, or billed as a consignment to customer. */
    private void sell(String itemCode, int count, String customer, boolean asReturn) throws Exception {
        // Cleared first so the cart holds only this sale's lines.
        SharedData.getInstance().getCartedProducts().clear();
        // isCashCustomer is static and follows whether a customer code was given.
        SharedData.isCashCustomer = customer == null;
        // Selects the customer whose id equals the code. When customer is null, equals(null)
        // matches no one, and the selection stays null as reset left it.
        for (Customer each : ServiceGeneratorGSon.createService(MasterService.class, "Bearer " + pref("TOKEN")).viewCustomer().execute().body().getData()) {
            if (each.getCustomerId().equals(customer)) {
                SharedData.getInstance().setSelectedCustomers(each);
            }
        }
        // For every subproduct with the item code, the static count is set before AddonsAdapter
        // builds the selected lines, which are appended to the shared cart.
        for (MainCategory category : ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + pref("TOKEN")).getMainCategory("1").execute().body()) {
            for (Subproduct product : category.getSubproducts()) {
                if (product.getItemCode().equals(itemCode)) {
                    SharedData.setCount(count);
                    SharedData.getInstance().getCartedProducts().addAll(new AddonsAdapter(RuntimeEnvironment.getApplication(), product).getSelectedProduct());
                }
            }
        }
        // The cart screen is built only after the shared cart has been filled.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        if (asReturn) {
            cart.findViewById(R.id.button_return).performClick();
            // On the return sheet the normal option is checked first; the button then depends on
            // whether a customer was chosen.
            View sheet = sheet(cart, "return");
            ((RadioButton) sheet.findViewById(R.id.radio_normal)).setChecked(true);
            sheet.findViewById(customer == null ? R.id.button_sales_return : R.id.button_consignment_return).performClick();
        } else if (customer == null) {
            cart.findViewById(R.id.button_card).performClick();
            // A card payment types a card number on the payment sheet before paying.
            View sheet = sheet(cart, "payment");
            ((EditText) sheet.findViewById(R.id.edit_cardno)).setText("4111111111111111");
            sheet.findViewById(R.id.button_pay).performClick();
        } else {
            cart.findViewById(R.id.button_consignment).performClick();
            sheet(cart, "payment").findViewById(R.id.button_bill).performClick();
        }
        // Every path ends by starting another screen; the test waits for that intent and takes it
        // off the queue so later checks do not see it.
        idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        shadowOf(cart).getNextStartedActivity();
    }
}
