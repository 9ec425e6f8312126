/*
 * Shows where one item is stocked and lets the user narrow the list by colour, size and location.
 * onCreate reads the item code and name from the launching Intent and builds an authenticated
 * SalesService from the stored token. It then starts two asynchronous requests: one loads the
 * colour and size options into their spinners, and the other fetches the item's stock rows with
 * empty filter codes. The location spinner is filled at once from SharedStockData.locdetails. Each
 * spinner listener copies the chosen code into a field, and the submit button sends those three
 * codes through getListData, which replaces the list's adapter.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.adapter.ColorSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.LocationListViewAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.LocationSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.adapter.SizeSpinnerAdapter;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.ColorSizeData;
import com.tellezo.cloudmeretail.stockRequest.model.LocMaster;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockLocationModel;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.FilterModel;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockItemDescriptionActivity extends AppCompatActivity {
    private TextView itemName;
    SalesService service;
    /**
     * Current filter codes. The spinner listeners overwrite them and the submit button reads them,
     * so a query always uses whatever was picked last.
     */
    String item_code,loccode,sizecode,colorcode;
    Spinner colorSP;
    Spinner sizeSP;
    Spinner locSP;
    ExpandableListView expandableListView;
    /**
     * After loading, these lists hold the server's entries plus one appended "all" entry, so a
     * spinner position indexes straight into them.
     */
    List<ColorMaster> colorMasters;
    List<SizeMaster> sizeMasters;
    List<String> locdetails;
    List<String> sizes;
    List<String> colors;
    ArrayList<String> locations;
    /**
     * Set only when the colour/size request succeeds. On a fresh activity it is still null in
     * onCreate, so that request is made every time the screen is created.
     */
    ColorSizeData colorSizeData = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_stock_item_description);


        itemName = findViewById(R.id.itemName);
        colorSP = findViewById(R.id.edt_clr);
        sizeSP = findViewById(R.id.size_spinner);
        locSP = findViewById(R.id.loc_spinner);
        expandableListView = findViewById(R.id.myList);

        Intent intent = getIntent();
        Button button = findViewById(R.id.submit);
        item_code = intent.getStringExtra("item_code");
        String item_name = intent.getStringExtra("item_name");
        itemName.setText(item_name);
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        // Every call made through this service carries the stored token as a Bearer credential.
        service = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token);


        // Both requests are enqueued back to back and run concurrently, so their callbacks may
        // arrive in either order.
        if (colorSizeData == null)
            getcolor_sizeData(item_code);

        // The first stock query goes out with empty codes, before any spinner has reported a
        // selection. Once the spinners settle, their listeners replace these values.
        loccode = "";
        sizecode = "";
        colorcode = "";
        getListData(item_code, "","","");


        // The location list comes from SharedStockData and must already be filled before this
        // screen opens. If it is empty, the selection index below becomes -1.
        // The spinner adapter shows LocMaster names, so each location is handed on as one.
        List<LocMaster> locMasters = new ArrayList<>();
        for (StockLocationModel details : SharedStockData.locdetails) {
            LocMaster locMaster = new LocMaster();
            locMaster.setId(details.getLOCCODE());
            locMaster.setName(details.getLocationName());
            locMasters.add(locMaster);
        }
        LocationSpinnerAdapter locationSpinnerAdapter = new LocationSpinnerAdapter(this,R.layout.spinner_layout ,R.id.itemView,locMasters);
        locSP.setAdapter(locationSpinnerAdapter);
        // Preselects the last location. The spinner then reports that position to its listener,
        // which stores its code in loccode.
        locSP.setSelection(SharedStockData.locdetails.size() - 1);


        colorSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The colour adapter was built from colorMasters itself, so position i is the same
                // entry. Picking the appended "all" entry sets colorcode to "0".
                colorcode = colorMasters.get( i ).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sizeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with colours, i indexes sizeMasters directly, and the "All" entry yields "0".
                sizecode = sizeMasters.get( i ).getId();
                Log.d("name",sizeMasters.get(i).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        locSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // locMasters was built from locdetails in the same order, so position i picks the
                // matching location's code.
                loccode = SharedStockData.locdetails.get(i).getLOCCODE();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns the query with the codes held at the moment of the click.
                getListData(item_code,loccode,sizecode,colorcode);
            }
        });

    }

    /**
     * Fetches the item's stock rows for the given codes and shows them in the expandable list.
     * Each successful non-empty reply gets a new adapter. An empty reply only shows "No Items" and
     * leaves the previous list on screen. A non-2xx reply shows a generic toast, and a network
     * failure is only logged.
     */
    private void getListData(String item_code, String loccode, String sizecode, String colorcode) {
        service.getVarientedata(item_code,loccode, sizecode, colorcode ).enqueue(new Callback<List<FilterModel>>() {
            @Override
            public void onResponse(Call<List<FilterModel>> call, Response<List<FilterModel>> response) {
                Log.d("resp",String.valueOf(response.body()));
                if (response.isSuccessful()){
                    if (response.body().isEmpty()) {
                        Toast.makeText(StockItemDescriptionActivity.this, "No Items", Toast.LENGTH_SHORT).show();
                    }else{
                        List<FilterModel> phyStockList = response.body();
                        LocationListViewAdapter adapter = new LocationListViewAdapter(StockItemDescriptionActivity.this,phyStockList);
                        expandableListView.setAdapter( adapter );
                    }

                }else{
                    Toast.makeText(StockItemDescriptionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<FilterModel>> call, Throwable t) {
                Log.d("failo",t.toString());

            }
        });
    }

    /**
     * Loads the item's colour and size options, appends an "all" choice with id "0" to each list,
     * then fills and preselects both spinners. A failed reply or network error leaves the spinners
     * empty and both lists null.
     */
    private void getcolor_sizeData(String item_code) {
        service.getColorSizedata(item_code).enqueue(new Callback<ColorSizeData>() {
            @Override
            public void onResponse(Call<ColorSizeData> call, Response<ColorSizeData> response) {
                if (response.isSuccessful()) {
                    Log.d("response", response.body().toString());
                    colorSizeData = response.body();
                    // an extra "all" entry with id "0" is appended and selected by default
                    colorMasters = colorSizeData.getColourMaster();
                    // col_in is the index the new entry will take. With 3 colours from the server,
                    // "all" lands at index 3 and position 3 is selected below.
                    int col_in = colorMasters.size();
                    ColorMaster colorItem = new ColorMaster();
                    colorItem.setColorName("all");
                    colorItem.setId("0");
                    colorMasters.add(col_in,colorItem);
                    sizeMasters = colorSizeData.getSizeMaster();
                    // Same scheme as colours: the size count is both the insert index of "All" and
                    // the position preselected later.
                    int sz_in = sizeMasters.size();
                    SizeMaster size = new SizeMaster();
                    size.setName("All");
                    size.setId("0");

                    sizeMasters.add(sz_in,size);

                    ColorSpinnerAdapter colorSpinnerAdapter = new  ColorSpinnerAdapter(StockItemDescriptionActivity.this,R.layout.spinner_layout,R.id.itemView,colorMasters);
                    colorSP.setAdapter( colorSpinnerAdapter );
                    colorSP.setSelection(col_in);

                    SizeSpinnerAdapter sizeSpinnerAdapter = new SizeSpinnerAdapter(StockItemDescriptionActivity.this,R.layout.spinner_layout,R.id.itemView,sizeMasters);

                    sizeSP.setAdapter(sizeSpinnerAdapter);
                    sizeSP.setSelection(sz_in);

                }
            }

            @Override
            public void onFailure(Call<ColorSizeData> call, Throwable t) {
                Log.d("error", t.toString());
            }
        });
    }
}
