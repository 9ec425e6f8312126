/*
 * Shows the server address that ServiceGenerator currently reports and lets the user replace it.
 * Before saving, the address is trimmed and checked with OkHttp's HttpUrl.parse, which returns
 * null for text it cannot read as an http or https URL. A valid address is stored under
 * ServiceGenerator.BASE_URL, and then the login screen is reopened.
 */
package com.tellezo.cloudmeretail.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.LoginActivity;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import okhttp3.HttpUrl;

/**
 * Sets the back-office server address that every service is created with.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final EditText serverUrl = findViewById(R.id.edit_server_url);
        Button save = findViewById(R.id.btn_save);
        serverUrl.setText(ServiceGenerator.getBaseUrl());

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first stops stray spaces from failing the parse.
                String url = serverUrl.getText().toString().trim();
                if (HttpUrl.parse(url) == null) {
                    serverUrl.setError("Enter an address such as http://127.0.0.1:8080/");
                    return;
                }
                SharedPreferenceSingleTon.getInstance().save(ServiceGenerator.BASE_URL, url);
                Toast.makeText(SettingsActivity.this, "Saved", Toast.LENGTH_SHORT).show();
                // the login screen creates its service once, so a fresh one replaces it
                startActivity(new Intent(SettingsActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing keeps this screen out of the back stack once the login screen has
                // reopened.
                finish();
            }
        });
    }
}
