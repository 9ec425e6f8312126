/*
 * Follows the server address from the login screen's settings button through SettingsActivity.
 * Saving an invalid address leaves the base URL on the test server. Saving a valid one points
 * ServiceGenerator at a new server, closes settings and leads back to the login screen. A login
 * there must then succeed against the new server.
 */
package com.tellezo.cloudmeretail.main;

import android.content.Intent;
import android.widget.EditText;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.ServerTest;
import com.tellezo.cloudmeretail.login.LoginActivity;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;

import org.junit.Test;
import org.robolectric.Robolectric;

import backoffice.BackOfficeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends ServerTest {

    @Test
    public void theSavedAddressIsWhereTheNextLoginGoes() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EditText address = settings.findViewById(R.id.edit_server_url);
        // The field opens showing the current server's address.
        assertEquals(server.url(), address.getText().toString());
        address.setText("not an address");
        // Saving "not an address" leaves getBaseUrl unchanged.
        settings.findViewById(R.id.btn_save).performClick();
        assertEquals(server.url(), ServiceGenerator.getBaseUrl());

        // The first server is stopped once the second starts, so the final login can only succeed
        // through the newly saved address; later uses of server refer to the new one.
        BackOfficeServer moved = BackOfficeServer.start(0);
        server.stop();
        server = moved;
        // The trailing slash is stripped before saving, yet getBaseUrl still equals moved.url()
        // with its slash, so saving puts the slash back.
        address.setText(moved.url().replaceAll("/$", ""));
        settings.findViewById(R.id.btn_save).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(moved.url(), ServiceGenerator.getBaseUrl());
        // the login screen the user is back on
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        login(Robolectric.buildActivity(LoginActivity.class, back).setup().get(), "sales@retail.example", "secret");
    }
}
