/*
 * Detail screen for one invoice. It reads the invoice number from the launching Intent, binds the
 * total views, shows a progress bar at once, and wires a reprint button. Tapping reprint fetches
 * the full invoice for the stored location code and saves it, with reprint type 0, in the static
 * SharedInvoicesData fields. Only after that does it open RePrinterActivity.
 */
package com.tellezo.cloudmeretail.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.invoice.SharedData.SharedInvoicesData;
import com.tellezo.cloudmeretail.invoice.models.invoice.Invoice;
import com.tellezo.cloudmeretail.invoice.retrofitWebServices.RetrofitRepository;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceDetailActivity extends BaseActivity {

    private final InvoiceDetailActivity activity = this;

    private Button reprint;
    private RecyclerView recyclerCart;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView textGross, textVat, textTaxable, textdiscount, textDateTime;
    ProgressBar progressBar;
    private String invoiceNo;
    LinearLayout linearLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);

        linearLayout=(LinearLayout)findViewById(R.id.linaer_calculation) ;
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        // textDateTime is bound to the date-time view here and again below; the second lookup returns
        // the same view.
        textDateTime = (TextView) findViewById(R.id.text_date_time);
        textGross = (TextView) findViewById(R.id.text_gross);
        textVat = (TextView) findViewById(R.id.text_vat);
        textTaxable = (TextView) findViewById(R.id.text_taxable);
        progressBar=(ProgressBar) findViewById(R.id.progress_bar);
        // The bar is made visible as soon as the screen is created.
        progressBar.setVisibility(View.VISIBLE);
        reprint = (Button) findViewById(R.id.button_reprint);
        textdiscount = (TextView) findViewById(R.id.text_discount);
        textDateTime = (TextView) findViewById(R.id.text_date_time);

        // getStringExtra returns null when INVOICE_NO is absent, and trim then throws
        // NullPointerException, so every launcher must supply it.
        invoiceNo = getIntent().getStringExtra("INVOICE_NO").trim();

        reprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RePrinterActivity reads the invoice from SharedInvoicesData, so fetch it first.
                String locCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "");
                // The location code defaults to an empty string when none is stored; the third
                // argument is sent empty.
                RetrofitRepository.getRetrofitClient().getInvoicesDetail(locCode, invoiceNo, "").enqueue(new Callback<Invoice>() {
                    @Override
                    public void onResponse(Call<Invoice> call, Response<Invoice> response) {
                        // Both checks are needed because a 2xx response can still carry a null
                        // body.
                        if (response.isSuccessful() && response.body() != null) {
                            // These static fields are set before startActivity so they are ready
                            // when the next screen starts; they stay set after this screen closes.
                            SharedInvoicesData.reprintType = 0;
                            SharedInvoicesData.invoice = response.body();
                            // InvoiceDetailActivity.this is required because plain this inside the
                            // callback refers to the Callback object.
                            startActivity(new Intent(InvoiceDetailActivity.this, RePrinterActivity.class));
                        } else {
                            // Nothing is shown to the user; another tap simply sends a new
                            // request.
                            Log.d("CODE", "" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<Invoice> call, Throwable t) {
                        // Network or parse failures are only logged; the screen stays as it is.
                        Log.d("Errer", "" + t.getLocalizedMessage());
                    }
                });
            }
        });



    }


}
