/*
 * Shows the number stored in SharedData.qno as text and as a CODABAR barcode image, with a button
 * that returns to HomeNewActivity.
 */
package com.tellezo.cloudmeretail.sales;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ViewBarcodeActivity extends AppCompatActivity {

    String barcode;
    private TextView text;
    private Button print;
    private ImageView imgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_barcode);

        // Read once on creation; a later change to qno does not update this screen.
        barcode = SharedData.qno;
        text = findViewById(R.id.quebuster);
        text.setText(barcode);
        print = findViewById(R.id.print);
        imgView = findViewById(R.id.barcodeView);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes at 500 by 300 pixels. If the text cannot be written as CODABAR, the
            // exception is printed below and the image stays empty while the text still shows.
            BitMatrix bitMatrix = multiFormatWriter.encode(barcode, BarcodeFormat.CODABAR, 500,300);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            imgView.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HomeNewActivity and finishes this one, so it drops out of the back stack;
                // with back presses ignored, this button is how the user leaves the screen.
                startActivity(new Intent(ViewBarcodeActivity.this, HomeNewActivity.class));
                finish();
            }
        });
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }
}
