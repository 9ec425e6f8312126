/*
 * Login screen that posts the entered email and password to the login web service and, on success,
 * saves the session and company fields in the shared-preference singleton before opening the home
 * screen. Which login call is made depends on whether a device code is already stored. The first
 * call also sends the Android ID, then saves the returned device code and the next sales number.
 * The second call sends only the credentials and leaves those two values as they were. Both paths
 * replace the task stack so Back cannot return to this screen.
 */
package com.tellezo.cloudmeretail.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.retrofitWebService.LoginService;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.main.SettingsActivity;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "RESPONSE";
    private Button mLogin;
    private EditText mUserName,mPassword;
    private TextView mWarning;
    private ProgressBar progressBar;
    private ImageView settings;
    private void forceCrash() {
        int i = 32/0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mUserName = findViewById(R.id.edit_username);
        mPassword = findViewById(R.id.edit_password);
        mWarning = findViewById(R.id.text_warning);
        settings=findViewById(R.id.settings);
        mLogin = findViewById(R.id.btn_login);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);


        // One service instance is created per onCreate, and both click-handler branches below
        // reuse it.
        LoginService service = ServiceGenerator.createService(LoginService.class);

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,SettingsActivity.class));
            }
        });

        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The spinner is shown before the request and hidden again in the callbacks; the
                // hide calls on each path decide whether it stays visible.
                progressBar.setVisibility(View.VISIBLE);

                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("email", mUserName.getText().toString());
                        jsonObject.put("password", mPassword.getText().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    // Read on every click, but only the first-login branch sends it to the server.
                    String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    Log.d("Android", "Android ID : " + android_id);

                    // An empty stored DEVICE_CODE (the default "" when the key was never saved)
                    // marks this device as not yet registered. Only a successful login on this
                    // branch saves a device code, so later logins take the else branch.
                    if(SharedPreferenceSingleTon.getInstance().getValue(getResources().getString(R.string.DEVICE_CODE),"").equals("")) {
                        // Retrofit runs the request in the background and, on Android, delivers
                        // onResponse and onFailure on the main thread, so these callbacks can
                        // update views directly.
                        service.login(jsonObject.toString(), android_id).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    progressBar.setVisibility(View.GONE);
                                    try {

                                        // Everything saved below comes from the nested "success"
                                        // object. A missing key throws JSONException, which is
                                        // caught below and skips both the rest of the saves and
                                        // the navigation.
                                        JSONObject success = new JSONObject(response.body()).getJSONObject("success");
                                        // Parsed before any save, so a non-numeric value saves
                                        // nothing and does not navigate. The NumberFormatException
                                        // is caught below.
                                        Integer lst_invoice = Integer.parseInt(success.getString("last_invoice_no"));

                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.TOKEN), success.getString("token"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.USER_ID), success.getString("user_id"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.COMPANY_CODE), success.getString("company_code"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.LOCATION_CODE), success.getString("location_code"));
                                        // The device code is saved only on this branch, which
                                        // makes the check above false for every later login.
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.DEVICE_CODE), success.getString("device_code"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.USER_NAME), success.getString("username"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.SALES_PERSON_NAME), success.getString("sale_person_name"));
                                        // These company fields are saved under literal keys rather
                                        // than string resources; any screen that reads them must
                                        // use the same spelling.
                                        SharedPreferenceSingleTon.getInstance().save("COMPANY_NAME",success.getJSONObject("company_details").getString("Company_name"));
                                        SharedPreferenceSingleTon.getInstance().save("TEL_NO",success.getJSONObject("company_details").getString("Tel_no"));
                                        SharedPreferenceSingleTon.getInstance().save("EMAIL_ID",success.getJSONObject("company_details").getString("Email"));
                                        SharedPreferenceSingleTon.getInstance().save("COMPAMY_ADDR",success.getJSONObject("company_details").getString("com_address"));
                                        SharedPreferenceSingleTon.getInstance().save("TRN_NO",success.getJSONObject("company_details").getString("trn_no"));
                                        Log.d("LOC",success.getString("location_code"));

                                        // The stored value is the next number to use, one past the
                                        // last invoice: a last_invoice_no of "41" stores 42 as
                                        // SALES_ID.
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.SALES_ID), lst_invoice + 1);


                                        Intent homeIntent = new Intent(LoginActivity.this, HomeNewActivity.class);
                                        // NEW_TASK with CLEAR_TASK starts the home screen in a
                                        // fresh task and drops everything beneath it.
                                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(homeIntent);
                                        // Also finishes this activity and any below it with the
                                        // same affinity, so none of them stays in the back stack.
                                        ActivityCompat.finishAffinity(LoginActivity.this);

                                    } catch (JSONException | NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The spinner is hidden for every error status, but only 401
                                    // shows a message; other codes fail without any text.
                                    int statusCode = response.code();
                                    progressBar.setVisibility(View.GONE);
                                    if (statusCode == 401) {
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(LoginActivity.this, "UserName or  Password Incorrect", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                // Network or conversion failures land here, and the throwable's
                                // own message is shown as the toast.
                                Toast.makeText(LoginActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);

                            }
                        });
                    }
                    else {
                        // Known-device path: only the credentials are sent, and the stored
                        // DEVICE_CODE and SALES_ID are not changed.
                        service.login(jsonObject.toString()).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    try {

                                        // This branch does not hide the spinner on success,
                                        // because the activity is finished right after navigating.
                                        // On a JSONException the spinner stays visible.
                                        JSONObject success = new JSONObject(response.body()).getJSONObject("success");
                                        String com_code = success.getString("company_code");

                                        Log.d("DEVICE",success.getString("device_code"));

                                        // Same fields as the first-login branch, minus the device
                                        // code and the sales number.
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.TOKEN), success.getString("token"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.USER_ID), success.getString("user_id"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.COMPANY_CODE), success.getString("company_code"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.LOCATION_CODE), success.getString("location_code"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.USER_NAME), success.getString("username"));
                                        SharedPreferenceSingleTon.getInstance().save(getString(R.string.SALES_PERSON_NAME), success.getString("sale_person_name"));
                                        SharedPreferenceSingleTon.getInstance().save("COMPANY_NAME",success.getJSONObject("company_details").getString("Company_name"));
                                        SharedPreferenceSingleTon.getInstance().save("TEL_NO",success.getJSONObject("company_details").getString("Tel_no"));
                                        SharedPreferenceSingleTon.getInstance().save("EMAIL_ID",success.getJSONObject("company_details").getString("Email"));
                                        SharedPreferenceSingleTon.getInstance().save("COMPAMY_ADDR",success.getJSONObject("company_details").getString("com_address"));
                                        SharedPreferenceSingleTon.getInstance().save("TRN_NO",success.getJSONObject("company_details").getString("trn_no"));



                                        // Same navigation as the first-login branch, which clears
                                        // the back stack.
                                        Intent homeIntent = new Intent(LoginActivity.this, HomeNewActivity.class);
                                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(homeIntent);
                                        ActivityCompat.finishAffinity(LoginActivity.this);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A 401 shows the same credentials message as the first-login
                                    // branch; other codes only hide the spinner.
                                    int statusCode = response.code();
                                    progressBar.setVisibility(View.GONE);
                                    if (statusCode == 401)
                                        Toast.makeText(LoginActivity.this, "UserName or  Password Incorrect", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                Toast.makeText(LoginActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);

                            }
                        });
                    }

                }




        });
    }
}
