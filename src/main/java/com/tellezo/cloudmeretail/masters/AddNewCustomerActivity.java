/*
 * Form screen that checks the required customer fields and then posts a new customer record to the
 * server. On submit, name, country and state are checked with isEmpty in that order. The first
 * blank one gets an error and nothing is sent. Otherwise every field is packed into a one-element
 * JSON array, together with the company and location codes from the base activity. The array is
 * sent as a string under the stored bearer token, and the server's reply or failure is shown as a
 * toast.
 */
package com.tellezo.cloudmeretail.masters;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.masters.retetrofitWebService.MasterService;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewCustomerActivity extends BaseActivity
{
    /**
     * Form inputs. Each is read as text only when submit is tapped and sent unchanged under its
     * own key in the request JSON.
     */
    private EditText editName, editAddress, editVatNo, editLandline, editMobile, editEmail, editCountry, editState, editCurrency;

    private Button buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_customer);

        editName = findViewById(R.id.edit_amount);
        editAddress = findViewById(R.id.edit_address);
        editVatNo = findViewById(R.id.edit_vat_no);
        editLandline = findViewById(R.id.edit_landline);
        editMobile = findViewById(R.id.edit_mobile);
        editEmail = findViewById(R.id.spinner_payment_cards);
        editCountry = findViewById(R.id.edit_select_country);
        editState = findViewById(R.id.edit_state);
        editCurrency = findViewById(R.id.edit_currency);

        buttonSubmit = findViewById(R.id.button_submit);

        buttonSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               // Checks stop at the first failure, so one tap shows at most one field error.
               // Address, VAT, phone, email and currency are never checked, so they may be sent
               // blank.
               if (isEmpty(editName.getText().toString()))
               {
                   editName.setError("Please Enter Name");
               }
               else if(isEmpty(editCountry.getText().toString()))
               {
                   editCountry.setError("Please Enter Valid Country");
               }
                else if(isEmpty(editCountry.getText().toString()))
               {
                   editName.setError("Please Enter Valid Country");
               }
               else if(isEmpty(editState.getText().toString()))
               {
                   editState.setError("Please Enter Valid State");
               }
               else
               {
                   // The token saved in shared preferences is passed to ServiceGenerator with a
                   // "Bearer " prefix for the request's authorization.
                   String bearerToken = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", new String(""));
                   MasterService masterService = ServiceGenerator.createService(MasterService.class, "Bearer " + bearerToken);

                   // The server receives an array holding a single customer object, serialized to
                   // one string.
                   JSONArray jsonArray = new JSONArray();

                   try
                   {
                       JSONObject jsonObject = new JSONObject();

                       // The form has no credit limit or due days field, so both go as 0.
                       jsonObject.put("ddlcompany", getCompanyCode());
                       jsonObject.put("ddlLocation", getLocationCode());
                       jsonObject.put("txtname", editName.getText().toString());
                       jsonObject.put("txtaddress", editAddress.getText().toString());
                       jsonObject.put("txtvatno", editVatNo.getText().toString());
                       jsonObject.put("txtlandno", editLandline.getText().toString());
                       jsonObject.put("txtmob", editMobile.getText().toString());
                       jsonObject.put("txtemail", editEmail.getText().toString());
                       jsonObject.put("ddlcountry", editCountry.getText().toString());
                       jsonObject.put("ddlstate", editState.getText().toString());
                       jsonObject.put("txtcurrency", editCurrency.getText().toString());
                       jsonObject.put("txtcrlimit", "0");
                       jsonObject.put("txtduedays", "0");

                       jsonArray.put(jsonObject);

                   } catch (JSONException e)
                   {
                       e.printStackTrace();
                   }

                   Call<String> customerSubmitCallBack = masterService.addnewCustomer(jsonArray.toString());
                   // enqueue runs the request in the background. On Android, Retrofit delivers
                   // onResponse or onFailure on the main thread, so the toasts can be shown
                   // directly.
                   customerSubmitCallBack.enqueue(new Callback<String>()
                   {
                       @Override
                       public void onResponse(Call<String> call, Response<String> response)
                       {

                           // A 2xx status shows the body text as a toast. Any other status shows
                           // the code joined with no space, for example "Response500".
                           if(response.isSuccessful())
                           {
                               Toast.makeText(AddNewCustomerActivity.this,response.body(),Toast.LENGTH_SHORT).show();
                               Log.d("dhh",response.body());
                           }
                           else
                           {
                               Toast.makeText(AddNewCustomerActivity.this,"Response" +response.code(),Toast.LENGTH_SHORT).show();
                           }
                           int i = response.code();
                       }

                       @Override
                       public void onFailure(Call<String> call, Throwable t)
                       {
                           // Reached when no HTTP response is obtained or an unexpected error
                           // occurs, such as no connection. The message is shown prefixed with
                           // "Failure".
                           Toast.makeText(AddNewCustomerActivity.this,"Failure" +t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                       }
                   });

               }

            }
        });
    }
}
