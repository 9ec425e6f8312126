/*
 * Builds the list of devices and the list of row texts in the same order, so a tapped row's
 * position indexes its device directly. The adapter only holds the display strings. The click
 * handler goes back to the captured device list to read the address. It then reports RESULT_OK
 * before finishing.
 */
package com.tellezo.cloudmeretail.sales;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices; picking one saves its address as the printer under
 * PRINTER_ID and returns to the print screen.
 */
public class DeviceListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        ListView pairedDevices = findViewById(R.id.paired_devices);

        // The bonded set has no index, so it is copied into a list the click handler can read by
        // position; it is final because the anonymous listener captures it.
        final List<BluetoothDevice> devices = new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            // Each row shows the name above the address; this loop keeps the order of devices,
            // which the position lookup relies on.
            names.add(device.getName() + "\n" + device.getAddress());
        }
        pairedDevices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        pairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The address is what gets stored; a caller that sees RESULT_OK can read it back
                // under the PRINTER_ID key.
                SharedPreferenceSingleTon.getInstance().save(getString(R.string.PRINTER_ID), devices.get(position).getAddress());
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
