package com.tellezo.cloudmeretail;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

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
            Field field = SharedPreferenceSingleTon.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1d7e6b5a40");
        server = BackOfficeServer.start(0);
        SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the server answers on its own thread. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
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
        idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeNewActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    protected void login() {
        login("sales@retail.example", "secret");
    }

    protected static String pref(String key) {
        return SharedPreferenceSingleTon.getInstance().getValue(key, "");
    }
}
