/*
 * Tests LoginActivity against the back-office server. The first login saves location, company,
 * token, device code and sales counter in shared preferences. A second login gets a new token but
 * keeps the device code and the local sales counter. A wrong password shows the server's message,
 * starts no screen and saves no token.
 */
package com.tellezo.cloudmeretail.login;

import android.widget.EditText;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    @Test
    public void firstLoginRegistersTheDeviceAndLaterLoginsKeepIt() {
        login();
        assertEquals("1", pref("LOCATION_CODE"));
        assertEquals("Tellezo Retail LLC", pref("COMPANY_NAME"));
        assertFalse(pref("TOKEN").isEmpty());
        assertEquals("D1", pref("DEVICE_CODE"));
        // The first login sets SALES_ID to 58.
        assertEquals(58, (int) SharedPreferenceSingleTon.getInstance().getValue("SALES_ID", 0));

        String firstToken = pref("TOKEN");
        // Setting SALES_ID to 3 before logging in again shows whether the second login overwrites
        // the counter; it stays 3.
        SharedPreferenceSingleTon.getInstance().save("SALES_ID", 3);
        login();
        assertFalse(pref("TOKEN").equals(firstToken));
        assertEquals("D1", pref("DEVICE_CODE"));
        assertEquals(3, (int) SharedPreferenceSingleTon.getInstance().getValue("SALES_ID", 0));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_username)).setText("sales@retail.example");
        ((EditText) activity.findViewById(R.id.edit_password)).setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The message is matched exactly as shown, including the double space.
        assertEquals("UserName or  Password Incorrect", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty TOKEN after the failed login means no token was saved.
        assertEquals("", pref("TOKEN"));
    }
}
