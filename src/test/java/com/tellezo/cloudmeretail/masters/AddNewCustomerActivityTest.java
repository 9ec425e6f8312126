/*
 * Tests adding a customer. The form is opened through the home Masters tile and its Customer tile,
 * then filled and submitted. The result is checked twice: in the customer list read through
 * MasterService, and in the raw record on the server. A second test shows that each empty required
 * field, in turn, stops the submit with an error on that field and no toast.
 */
package com.tellezo.cloudmeretail.masters;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddNewCustomerActivityTest extends ServerTest {

    /** Taps the tile of that name and returns the screen it opens. */
    private static <T extends Activity> T openTile(Activity from, int recyclerId, String name, Class<T> expected) {
        // Runs pending layout so the tiles exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = from.findViewById(recyclerId);
        // Clicks each tile whose text equals the name, then checks that the started intent targets
        // the expected screen and builds that screen from the intent so its extras arrive.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.text_role)).getText().toString())) {
                tile.performClick();
            }
        }
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void homeMastersCustomerAddsACustomerThatTheListHolds() throws Exception {
        login();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        MastersActivity masters = openTile(home, R.id.recycler_roles, "Masters", MastersActivity.class);
        // The Masters screen lists four tiles.
        assertEquals(4, ((RecyclerView) masters.findViewById(R.id.recycler_masters)).getAdapter().getItemCount());
        AddNewCustomerActivity form = openTile(masters, R.id.recycler_masters, "Customer", AddNewCustomerActivity.class);

        // The customer's name goes into the field with id edit_amount.
        type(form, R.id.edit_amount, "Green Leaf Cafe");
        type(form, R.id.edit_address, "Beach Road, Ajman");
        type(form, R.id.edit_vat_no, "100444555666003");
        type(form, R.id.edit_landline, "06 777 8800");
        type(form, R.id.edit_mobile, "0524443322");
        // The email goes into the view with id spinner_payment_cards and comes back as the
        // customer's email.
        type(form, R.id.spinner_payment_cards, "hello@greenleaf.example");
        type(form, R.id.edit_select_country, "UAE");
        type(form, R.id.edit_state, "Ajman");
        type(form, R.id.edit_currency, "AED");
        form.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Customer Added Successfully", ShadowToast.getTextOfLatestToast());

        // After the submit, the list read with the saved token has four customers, and the new one
        // is last with id 104.
        List<Customer> customers = ServiceGeneratorGSon.createService(MasterService.class, "Bearer " + pref("TOKEN"))
                .viewCustomer().execute().body().getData();
        assertEquals(4, customers.size());
        Customer added = customers.get(3);
        assertEquals("104", added.getCustomerId());
        assertEquals("Green Leaf Cafe", added.getName());
        assertEquals("Beach Road, Ajman", added.getAddress());
        assertEquals("100444555666003", added.getTRNNo());
        assertEquals("0524443322", added.getCustMob());
        assertEquals("hello@greenleaf.example", added.getEmail());
        // The new customer's group name is its own name, while customer index 1 keeps a different
        // group.
        assertEquals("Green Leaf Cafe", added.getGroupName());
        assertEquals("Al Noor Group", customers.get(1).getGroupName());
        // Telephone, currency, company and location are checked on the stored record; company and
        // location are "1", the LOCATION_CODE the login saves.
        JsonObject stored = server.find("customers", "cust_id", "104");
        assertEquals("06 777 8800", stored.get("Telephone").getAsString());
        assertEquals("AED", stored.get("currency").getAsString());
        assertEquals("1", stored.get("Company_ID").getAsString());
        assertEquals("1", stored.get("location").getAsString());
    }

    @Test
    public void aMissingNameCountryOrStateShowsItsMessageAndSendsNothing() {
        login();
        AddNewCustomerActivity form = Robolectric.buildActivity(AddNewCustomerActivity.class).setup().get();
        View submit = form.findViewById(R.id.button_submit);
        // Each submit marks only the first empty required field, in the order name, country,
        // state.
        submit.performClick();
        assertEquals("Please Enter Name", ((EditText) form.findViewById(R.id.edit_amount)).getError().toString());
        type(form, R.id.edit_amount, "Green Leaf Cafe");
        submit.performClick();
        assertEquals("Please Enter Valid Country", ((EditText) form.findViewById(R.id.edit_select_country)).getError().toString());
        type(form, R.id.edit_select_country, "UAE");
        submit.performClick();
        assertEquals("Please Enter Valid State", ((EditText) form.findViewById(R.id.edit_state)).getError().toString());

        // None of the incomplete submits showed a toast.
        assertNull(ShadowToast.getLatestToast());

        // the first full form is the only one that reaches the server
        type(form, R.id.edit_state, "Ajman");
        submit.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The first complete submit is the only one that adds a record; four customers exist after
        // it, as in the other test.
        assertEquals(4, server.list("customers").size());
    }
}
