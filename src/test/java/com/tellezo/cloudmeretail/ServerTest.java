package com.tellezo.cloudmeretail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.tellezo.cloudmeretail.login.LoginActivity;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backoffice.BackOfficeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app's screens against the back-office replacement, started
 * in-process on a free port and set as the server address, as SettingsActivity saves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected BackOfficeServer server;

    @Before
    public void startServer() throws Exception {
        // the preference singleton keeps the previous test application's preferences
        for (String name : new String[]{"sEditor", "sSharedPreference"}) {
            // Both static fields are set to null; if either is renamed, getDeclaredField throws
            // NoSuchFieldException and every test fails here.
            Field field = SharedPreferenceSingleTon.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1d7e6b5a40");
        // Port 0 lets the system pick a free port; url() then gives the address with the port
        // chosen.
        server = BackOfficeServer.start(0);
        // Saved after start because the port is known only then, and before any screen runs, since
        // services read the address when created.
        SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, server.url());
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so no server outlives its test.
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the server answers on its own thread. */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second limit. The condition is checked before the first sleep, so one that already
        // holds returns without idling the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives the server thread time to answer; the idle then runs the
                // callbacks posted to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in through the login screen and returns once it opens the home menu. */
    protected void login(String email, String password) {
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
    }

    /** Logs in on that login screen and returns once it opens the home menu. */
    protected static void login(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.edit_username)).setText(email);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // The login call answers asynchronously, so this waits for the started activity instead of
        // a fixed delay.
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent peeked above.
        assertEquals(HomeNewActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    protected void login() {
        login("sales@retail.example", "secret");
    }

    protected static String pref(String key) {
        // An absent key gives the empty string, not null.
        return SharedPreferenceSingleTon.getInstance().getValue(key, "");
    }

    /** Opens the screen that from started last, with its intent, once it has been started. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The activity is built with the started intent, so its extras reach it as they would in
        // the app.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The view of the sheet or dialog shown under that tag, after the main looper has run. */
    public static View sheet(AppCompatActivity activity, String tag) {
        // Idle first, since a dialog shown through a fragment transaction appears only after the
        // main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        return sheet.getView();
    }

    /** Taps the home menu's tile of that name. */
    public static void clickTile(HomeNewActivity home, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = home.findViewById(R.id.recycler_roles);
        // Only tiles laid out as children are searched, so a tile scrolled out of view is not
        // found.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.text_role)).getText().toString())) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** An emptied quantity counts as none: minus keeps the floor of 1 and plus gives 1. */
    public static void emptyQuantityThenMinusAndPlus(View dialog) {
        EditText count = dialog.findViewById(R.id.item_count);
        count.setText("");
        dialog.findViewById(R.id.linear_minus).performClick();
        assertEquals("1", count.getText().toString());
        count.setText("");
        dialog.findViewById(R.id.linear_plus).performClick();
        assertEquals("1", count.getText().toString());
    }

    /** The back office's stock of the item at the location. */
    protected double stock(String itemCode, String loccode) {
        // Linear scan of the server's stock rows; the first row matching item and location wins,
        // and no match counts as zero stock.
        for (JsonElement row : server.list("stock")) {
            JsonObject stock = row.getAsJsonObject();
            if (stock.get("item_code").getAsString().equals(itemCode) && stock.get("loccode").getAsString().equals(loccode)) {
                return stock.get("qty").getAsDouble();
            }
        }
        return 0;
    }

    /** The invoice the back office stored last. */
    protected JsonObject lastInvoice() {
        // Throws when the back office has stored no invoice, because the index is then -1.
        return server.list("invoices").get(server.list("invoices").size() - 1).getAsJsonObject();
    }
}
