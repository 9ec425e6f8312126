/*
 * Shows a queue number from the "qno" intent extra, both as text and as a 500 by 300 Codabar
 * barcode image, with a back button that closes the screen.
 */
package com.tellezo.cloudmeretail.sales.queue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ViewQueueBarcodeActivity extends AppCompatActivity {
    ImageView imgView;
    Button back;
    private TextView qnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_queue_barcode);

        Intent intent = getIntent();
        // Null when the extra was not set; the text view then shows nothing.
        String qno = intent.getStringExtra("qno");

        qnum = (TextView) findViewById(R.id.qno);
        qnum.setText(qno);
        back = (Button) findViewById(R.id.back);
        imgView = (ImageView) findViewById(R.id.imgbarcode);
        MultiFormatWriter formatter = new MultiFormatWriter();
        try {
            // Codabar accepts only digits and a few symbols; other characters (or no number) make
            // encode throw. That exception is only logged, and the image stays empty.
            BitMatrix bitMatrix = formatter.encode(qno,
                    BarcodeFormat.CODABAR, 500, 300);
            // BarcodeEncoder turns the bit matrix into a Bitmap of the same size, with one pixel
            // per matrix cell.
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bmp = encoder.createBitmap(bitMatrix);
            imgView.setImageBitmap(bmp);

        } catch (WriterException | IllegalArgumentException e) {
            // Only the stack trace is printed; the screen still opens, with the number text and
            // the back button working.
            e.printStackTrace();
        }

        // Registered after the encode attempt, so the back button works whether or not the barcode
        // was drawn.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
