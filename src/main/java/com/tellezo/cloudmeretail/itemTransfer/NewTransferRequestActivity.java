/*
 * Collects the items of a stock transfer in the shared SharedData.copyTrasferItems list, adding a
 * unit when a listed code is entered and fetching the item from the location's stock when it is
 * new. The cart is redrawn by displayItems after every change, which also hides the Request button
 * while the list is empty. Locations are fetched once into SharedStockData for the sheet, and
 * transferrequest turns the list into the JSON the server expects; only a success status empties
 * the list and returns home.
 */
package com.tellezo.cloudmeretail.itemTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.itemTransfer.adapter.TrasnferCartAdapter;
import com.tellezo.cloudmeretail.itemTransfer.models.LocationData;
import com.tellezo.cloudmeretail.main.HomeNewActivity;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.fragment.OnPaymentFragmentInteractionListener;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.queue.QueueModel;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.stockRequest.sharedData.SharedStockData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGenerator;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the list of items to transfer from typed or scanned barcodes, then TransferSheet picks the
 * date and the target location and the request is posted to transfer/send_request.
 */
public class NewTransferRequestActivity extends BaseActivity implements OnPaymentFragmentInteractionListener, CartAdjustFragment.OnCartAdjustFragmentInteractionListener {
    private EditText barcode;
    private RecyclerView recyclerCart;
    private Button request;
    private TrasnferCartAdapter adapter;
    /**
     * Built once in onCreate with the stored token and used for the location, item and transfer
     * calls.
     */
    SalesService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);
        barcode = (EditText) findViewById(R.id.edit_barcode);
        recyclerCart = (RecyclerView) findViewById(R.id.recycler_cart_items);
        request = (Button) findViewById(R.id.btn_req_stock);
        // The layout's button is relabelled for a transfer.
        request.setText("Request");

        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        service = ServiceGenerator.createService(SalesService.class, "Bearer " + token);
        // Fetched at start so the list is usually ready before the sheet opens; if the call fails
        // the sheet sees whatever SharedStockData already held.
        getAllLocations();

        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferSheet.newInstance("", "").show(getSupportFragmentManager(), "transfer_sheet");
            }
        });

        barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press adds one unit instead
                // of two.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    String code = barcode.getText().toString().trim();
                    boolean found = false;
                    // a code already listed gets one more unit; a new one is looked up
                    for (CopyQueModel item : SharedData.copyTrasferItems) {
                        // Every row whose barcode or item code matches gets the unit, since the
                        // loop does not stop at the first match.
                        if (item.getItemBarcode().equals(code) || item.getItemCode().equals(code)) {
                            item.setQty(item.getQty() + 1);
                            found = true;
                        }
                    }
                    if (found) {
                        displayItems();
                    } else {
                        getItemStock(code);
                    }
                    // The field is cleared straight away, even while a lookup may still be in
                    // flight, so the next scan can start.
                    barcode.setText("");
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        // Draws any items already in the shared list and sets the button's visibility to match.
        displayItems();
    }

    /**
     * Fills SharedStockData.allLocations, the list the sheet's location spinner shows.
     */
    private void getAllLocations() {
        service.getAllLocations(getCompanyCode()).enqueue(new Callback<List<LocationData>>() {
            @Override
            public void onResponse(Call<List<LocationData>> call, Response<List<LocationData>> response) {
                if (response.isSuccessful()) {
                    // Only a successful response replaces the list; failures just log.
                    SharedStockData.allLocations = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<LocationData>> call, Throwable t) {
                Log.d("Fail", t.toString());
            }
        });
    }

    private void getItemStock(String code) {
        service.getItemsQueue(getLocationCode(), code).enqueue(new Callback<List<QueueModel>>() {
            @Override
            public void onResponse(Call<List<QueueModel>> call, Response<List<QueueModel>> response) {
                if (response.isSuccessful()) {
                    // An empty result only shows a toast; nothing is added and the cart is still
                    // redrawn.
                    if (response.body().size() == 0) {
                        Toast.makeText(NewTransferRequestActivity.this, "No such item", Toast.LENGTH_SHORT).show();
                    }
                    // Each returned row becomes its own cart line with quantity 1; the result's
                    // value field is stored as the item code, which the Enter handler later
                    // matches against.
                    for (QueueModel model : response.body()) {
                        CopyQueModel item = new CopyQueModel();
                        item.setItemname(model.getItemname());
                        item.setEnarName(model.getEnarName());
                        item.setItemBarcode(model.getItemBarcode());
                        item.setItemCode(model.getValue());
                        item.setItemWac(model.getItemWac());
                        item.setPrice(model.getPrice());
                        item.setQty(1);
                        SharedData.copyTrasferItems.add(item);
                    }
                    displayItems();
                } else {
                    Toast.makeText(NewTransferRequestActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<QueueModel>> call, Throwable t) {
                Log.d("Fail", t.toString());
            }
        });
    }

    /**
     * Rebuilds the layout manager and adapter over the shared list each time, so any change to the
     * list, wherever made, shows after this call.
     */
    private void displayItems() {
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrasnferCartAdapter(this, SharedData.copyTrasferItems, true);
        recyclerCart.setAdapter(adapter);
        // Hiding the button while the list is empty keeps the sheet from being opened with nothing
        // to send.
        request.setVisibility(SharedData.copyTrasferItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts {"transfer_request":[{header, "transferdetail":[lines]}]} from this location to the
     * chosen one, in the form the accept screen posts its transfer.
     */
    @Override
    public void transferrequest(String date, String locCode) {
        // Example: two cart lines give one header object whose transferdetail array has two
        // entries, each with the item's code, barcode, description, quantity and wac.
        JSONObject data = new JSONObject();
        try {
            JSONObject head = new JSONObject();
            head.put("company_id", getCompanyCode());
            head.put("created_user", SharedPreferenceSingleTon.getInstance().getValue(getString(R.string.USER_ID), "").trim());
            head.put("date", date);
            head.put("from_location", getLocationCode());
            head.put("to_location", locCode);
            // The request is always sent as type out, from this location to locCode.
            head.put("type", "out");
            JSONArray lines = new JSONArray();
            for (CopyQueModel item : SharedData.copyTrasferItems) {
                JSONObject line = new JSONObject();
                line.put("itemcode", item.getItemCode());
                line.put("barcode", item.getItemBarcode());
                line.put("item_description", item.getEnarName());
                line.put("qty", item.getQty());
                line.put("wac", item.getItemWac());
                lines.put(line);
            }
            head.put("transferdetail", lines);
            data.put("transfer_request", new JSONArray().put(head));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        service.transferReq(data.toString()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The button that progress disabled is re-enabled on every answer, success or
                // failure.
                request.setEnabled(true);
                if (response.isSuccessful()) {
                    try {
                        JSONObject answer = new JSONObject(response.body());
                        // The server's message is shown whatever the status; only status success
                        // clears the list and goes home.
                        Toast.makeText(NewTransferRequestActivity.this, answer.getString("message"), Toast.LENGTH_SHORT).show();
                        if (answer.getString("status").equals("success")) {
                            // Clearing before leaving means the next transfer starts with an empty
                            // cart.
                            SharedData.copyTrasferItems.clear();
                            startActivity(new Intent(NewTransferRequestActivity.this, HomeNewActivity.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx answer keeps the list so the user can try again.
                    Toast.makeText(NewTransferRequestActivity.this, "Internal Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                request.setEnabled(true);
                Toast.makeText(NewTransferRequestActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean checkOnline() {
        // Delegates to BaseActivity's isOnline.
        return isOnline();
    }

    /**
     * The request is on its way: the button waits for the answer.
     */
    @Override
    public void progress() {
        // Disabling the button stops a second tap from posting the same transfer again while the
        // first is pending.
        request.setEnabled(false);
    }

    @Override
    public boolean checkEmpty(String string) {
        return isEmpty(string);
    }

    @Override
    public void onUpdateItem(Integer position, Integer count) {
        // Changes the quantity through the adapter; displayItems is not called here.
        adapter.updateCount(position, count);
    }

    @Override
    public void onRemoveItem(Integer position) {
        // displayItems runs after the removal so the button hides when the last line goes.
        adapter.removeItemFromCart(position);
        displayItems();
    }

    /**
     * A transfer has no total to recalculate, so this does nothing.
     */
    @Override
    public void onUpdateTotal() {
    }

    // the sales and payment steps of the listener have no part in a transfer

    @Override
    public void incrementAutoid() {
    }

    @Override
    public void uploadSales(String discount, String grossAmount, String vat, String netTotal) {
    }

    @Override
    public void sendPhysicalStock(String result) {
    }

    @Override
    public void onBalanceSetAmount(Double amount, String type) {
    }

    @Override
    public void setBottomNavigationDisable() {
    }

    @Override
    public void setBottomNavigationEnable() {
    }

    @Override
    public void uploadConsignment(Boolean discount) {
    }

    @Override
    public void generateBill() {
    }

    @Override
    public void saveDatabase() {
    }

    @Override
    public void salesReturn(String type, String s) {
    }

    @Override
    public void consignmentReturn(String type, String refNo) {
    }

    @Override
    public void onUpdateTotal(Double amount) {
    }
}
