/*
 * Drives one barcode sale from start to finish: home menu, sale type, catalogue, barcode screen,
 * quantity dialog, cart, card payment and the posted invoice. It controls when AsyncTask searches
 * run through ShadowPausedAsyncTask's executor. The searches are first collected, so the whole
 * code is typed before any result arrives, and later run as soon as they are queued. It checks
 * that the item's quantity builds up on one cart line across scanning, editing in the cart, typing
 * the code again and an activity rebuild. The count goes 2 after the add dialog, 3 after the cart
 * adjustment and 4 after the second entry.
 */
package com.tellezo.cloudmeretail.sales;

import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static com.tellezo.cloudmeretail.sales.queue.QueueActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SalesByBarcodeTest extends ServerTest {

    @Test
    public void aScannedBarcodeIsFoundInTheCatalogueAddedWithItsQuantityAndChangedInTheCart() {
        // Picasso takes its context from this provider, so the provider is set up before any
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        login();
        // as a direct sale leaves it: the Sales tile starts a sale of the catalogue again
        SharedData.isDirectSale = true;
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        clickTile(home, "Sales");
        sheet(home, "sales_type").findViewById(R.id.linear_by_cash).performClick();
        ProductMainCategoryActivity categories = next(home, ProductMainCategoryActivity.class);
        // Waits until the catalogue has loaded into SharedData before the barcode icon is used.
        idleUntil(() -> !SharedData.getProductByCategories().isEmpty());
        categories.findViewById(R.id.image_by_bacode).performClick();
        SalesByBarcode sale = next(categories, SalesByBarcode.class);

        // a scanner types the code faster than the searches, which start at the third character, run
        List<Runnable> search = new ArrayList<>();
        // Each AsyncTask's runnable is added to search instead of being run. From the third of the
        // 13 characters on, each append queues one task, which makes 11 in all, and none of them
        // has run by the time the field holds the full code.
        ShadowPausedAsyncTask.overrideExecutor(search::add);
        EditText code = sale.findViewById(R.id.edit_code);
        scan(code);
        // Runs the collected searches in the order they were queued.
        search.forEach(Runnable::run);
        View quantity = sheet(sale, "fragment_alert");
        // Several searches finish, yet exactly one fragment, the quantity dialog, is attached.
        assertEquals(1, sale.getSupportFragmentManager().getFragments().size());
        assertEquals("Leather Shoe Black 42", ((TextView) quantity.findViewById(R.id.text_dialog_heading)).getText().toString());
        // The helper's steps leave the quantity where it started, so the one plus that follows
        // gives the count of 2 checked below.
        emptyQuantityThenMinusAndPlus(quantity);
        quantity.findViewById(R.id.linear_plus).performClick();
        quantity.findViewById(R.id.button_add_to_cart).performClick();

        List<CartedProduct> cart = SharedData.getInstance().getCartedProducts();
        assertEquals(1, cart.size());
        assertEquals(2, (int) cart.get(0).getCount());
        // Tapping the cart row opens the adjust dialog; one plus and OK must change the same line
        // from 2 to 3.
        clickRow(sale.findViewById(R.id.recycler_carts_items), "Leather Shoe Black 42", 0);
        View adjust = sheet(sale, "fragment_alert");
        adjust.findViewById(R.id.linear_plus).performClick();
        adjust.findViewById(R.id.button_ok).performClick();
        assertEquals(3, (int) cart.get(0).getCount());

        // the shoe typed in again by hand, each search running as it is typed: its quantity joins the line
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the field, so the scan types a fresh code instead of appending to the old one.
        code.setText("");
        scan(code);
        sheet(sale, "fragment_alert").findViewById(R.id.button_add_to_cart).performClick();
        // Still one line: the add dialog's quantity of 1 joins the existing 3 to make 4, and no
        // second line appears.
        assertEquals(1, cart.size());
        assertEquals(4, (int) cart.get(0).getCount());

        // the system rebuilds the screen while the quantity dialog is open: it shows the same item
        code.setText("");
        scan(code);
        // search.get(2) is the third task collected during the first scan; it is run again here,
        // and the dialog must still be found afterwards.
        search.get(2).run();
        sheet(sale, "fragment_alert");
        Bundle state = new Bundle();
        // Saves state the way the system does before a rebuild. The new activity is built with the
        // same intent and restored from that Bundle, so the fragment manager rebuilds the open
        // dialog.
        new Instrumentation().callActivityOnSaveInstanceState(sale, state);
        SalesByBarcode rebuilt = Robolectric.buildActivity(SalesByBarcode.class, sale.getIntent()).setup(state).get();
        assertEquals("Leather Shoe Black 42", ((TextView) sheet(rebuilt, "fragment_alert").findViewById(R.id.text_dialog_heading)).getText().toString());

        CartActivity cartScreen = Robolectric.buildActivity(CartActivity.class).setup().get();
        // A fresh cart screen reads the same static cart: one line, and 1050.00 is 4 units at
        // 262.50 each including VAT, that is 1000.00 plus 50.00.
        assertEquals(1, ((RecyclerView) cartScreen.findViewById(R.id.recycler_cart)).getAdapter().getItemCount());
        assertEquals("1050.00", ((TextView) cartScreen.findViewById(R.id.text_nett)).getText().toString());
        cartScreen.findViewById(R.id.button_card).performClick();
        View card = sheet(cartScreen, "payment");
        ((EditText) card.findViewById(R.id.edit_cardno)).setText("4111111111111111");
        card.findViewById(R.id.button_pay).performClick();
        // Waits until the card payment has started the next screen, then checks that the posted
        // line carries all 4 units.
        idleUntil(() -> shadowOf(cartScreen).peekNextStartedActivity() != null);
        JsonObject invoice = lastInvoice();
        assertEquals(4, invoice.getAsJsonArray("lines").get(0).getAsJsonObject().get("qty").getAsInt());
    }

    /**
     * Appends one character at a time, as a scanner would, so the field's text change listeners
     * fire once for each longer prefix of the code.
     */
    private static void scan(EditText code) {
        for (char c : "6291001000042".toCharArray()) {
            code.append(String.valueOf(c));
        }
    }
}
