/*
 * Lets a user look up a product's stock either by picking a name in an autocomplete field or by
 * typing a barcode and pressing Enter. At start it fetches the product catalog for the stored
 * location code. A background task flattens the catalog into the shared
 * SharedStockData.allproductsList and fills the autocomplete suggestions. A search matches only
 * against that flattened list, so it finds nothing until the task has finished. A match then
 * fetches that item's stock, lists its per-location prices and publishes the item's locations to
 * SharedStockData.locdetails for other screens.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.NewStockCheckActivity;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockLocationModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;
import com.tellezo.cloudmeretail.stockRequest.adapter.UserLocationAdapter;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockTypeModel;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StockCheckActivity extends AppCompatActivity {
    EditText search_bar ;
    private Button search_btn ;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager linearlayoutManager;
    private TextView moredeetails ;
    private TextView locationDetails;
    TextView itemNamedisp;
    TextView location_head;
    TextView price_head;
    TextView qty_head;
    View view1;
    View view2;
    ArrayList<String> locationdata;
    ProgressBar progressBar ;
    /**
     * Body of the last successful stock response; its price rows feed the list and the location
     * set.
     */
    private StockTypeModel allstock;
    private ArrayAdapter<String> arrayAdapter;
    private ArrayAdapter<MainCategory> adapter;
    List<String> products;
    SalesService service;
    /**
     * Text of the most recent search, taken from whichever field started it.
     */
    String items;
    /**
     * Id of the last product matched by getItemStock; it stays null until the first match and
     * keeps its value after a later failed search.
     */
    String itemID=null;
    /**
     * Barcode of the last matched product, passed on to the location screen.
     */
    String itemBarcode;
    private AutoCompleteTextView itemName;
    /**
     * Set by getItemStock while it scans, and decides whether a stock request is sent.
     */
    boolean found=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_check);
        search_bar= (EditText)findViewById(R.id.searchcode);
        itemName=(AutoCompleteTextView)findViewById(R.id.searchview);
        moredeetails = (TextView)findViewById(R.id.moreDet);
        locationDetails = (TextView)findViewById(R.id.locationDet);
        itemNamedisp = (TextView)findViewById(R.id.item_name);
        progressBar=(ProgressBar)findViewById(R.id.progressbar_stock);
        progressBar.setVisibility(View.GONE);
        recyclerView=findViewById(R.id.stockrecycler);
        location_head=findViewById(R.id.textView25);
        price_head=findViewById(R.id.textView27);
        qty_head=findViewById(R.id.pricehead);
        view1=findViewById(R.id.view18);
        view2=findViewById(R.id.view16);
        // Every SalesService call made by this screen carries the stored token as a "Bearer"
        // authorization header.
        String token = SharedPreferenceSingleTon.getInstance().
                getValue("TOKEN", "");
        service = ServiceGeneratorGSon.
                createService(SalesService.class, "Bearer " + token);
        // The catalog loads asynchronously, so autocomplete suggestions and search matches become
        // available only once its callback and background task complete.
        getProductCategory();

        search_btn = (Button)findViewById(R.id.search);
        moredeetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemID.isEmpty()) {
                    Toast.makeText(StockCheckActivity.this, "Please choose a product", Toast.LENGTH_SHORT).show();
                }
                // Sends the id and displayed name of the last matched product, not the text
                // currently in the search fields.
                Intent intent=new Intent(StockCheckActivity.this,StockItemDescriptionActivity.class);
                intent.putExtra("item_code",itemID);
                intent.putExtra("item_name",itemNamedisp.getText().toString());
                startActivity(intent);
            }
        });
        locationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StockCheckActivity.this, NewStockCheckActivity.class);
                // itemBarcode comes from the last successful match and is null if no search has
                // matched yet.
                intent.putExtra("barcode", itemBarcode);
                startActivity(intent);
            }
        });
        search_bar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Only the key-down of Enter triggers a lookup, so one press gives one search
                // rather than two; returning false lets the field go on handling keys itself.
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_ENTER)) {

                    if (search_bar.getText().toString().isEmpty()){
                        Toast.makeText(StockCheckActivity.this, "Please fill the field", Toast.LENGTH_SHORT).show();
                    }else {
                        items=search_bar.getText().toString();
                        progressBar.setVisibility(View.VISIBLE);
                        getItemStock(items);

                    }

                }
                return false;
            }
        });


        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The button searches the autocomplete name field; the barcode field is
                    // searched only through its Enter key.
                    items = itemName.getText().toString();
                    if (items.isEmpty()) {
                        Toast.makeText(StockCheckActivity.this, "Please fill the field", Toast.LENGTH_SHORT).show();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        getItemStock(items);
                    }
            }
        });

    }
    /**
     * Scans the flattened product list for an exact, case-sensitive match on either name or
     * barcode, stores the match's id, barcode and name, then requests that item's stock. The loop
     * does not stop at the first hit, so when several entries match the last one wins: with two
     * entries both named "Milk", the second entry's id is used.
     */
    private void getItemStock(final String searchItem) {
        // Reset before each scan so a match from an earlier search does not trigger a new request.
        found=false;
        for (int i = 0; i < SharedStockData.allproductsList.size(); i++) {
            if (SharedStockData.allproductsList.get(i).getName().equals(searchItem) ||
                    SharedStockData.allproductsList.get(i).getBarcode().equals(searchItem)) {
                itemID = SharedStockData.allproductsList.get(i).getId();
                itemBarcode = SharedStockData.allproductsList.get(i).getBarcode();
                itemNamedisp.setText(SharedStockData.allproductsList.get(i).getName());
                Log.d("myitemid", itemID);
                found=true;

            }
        }

        if (found) {
            // Retrofit delivers these callbacks on the Android main thread, so the views can be
            // changed directly here.
            service.getAllStock(itemID).enqueue(new retrofit2.Callback<StockTypeModel>() {
                @Override
                public void onResponse(Call<StockTypeModel> call, Response<StockTypeModel> response) {
                    if (response.isSuccessful()) {
                        allstock = response.body();
                        progressBar.setVisibility(View.GONE);
                        // The result views are revealed only after a successful response.
                        itemNamedisp.setVisibility(View.VISIBLE);
                        location_head.setVisibility(View.VISIBLE);
                        price_head.setVisibility(View.VISIBLE);
                        qty_head.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        moredeetails.setVisibility(View.VISIBLE);
                        locationDetails.setVisibility(View.VISIBLE);
                        ArrayList<StockPriceModel> stockPriceDetails=new ArrayList<>();
                        List<StockPriceModel> price=allstock.getPrices();
                        ArrayList<StockLocationModel> loc=new ArrayList<>();
                        // Collects the location of each price row, keeping the rows' order.
                        for (StockPriceModel p:price){
                            loc.add(p.getLocation());
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(StockCheckActivity.this));
                        // The list shows the price rows themselves; the collected locations are
                        // used only for the shared data below.
                        recyclerView.setAdapter(new UserLocationAdapter(StockCheckActivity.this, price));
                        StockLocationModel alllocation=new StockLocationModel();
                        alllocation.setLocationName("all");
                        alllocation.setLOCCODE("0");
                        // Inserting at index loc.size() appends a pseudo-location named "all" with
                        // code "0" after the real ones: with three price rows the list holds four
                        // entries and "all" is at index 3.
                        loc.add(loc.size(),alllocation);
                        // Replaces the shared location list that other stock screens read.
                        SharedStockData.locdetails=loc;
                    } else {
                        Log.d("err123",response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(Call<StockTypeModel> call, Throwable t) {
                    Log.d("fail12",t.toString());
                }
            });

        } else {
            // No product matched, so no request is sent and the progress bar is hidden here.
            Toast.makeText(StockCheckActivity.this, "no such product", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the main categories for the location code saved in preferences, falling back to an
     * empty string, and hands a successful body to the background task.
     */
    private void getProductCategory() {
        service.getMainCategory(SharedPreferenceSingleTon.
                getInstance().
                getValue(getResources().getString(R.string.LOCATION_CODE), "")).enqueue(new retrofit2.Callback<List<MainCategory>>() {
            @Override
            public void onResponse(Call<List<MainCategory>> call, Response<List<MainCategory>> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG",response.body().toString());
                    new CovertProductListTask().execute(((ArrayList<MainCategory>) response.body()));

                } else {
                    Toast.makeText(StockCheckActivity.this, "Something went wrong .Status :" + response.code(), Toast.LENGTH_SHORT).show();
                    int statusCode = response.code();
                }
            }

            @Override
            public void onFailure(Call<List<MainCategory>> call, Throwable t) {
                if (t != null) {
                    Log.e("FAILURE", "FAILURE" + t.getLocalizedMessage());
                }
            }
        });

    }

    /**
     * Flattens categories into one product list off the UI thread in doInBackground, then builds
     * the autocomplete adapter in onPostExecute on the UI thread.
     */
    class CovertProductListTask extends AsyncTask<ArrayList<MainCategory>, Void, Boolean> {
        @Override
        protected Boolean doInBackground(ArrayList<MainCategory>... params) {
            Log.d("ONPOST", "ONDO");
            // Keeps the raw category list in shared data alongside the flattened one.
            SharedStockData.stockProductByCategory = params[0];
            ArrayList<CartedProduct> allproductsList = new ArrayList<>();
            for (MainCategory category : params[0]) {

                for (Subproduct subproduct : category.getSubproducts()) {
                    CartedProduct cartedProduct = new CartedProduct();
                    // Every product gets parent id "0"; the item code becomes its id and the item
                    // description becomes the name that searches compare against.
                    cartedProduct.setParentId("0");
                    cartedProduct.setId(subproduct.getItemCode());
                    cartedProduct.setName(subproduct.getItemDescription());
                    cartedProduct.setBarcode(subproduct.getItemBarcode());
                    cartedProduct.setImageUrl(subproduct.getRestImage());
                    allproductsList.add(cartedProduct);
                }

            }
            // Replaces the shared list as a whole rather than adding to it, so reloading the
            // catalog does not create duplicates.
            SharedStockData.allproductsList = allproductsList;
            // Names are collected in the same order as the shared list, one per product,
            // duplicates included.
            products = new ArrayList<>();
            for (CartedProduct aproduct : SharedStockData.allproductsList) {
                products.add(aproduct.getName());
            }

            // The result is unused; onPostExecute ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            arrayAdapter = new ArrayAdapter<String>(StockCheckActivity.this, R.layout.searchview_layout, R.id.textViewName, products);
            // A threshold of 1 shows suggestions as soon as one character is typed.
            itemName.setThreshold(1);
            itemName.setAdapter(arrayAdapter);
        }
    }
}
