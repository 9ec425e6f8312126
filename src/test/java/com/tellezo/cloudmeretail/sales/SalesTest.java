/*
 * Because SharedData is static and used by every screen, resetSale puts it back to an empty cash
 * sale before each test. Most tests skip the menus by filling the cart with addToCart and building
 * CartActivity directly. Item 1001 sells at 100.00 with add-on 1901 at 10.00, 3001 costs 40.00 and
 * one 2001 nets 262.50. The stock checks across tests agree with 20 of 1001, 500 of 1901, 6 of
 * 2001 and 25 of 3001 at the start, and with 3 invoices already stored before anything is posted.
 */
package com.tellezo.cloudmeretail.sales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.tellezo.cloudmeretail.DraftDetailActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.database.DatabaseConnection;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.masters.CustomerActivity;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentBarcode;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.sales.adapters.AddonsAdapter;
import com.tellezo.cloudmeretail.sales.models.Addon;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.salesReturn.fragment.FragmentCustomerSerarch;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sale jobs from the home menu against the back-office replacement: cash and credit sales,
 * the payment sheets, returns, offline drafts, and the cart totals they rest on.
 */
public class SalesTest extends ServerTest {

    @Before
    public void resetSale() throws Exception {
        // Picasso takes its context from this provider, so the provider is set up before screens
        // load product images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // SharedData outlives each test, so the cart, the chosen customer, the payments and the
        // print type are reset to a cash sale with nothing in it.
        SharedData.getInstance().getCartedProducts().clear();
        SharedData.getInstance().setSelectedCustomers(null);
        SharedData.getInstance().setInvoicepayments(new Invoicepayment());
        SharedData.isCashCustomer = true;
        SharedData.printType = "0";
        // the Room database of the previous test's application
        Field db = DatabaseConnection.class.getDeclaredField("db");
        // setAccessible allows the reflective write whatever the field's modifier, and set with a
        // null target writes the static field.
        db.setAccessible(true);
        db.set(null, null);
    }

    private static void idle() {
        // Runs everything posted to the main looper, such as adapter updates that follow a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // RecyclerView only creates view holders once it is laid out. A fixed 480 × 4000 pixel
        // size lets the rows these tests tap get holders, so findViewHolderForAdapterPosition has
        // one to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    private static void tapRow(RecyclerView list, int position) {
        layout(list);
        // Clicks the row's item view, then idles so the work the click posts has run before the
        // caller checks anything.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HomeNewActivity home() {
        login();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        idle();
        return home;
    }

    /** Puts count of the item in the cart as the add-items dialog does, with its add-ons if asked. */
    private void addToCart(String itemCode, int count, boolean addons) throws Exception {
        // Walks every product of the main categories that the server returns for "1", using the
        // stored token. Each product whose code matches is added, so an unknown code adds nothing
        // and a code listed twice would be added twice.
        for (MainCategory category : ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + pref("TOKEN")).getMainCategory("1").execute().body()) {
            for (Subproduct product : category.getSubproducts()) {
                if (product.getItemCode().equals(itemCode)) {
                    for (Addon addon : product.getAddons()) {
                        // Every add-on of the product is marked selected or not selected, all the
                        // same way.
                        addon.setAddonSelected(addons);
                    }
                    // The count is set before the adapter builds the entries. getSelectedProduct
                    // gives the product and each selected add-on as separate cart entries, so 1001
                    // with add-ons makes two entries, which is why a later 3001 sits at index 2 in
                    // the totals test.
                    SharedData.setCount(count);
                    SharedData.getInstance().getCartedProducts().addAll(new AddonsAdapter(RuntimeEnvironment.getApplication(), product).getSelectedProduct());
                }
            }
        }
    }

    private Customer customer(String id) throws Exception {
        // Linear search of the server's customer list; returns null when no id matches.
        for (Customer customer : ServiceGeneratorGSon.createService(MasterService.class, "Bearer " + pref("TOKEN")).viewCustomer().execute().body().getData()) {
            if (customer.getCustomerId().equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /** The invoice head the app posted for that stored invoice. */
    private static JsonObject postedHead(JsonObject invoice) {
        // The payload holds the posted body as a JSON string, so it is parsed again and read as
        // mytable[0].invoicehead[0].
        return JsonParser.parseString(invoice.get("payload").getAsString()).getAsJsonObject().getAsJsonArray("mytable").get(0)
                .getAsJsonObject().getAsJsonArray("invoicehead").get(0).getAsJsonObject();
    }

    private static Intent assertPrintScreenOpened(Activity from) {
        // Waits for any started activity, then getNextStartedActivity removes it from the shadow's
        // queue, so later checks of the next activity do not see it again.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent print = shadowOf(from).getNextStartedActivity();
        assertEquals(PrinterActivity.class.getName(), print.getComponent().getClassName());
        return print;
    }

    @Test
    public void cashSaleFromTheHomeMenuGoesFromCatalogueToCardPaymentAndLowersTheStock() {
        HomeNewActivity home = home();
        clickTile(home, "Sales");
        sheet(home, "sales_type").findViewById(R.id.linear_by_cash).performClick();

        ProductMainCategoryActivity categories = next(home, ProductMainCategoryActivity.class);
        RecyclerView categoryList = categories.findViewById(R.id.recycler_main_category);
        idleUntil(() -> categoryList.getAdapter() != null);
        // Three main categories are both listed and stored in SharedData.
        assertEquals(3, categoryList.getAdapter().getItemCount());
        assertEquals(3, SharedData.getProductByCategories().size());
        // a category without items opens an empty list
        ProductSubCategoryActivity none = Robolectric.buildActivity(ProductSubCategoryActivity.class, new Intent().putExtra("subproduct_list", new ArrayList<Subproduct>())).setup().get();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_product_category)).getAdapter().getItemCount());
        tapRow(categoryList, 0);

        ProductSubCategoryActivity items = next(categories, ProductSubCategoryActivity.class);
        tapRow((RecyclerView) items.findViewById(R.id.recycler_product_category), 0);
        View dialog = sheet(items, "fragment_alert");
        // After the helper and one plus the quantity is 2, and tapping add-on row 0 selects the
        // gift wrap for both shirts.
        emptyQuantityThenMinusAndPlus(dialog);
        dialog.findViewById(R.id.linear_plus).performClick();
        tapRow((RecyclerView) dialog.findViewById(R.id.recycler_addons), 0);
        ((EditText) dialog.findViewById(R.id.edit_remarks)).setText("no tags");
        dialog.findViewById(R.id.button_add_to_cart).performClick();
        // 2 shirts at 100.00 and 2 gift wraps at 10.00, before VAT
        idleUntil(() -> text(items, R.id.text_amount).equals("220.00 AED"));
        assertEquals("no tags", SharedData.getInstance().getCartedProducts().get(0).getRemarks());

        items.findViewById(R.id.button_view_cart).performClick();
        CartActivity cart = next(items, CartActivity.class);
        // 220.00 plus 5% VAT of 11.00 gives 231.00, and the consignment button stays hidden for a
        // cash customer.
        assertEquals("231.00", text(cart, R.id.text_nett));
        assertEquals(View.GONE, cart.findViewById(R.id.button_consignment).getVisibility());
        cart.findViewById(R.id.button_card).performClick();
        View card = sheet(cart, "payment");
        ((EditText) card.findViewById(R.id.edit_cardno)).setText("4111111111111111");
        card.findViewById(R.id.button_pay).performClick();

        Intent print = assertPrintScreenOpened(cart);
        String bill = text(Robolectric.buildActivity(PrinterActivity.class, print).setup().get(), R.id.text_bill);
        // The bill built from the print intent must show the add-on and the nett.
        assertTrue(bill, bill.contains("Gift Wrap") && bill.contains("231.0"));
        // each line's total adds its VAT once: 2 shirts 200.00 + 10.00, 2 wraps 20.00 + 1.00
        assertTrue(bill, bill.replaceAll(" +", " ").contains(" 2 100.00 200.00 210.00\n"));
        assertTrue(bill, bill.replaceAll(" +", " ").contains(" 2 10.00 20.00 21.00\n"));
        // Fields of the invoice the server stored for this sale.
        JsonObject invoice = lastInvoice();
        assertEquals("sale", invoice.get("kind").getAsString());
        assertEquals("Card", invoice.get("pay_type").getAsString());
        // Number 58 is used for this invoice and SALES_ID moves on to 59, as checked below.
        assertEquals(58, invoice.get("invoice_no").getAsInt());
        assertEquals("Cash Customer", invoice.get("cust_name").getAsString());
        assertEquals(231.0, invoice.get("nett").getAsDouble(), 0.001);
        // The post has one line while copycartItems has two entries: the wrap travels with the
        // shirt's line in the post but has its own line for printing.
        assertEquals(1, invoice.getAsJsonArray("lines").size());
        // 2 shirts and 2 wraps were sold, so 20 − 2 = 18 and 500 − 2 = 498.
        assertEquals(18.0, stock("1001", "1"), 0);
        assertEquals(498.0, stock("1901", "1"), 0);
        assertEquals(59, (int) SharedPreferenceSingleTon.getInstance().getValue("SALES_ID", 0));
        assertEquals(2, SharedData.copycartItems.size());
    }

    @Test
    public void creditSaleCustomerFoundByCodeIsBilledAsAConsignment() throws Exception {
        // a customer in no group, so with no group TRN
        server.list("customers").add(JsonParser.parseString("{\"cust_id\": 104, \"cust_name\": \"Desert Rose Cafe\", \"cust_mob\": \"0521112233\"}"));
        HomeNewActivity home = home();
        clickTile(home, "Sales");
        sheet(home, "sales_type").findViewById(R.id.linear_by_credit).performClick();

        CustomerActivity customers = next(home, CustomerActivity.class);
        ViewPager pager = customers.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null);
        // Page 1 holds the search-by-code fragment, picked out below; laying out the pager gives
        // its fragments their views.
        pager.setCurrentItem(1);
        layout(pager);
        View byCode = null;
        for (Fragment fragment : customers.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentBarcode) {
                byCode = fragment.getView();
            }
        }
        ((EditText) byCode.findViewById(R.id.edit_search)).setText("103");
        RecyclerView list = byCode.findViewById(R.id.recycler_customers);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        // Picking the customer goes on to the catalogue and stores the customer and its TRN in
        // SharedData.
        next(customers, ProductMainCategoryActivity.class);
        assertEquals("Blue Palm Hotel", SharedData.getInstance().getSelectedCustomers().getName());
        assertEquals("100900800600001", SharedData.selectedCustomerTrno);

        // One of item 2001 is billed through the consignment button and then the bill button on
        // the payment sheet.
        addToCart("2001", 1, false);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_consignment).performClick();
        sheet(cart, "payment").findViewById(R.id.button_bill).performClick();

        assertPrintScreenOpened(cart);
        JsonObject invoice = lastInvoice();
        assertEquals("consignment", invoice.get("kind").getAsString());
        assertEquals("103", invoice.get("cust_id").getAsString());
        assertEquals("Blue Palm Hotel", invoice.get("cust_name").getAsString());
        // One 2001 nets 262.50 and takes stock from 6 to 5; print type 1 is what a consignment
        // leaves for the print screen.
        assertEquals(262.5, invoice.get("nett").getAsDouble(), 0.001);
        assertEquals(5.0, stock("2001", "1"), 0);
        assertEquals("1", SharedData.printType);
        assertEquals("11D158", SharedData.qno);

        // the next customer's bill carries no TRN of the last one
        EditText search = byCode.findViewById(R.id.edit_search);
        search.setText("");
        // With the search empty, all 4 customers are listed, including 104 added at the start of
        // this test.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        search.setText("104");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        next(customers, ProductMainCategoryActivity.class);
        assertEquals("Desert Rose Cafe", SharedData.getInstance().getSelectedCustomers().getName());
        // Customer 104 is in no group, so its TRN is empty and not the one kept for 103.
        assertEquals("", SharedData.selectedCustomerTrno);
    }

    @Test
    public void chequeNeedsAnAmountThenPostsTheSaleWithItsChequeNoAndAddOns() throws Exception {
        login();
        // Customer 101 is set as a credit customer, so the invoice carries a customer address.
        SharedData.getInstance().setSelectedCustomers(customer("101"));
        SharedData.isCashCustomer = false;
        // One shirt with its wrap comes to 100.00 + 10.00 = 110.00, plus 5.50 VAT, making 115.50.
        addToCart("1001", 1, true);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_cheque).performClick();
        View cheque = sheet(cart, "payment");
        ((EditText) cheque.findViewById(R.id.edit_cheque_no)).setText("000123");
        cheque.findViewById(R.id.button_pay).performClick();
        // Paying without an amount only marks the field; the server still holds its 3 invoices, so
        // nothing was posted.
        assertEquals("Please enter Amount", ((EditText) cheque.findViewById(R.id.edit_amount)).getError().toString());
        assertEquals(3, server.list("invoices").size());

        ((EditText) cheque.findViewById(R.id.edit_amount)).setText("115.50");
        cheque.findViewById(R.id.button_pay).performClick();
        // the sheet closed while the sale is posted: the bill still opens
        ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("payment")).dismiss();
        // executePendingTransactions makes the dismissal take effect now, before the wait for the
        // print screen.
        cart.getSupportFragmentManager().executePendingTransactions();
        assertPrintScreenOpened(cart);
        JsonObject invoice = lastInvoice();
        assertEquals("Cheque", invoice.get("pay_type").getAsString());
        assertEquals("000123", invoice.get("ref_no").getAsString());
        // The customer's address is copied into the posted invoice head.
        assertEquals("Shop 4, Naif Road, Dubai", postedHead(invoice).get("cust_add").getAsString());
        assertEquals(115.5, invoice.get("nett").getAsDouble(), 0.001);
        // the shirt's line carries its gift wrap's VAT and code
        assertEquals(5.5, invoice.getAsJsonArray("lines").get(0).getAsJsonObject().get("vat_amount").getAsDouble(), 0.001);
        // One shirt and one wrap sold: 20 − 1 = 19 and 500 − 1 = 499.
        assertEquals(19.0, stock("1001", "1"), 0);
        assertEquals(499.0, stock("1901", "1"), 0);
    }

    @Test
    public void onlinePaymentPostsTheSaleWithItsReferenceAndAddOns() throws Exception {
        login();
        SharedData.getInstance().setSelectedCustomers(customer("101"));
        SharedData.isCashCustomer = false;
        addToCart("1001", 1, true);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_online).performClick();
        View online = sheet(cart, "payment");
        ((EditText) online.findViewById(R.id.edit_amount)).setText("115.50");
        ((EditText) online.findViewById(R.id.spinner_payment_cards)).setText("TRX-1");
        // The online sheet confirms with its bill button, not a pay button.
        online.findViewById(R.id.button_bill).performClick();
        ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("payment")).dismiss();
        cart.getSupportFragmentManager().executePendingTransactions();

        assertPrintScreenOpened(cart);
        JsonObject invoice = lastInvoice();
        assertEquals("Online", invoice.get("pay_type").getAsString());
        assertEquals("TRX-1", invoice.get("ref_no").getAsString());
        assertEquals("Shop 4, Naif Road, Dubai", postedHead(invoice).get("cust_add").getAsString());
        assertEquals(115.5, invoice.get("nett").getAsDouble(), 0.001);
        // The line's VAT is 5.00 for the shirt plus 0.50 for its wrap.
        assertEquals(5.5, invoice.getAsJsonArray("lines").get(0).getAsJsonObject().get("vat_amount").getAsDouble(), 0.001);
        assertEquals(499.0, stock("1901", "1"), 0);
    }

    @Test
    public void offlineOnlinePaymentIsSavedAsADraftListedWithItsLines() throws Exception {
        login();
        SharedData.getInstance().setSelectedCustomers(customer("101"));
        SharedData.isCashCustomer = false;
        addToCart("1001", 1, true);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) cart.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the payment below ends in the drafts screen instead of a
        // posted invoice.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        cart.findViewById(R.id.button_online).performClick();
        View online = sheet(cart, "payment");
        ((EditText) online.findViewById(R.id.edit_amount)).setText("115.50");
        online.findViewById(R.id.button_bill).performClick();
        // Only the empty reference is marked; the amount already given has no error.
        assertEquals("Please enter reference no", ((EditText) online.findViewById(R.id.spinner_payment_cards)).getError().toString());
        assertNull(((EditText) online.findViewById(R.id.edit_amount)).getError());

        ((EditText) online.findViewById(R.id.spinner_payment_cards)).setText("TRX-9");
        online.findViewById(R.id.button_bill).performClick();
        // the sheet closed while the draft is saved: the drafts still open
        ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("payment")).dismiss();
        cart.getSupportFragmentManager().executePendingTransactions();
        idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        DraftActivity drafts = next(cart, DraftActivity.class);
        RecyclerView list = drafts.findViewById(R.id.recycler_drafts);
        idleUntil(() -> list.getAdapter() != null);
        // One draft, for customer 101, and the server still holds 3 invoices.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_customer_name);
        assertEquals("Al Noor Trading", name.getText().toString());
        assertEquals(3, server.list("invoices").size());

        // Tapping the draft opens its detail screen.
        idleUntil(() -> shadowOf(drafts).peekNextStartedActivity() != null);
        DraftDetailActivity detail = next(drafts, DraftDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_draftsDetail);
        // Two detail lines: the shirt and the gift wrap, whose parent id is the shirt's code 1001.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Gift Wrap", SharedData.getDraftsDetails().get(1).getName());
        assertEquals("1001", SharedData.getDraftsDetails().get(1).getParentId());
    }

    @Test
    public void offlineChequeIsSavedAsADraftWhenTheSheetIsClosedBeforeTheSaveEnds() throws Exception {
        login();
        addToCart("1001", 1, false);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The network is removed only after the cart is built, then the cheque is paid and the
        // sheet closed at once.
        shadowOf((ConnectivityManager) cart.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        cart.findViewById(R.id.button_cheque).performClick();
        View cheque = sheet(cart, "payment");
        ((EditText) cheque.findViewById(R.id.edit_cheque_no)).setText("000124");
        ((EditText) cheque.findViewById(R.id.edit_amount)).setText("110.00");
        cheque.findViewById(R.id.button_pay).performClick();
        ((DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("payment")).dismiss();
        cart.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = next(cart, DraftActivity.class).findViewById(R.id.recycler_drafts);
        // The draft list must reach exactly one row.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void salesReturnNeedsATypeThenReturnsTheGoodsToStock() throws Exception {
        login();
        // Two shirts without add-ons are put in the cart for a return.
        addToCart("1001", 2, false);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_return).performClick();
        View grv = sheet(cart, "return");
        // For a cash customer only the sales return button is offered.
        assertEquals(View.GONE, grv.findViewById(R.id.button_consignment_return).getVisibility());
        grv.findViewById(R.id.button_sales_return).performClick();
        // With no return type chosen, a toast asks for one and nothing is posted.
        assertEquals("Please Select Return Type", ShadowToast.getTextOfLatestToast());

        // a refused return is shown, and the cart's buttons work again
        String token = pref("TOKEN");
        // An expired token makes the server refuse the return with 401.
        SharedPreferenceSingleTon.getInstance().save("TOKEN", "expired");
        ((RadioButton) grv.findViewById(R.id.radio_normal)).setChecked(true);
        grv.findViewById(R.id.button_sales_return).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("401"));
        // After the refusal the return button is enabled again, and the token is restored before
        // the sheet is opened anew.
        assertTrue(cart.findViewById(R.id.button_return).isEnabled());
        SharedPreferenceSingleTon.getInstance().save("TOKEN", token);
        cart.findViewById(R.id.button_return).performClick();
        grv = sheet(cart, "return");

        ((RadioButton) grv.findViewById(R.id.radio_normal)).setChecked(true);
        ((EditText) grv.findViewById(R.id.grv_ref_no)).setText("GRV-7");
        grv.findViewById(R.id.button_sales_return).performClick();
        assertPrintScreenOpened(cart);
        JsonObject ret = lastInvoice();
        assertEquals("sales_return", ret.get("kind").getAsString());
        assertEquals("normal", ret.get("return_type").getAsString());
        assertEquals("GRV-7", ret.get("ref_no").getAsString());
        // VAT on the returned 2 × 100.00 is 5%, that is 10.00; stock rises from 20 to 22; print
        // type 2 marks a sales return.
        assertEquals(10.0, ret.getAsJsonArray("lines").get(0).getAsJsonObject().get("vat_amount").getAsDouble(), 0.001);
        assertEquals(22.0, stock("1001", "1"), 0);
        assertEquals("2", SharedData.printType);
    }

    @Test
    public void creditCustomerReturnIsAConsignmentReturn() throws Exception {
        login();
        // Credit customer 103 returns one 2001, so the consignment return button is the one used.
        SharedData.getInstance().setSelectedCustomers(customer("103"));
        SharedData.isCashCustomer = false;
        addToCart("2001", 1, false);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_return).performClick();
        View grv = sheet(cart, "return");
        ((RadioButton) grv.findViewById(R.id.radio_expiry)).setChecked(true);
        ((EditText) grv.findViewById(R.id.grv_ref_no)).setText("GRV-8");
        grv.findViewById(R.id.button_consignment_return).performClick();

        assertPrintScreenOpened(cart);
        JsonObject ret = lastInvoice();
        assertEquals("consignment_return", ret.get("kind").getAsString());
        assertEquals("103", ret.get("cust_id").getAsString());
        assertEquals("expiry", ret.get("return_type").getAsString());
        assertEquals("GRV-8", ret.get("ref_no").getAsString());
        // One unit returned: 6 + 1 = 7, and print type 3 marks a consignment return.
        assertEquals(7.0, stock("2001", "1"), 0);
        assertEquals("3", SharedData.printType);
    }

    @Test
    public void salesReturnTileCustomerPickedByNameGoesOnToTheCatalogue() {
        HomeNewActivity home = home();
        clickTile(home, "Sales Return");
        // The sales return package's CustomerActivity, a different class from the one in the
        // masters package.
        com.tellezo.cloudmeretail.salesReturn.CustomerActivity customers = next(home, com.tellezo.cloudmeretail.salesReturn.CustomerActivity.class);
        ViewPager pager = customers.findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null);
        layout(pager);
        View byName = null;
        for (Fragment fragment : customers.getSupportFragmentManager().getFragments()) {
            // The exact class is compared, so a subclass fragment on another page is not taken for
            // the search-by-name page.
            if (fragment.getClass() == FragmentCustomerSerarch.class) {
                byName = fragment.getView();
            }
        }
        ((EditText) byName.findViewById(R.id.edit_search)).setText("noor");
        RecyclerView list = byName.findViewById(R.id.recycler_customers);
        // "noor" matches two customers, and the second row is picked.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, 1);
        next(customers, ProductMainCategoryActivity.class);
        assertEquals("Al Noor Sharjah", SharedData.getInstance().getSelectedCustomers().getName());
        // Choosing a customer here makes the sale a credit sale.
        assertTrue(!SharedData.isCashCustomer);
    }

    /**
     * VAT is each line's percent of its VAT-less amount; removing an item removes its add-ons, and
     * the totals and the lines for the print screen follow each change.
     */
    @Test
    public void cartTotalsFollowQuantityChangesAndRemovals() throws Exception {
        login();
        // The cart holds shirt × 2, wrap × 2 and 3001 × 1, and the VAT of the 3001 entry at index
        // 2 is set to 0.
        addToCart("1001", 2, true);
        addToCart("3001", 1, false);
        SharedData.getInstance().getCartedProducts().get(2).setVat(0.0);
        // a device set to a language that writes a decimal comma
        Locale.setDefault(Locale.GERMANY);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Gross 200 + 20 + 40 = 260.00, VAT 10.00 + 1.00 + 0 = 11.00, nett 271.00.
        assertEquals("260.00", text(cart, R.id.text_gross));
        assertEquals("11.00", text(cart, R.id.text_vat));
        assertEquals("271.00", text(cart, R.id.text_nett));

        RecyclerView list = cart.findViewById(R.id.recycler_cart);
        // Row 2 is item 3001; the helper plus one plus makes its quantity 2, so taxable is 220 +
        // 80 = 300.00 and nett is 311.00, since 3001 carries no VAT.
        tapRow(list, 2);
        View adjust = sheet(cart, "fragment_alert");
        emptyQuantityThenMinusAndPlus(adjust);
        adjust.findViewById(R.id.linear_plus).performClick();
        adjust.findViewById(R.id.button_ok).performClick();
        assertEquals("300.00", text(cart, R.id.text_taxable));
        assertEquals("311.00", text(cart, R.id.text_nett));

        // Idles before the next tap so that work posted by the closed dialog has run.
        idle();
        tapRow(list, 0);
        // Removing the shirt also removes its wrap, leaving 3001 × 2 = 80.00 with no VAT; the
        // print copy and SharedData.nett follow the change.
        sheet(cart, "fragment_alert").findViewById(R.id.text_remove_item).performClick();
        assertEquals(1, SharedData.getInstance().getCartedProducts().size());
        assertEquals("80.00", text(cart, R.id.text_nett));
        assertEquals(1, SharedData.copycartItems.size());
        assertEquals(80.0, SharedData.nett, 0.001);
    }

    @Test
    public void cardPaymentNeedsACardNoAndAServerErrorOpensNoPrintScreen() throws Exception {
        login();
        // One 3001 is enough, since this sale is never posted.
        addToCart("3001", 1, false);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.button_card).performClick();
        View card = sheet(cart, "payment");
        // Paying with no card number only marks the field.
        card.findViewById(R.id.button_pay).performClick();
        assertEquals("Please enter valid card no", ((EditText) card.findViewById(R.id.edit_cardno)).getError().toString());

        // An expired token makes the server refuse the card sale with 401.
        SharedPreferenceSingleTon.getInstance().save("TOKEN", "expired");
        ((EditText) card.findViewById(R.id.edit_cardno)).setText("4111111111111111");
        card.findViewById(R.id.button_pay).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("401"));
        // After the refusal no print screen starts, the card button works again, the server still
        // holds 3 invoices, and stock of 3001 stays at 25.
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertTrue(cart.findViewById(R.id.button_card).isEnabled());
        assertEquals(3, server.list("invoices").size());
        assertEquals(25.0, stock("3001", "1"), 0);
    }
}
