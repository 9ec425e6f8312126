/*
 * Builds a plain-text receipt for one held queue entry and shows it in a TextView. The entry is
 * chosen by the "position" intent extra, used as an index into SharedData.holddetalis, the list
 * ViewQueueBusters fills from the server. That list must be loaded and still hold that index when
 * this screen opens. A header, one block per item and the invoice totals are joined into one
 * string with fixed-width String.format columns.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.queue.models.ItemCollectionModel;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.StringAlignUtils;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.Locale;

public class QueueDetailActivity extends BaseActivity {
    private TextView textBill;
    Button back;
    /**
     * Index into SharedData.holddetalis; it is 0 when the extra is missing.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_detail);

        textBill = (TextView) findViewById(R.id.textBill);
        back = (Button) findViewById(R.id.buttonBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);

        setBill();
    }

    private void setBill() {
        SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.COMPANY_CODE), "").trim();
        SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.LOCATION_CODE), "").trim();
        String deviceCode = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.DEVICE_CODE), "").trim();
        SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim();
        int i = SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.SALES_ID), Integer.valueOf(0)) - 1;
        String invoiceNo = deviceCode + String.valueOf(i);
        String customerName;
        // A held entry without a customer record is named as a cash sale.
        if (SharedData.holddetalis.get(position).getItemCustomer() == null) {
            customerName = "Cash Customer";
        } else {
            customerName = SharedData.holddetalis.get(position).getItemCustomer().getCustName();
        }

        String invoiceGross = String.valueOf(SharedData.holddetalis.get(position).getInvoiceGross());
        String discount = String.valueOf(SharedData.holddetalis.get(position).getInvoiceDiscount());
        String invoiceVat = String.valueOf(SharedData.holddetalis.get(position).getInvoiceVat());
        String invoiceNett = String.valueOf(SharedData.holddetalis.get(position).getInvoiceNett());

        invoiceNo = String.valueOf(SharedData.holddetalis.get(position).getInvoiceNo());


        new StringAlignUtils(50, StringAlignUtils.Alignment.CENTER);

        // Each row format left-aligns its first column in 10 characters and right-aligns the other
        // three in 10, 11 and 10, so the header words sit above the item values.
        String bill = "QueueBuster Details" +
                String.format("%1$-10s %2$10s %3$11s %4$10s", "  Queue No  : ", String.valueOf(invoiceNo), "", "");
        bill += "\n" + String.format("%1$-10s %2$10s %3$11s %4$10s", "Name     : ", customerName, "Date  : ", Date());
        bill += "\n----------------------------------------\n";
        bill = bill + String.format("%1$-10s %2$10s %3$11s %4$10s", "Item", "Qty", "Rate", "Total");

        bill += "\n";

        // Each item prints its description on one line and then quantity, unit price, line total
        // before VAT and line total with VAT. For quantity 2, unit price 10 and item VAT 1.5, the
        // line total is 20 and the total with VAT is 20 + 1.5 × 2 = 23.
        for (ItemCollectionModel item : SharedData.holddetalis.get(position).getItemCollectionDetail()) {


            String itemName = item.getItemDescription();
            String qty = item.getQuantity().toString();
            String price = roundTwoDecimals(item.getUnitPrice().toString()) + " ";
            double unitPrice = Double.valueOf(item.getUnitPrice());
            unitPrice = unitPrice * Double.valueOf(item.getQuantity());
            double vatOneItem = item.getItemVat();
            // getItemVat is multiplied by the quantity here, so it is treated as the VAT for one
            // unit.
            double totalwithVat = unitPrice + (vatOneItem * item.getQuantity());
            String total = roundTwoDecimals(unitPrice);
            String totalwithVat_string = roundTwoDecimals(totalwithVat);

            bill += "\n " + String.format("%1$10s", itemName) + "\n" +
                    "      " + String.format("%1$-10s %2$10s %3$11s %4$10s", qty, price, total, totalwithVat_string) + "\n";
        }
        // The footer figures come straight from the held entry's invoice fields, not from adding
        // up the item lines above, so they show whatever values the entry holds.
        bill += "--------------------------------------------------------\n" +
                String.format(Locale.getDefault(), "%1$-10s %2$30s", "Gross:", invoiceGross) + "\n" +
                String.format(Locale.getDefault(), "%1$-10s %2$30s", "Discount:", discount) + "\n" +
                String.format(Locale.getDefault(), "%1$-10s %2$30s", "Vat:", invoiceVat) + "\n" +
                String.format(Locale.getDefault(), "%1$-10s %2$30s", "Total:", invoiceNett) + "\n";

        textBill.setText(bill);

    }
}
