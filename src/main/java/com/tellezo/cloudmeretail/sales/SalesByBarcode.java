/*
 * Lets a cashier add products to the shared cart by typing or scanning a barcode. onCreate
 * flattens every category's subproducts from SharedData into a local list of CartedProduct,
 * storing both the retail price and a VAT-free price. Each edit of three or more characters runs
 * SearchTask off the UI thread. A match is kept in productScanBy and shown in
 * AddItemsByBarcodeFragment, whose addToCart callback puts it in the shared cart and rebuilds the
 * list. The CartAdjustFragment callbacks then remove or recount lines through the adapter and
 * recompute the shared gross total.
 */
package com.tellezo.cloudmeretail.sales;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.adapters.CartBarcodeAdapter;
import com.tellezo.cloudmeretail.sales.fragment.AddItemsByBarcodeFragment;
import com.tellezo.cloudmeretail.sales.fragment.CartAdjustFragment;
import com.tellezo.cloudmeretail.sales.fragment.OnfragmentByBarcodeListener;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;

import java.util.ArrayList;

public class SalesByBarcode extends AppCompatActivity implements OnfragmentByBarcodeListener,
        CartAdjustFragment.OnCartAdjustFragmentInteractionListener {

    /**
     * Searchable catalogue built once in onCreate; SearchTask only reads it.
     */
    private ArrayList<CartedProduct> products;
    private EditText editcode;
    Button addProduct;
    private TextView noItem;
    private RecyclerView recyclerProduct;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Last product a search matched; written by SearchTask and read by addToCart.
     */
    private CartedProduct productScanBy;
    private CartBarcodeAdapter cartAdapter;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_by_barcode);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editcode = findViewById(R.id.edit_code);
        progressBar = findViewById(R.id.progress_view);
        noItem = findViewById(R.id.text_no_item);
        recyclerProduct = findViewById(R.id.recycler_carts_items);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerProduct.setLayoutManager(mLayoutManager);

        editcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lookup starts once the text has three characters, and again on each longer
                // text; shorter input never triggers a search.
                if (editable.toString().length() >= 3){
                    progressBar.setVisibility(View.VISIBLE);
                    new SearchTask().execute(editable.toString());
                }
            }
        });

        ArrayList<MainCategory> mainCategories = SharedData.getProductByCategories();
        products = new ArrayList<>();
        for (MainCategory data: mainCategories) {
            for (Subproduct subproduct : data.getSubproducts()) {
                CartedProduct product = new CartedProduct();
                product.setParentId("0");
                product.setId(subproduct.getItemCode());
                // The VAT and price strings must parse as numbers; Double.parseDouble throws on
                // anything else and stops onCreate.
                product.setVat(Double.parseDouble(subproduct.getVat()));
                product.setPrice(Double.parseDouble(subproduct.getITPRRETLPRICE()));
                product.setName(subproduct.getItemDescription());
                product.setBarcode(subproduct.getItemBarcode());
                // Retail price includes VAT; store the net price as well
                if (Double.parseDouble(subproduct.getVat()) > 0){
                    product.setTaxLessPrice(Double.parseDouble(subproduct.getITPRRETLPRICE()) / ((Double.parseDouble(subproduct.getVat())/100) + 1));
                }else {
                    product.setTaxLessPrice(Double.parseDouble(subproduct.getITPRRETLPRICE()));
                }
                // Entries are added in category order, and the search stops at its first match, so
                // the earliest of two products sharing a barcode wins.
                products.add(product);
            }
        }
    }

    /**
     * Runs the barcode lookup in the background and reacts on the UI thread: a match opens the
     * add-item dialog, no match shows the no-item label, and either way the progress bar is
     * hidden.
     */
    class SearchTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean found = false;
            for (CartedProduct product : products) {
                // Matches against the text passed to execute, so only the search of the whole
                // code finds it.
                if(product.getBarcode() != null && product.getBarcode().equals(strings[0].trim())){
                    // Set from the background thread; onPostExecute passes this same object to the
                    // dialog.
                    productScanBy = product;
                    productScanBy.setParentId("0");
                    found = true;
                    break;
                }
            }


            return found;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                progressBar.setVisibility(View.INVISIBLE);
                noItem.setVisibility(View.GONE);
                AppCompatActivity activity = SalesByBarcode.this;
                FragmentManager ft = activity.getSupportFragmentManager();
                AddItemsByBarcodeFragment newFragment = AddItemsByBarcodeFragment.newInstance(productScanBy);
                // showNow commits the dialog at once, so it is on screen when this method returns.
                newFragment.showNow(ft, "fragment_alert");
            }else {
                progressBar.setVisibility(View.INVISIBLE);
                noItem.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void addToCart(Integer quantity) {
                // Depends on a prior successful search: productScanBy stays null until one
                // matches.
                // A product scanned again is already in the cart: its count grows by the new
                // quantity.
                if (SharedData.getInstance().getCartedProducts().contains(productScanBy)) {
                    // An earlier add put this same catalogue object in the cart, so raising its
                    // count changes that cart line directly.
                    productScanBy.setCount(productScanBy.getCount() + quantity);
                } else {
                    productScanBy.setCount(quantity);
                    SharedData.getInstance().getCartedProducts().add(productScanBy);
                }
                // Rebuilt over the shared cart list on every add, so the list shows all carted
                // lines, not only those added on this screen.
                cartAdapter = new CartBarcodeAdapter(this,
                        SharedData.getInstance().getCartedProducts());
                recyclerProduct.setAdapter(cartAdapter);
                recyclerProduct.setHasFixedSize(true);
                recyclerProduct.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRemoveItem(Integer position) {
        // cartAdapter exists only after addToCart has run once, so the adjust callbacks expect an
        // item to have been added here first.
        cartAdapter.removeItemFromCart(position);
    }

    @Override
    public void onUpdateItem(Integer position, Integer count) {
        cartAdapter.updateCount(position, count);
    }

    /**
     * Keeps the cart's running total (count times tax-less price) that the category screens show.
     */
    @Override
    public void onUpdateTotal() {
        Double gross = 0.0;
        for (CartedProduct c : SharedData.getInstance().getCartedProducts()) {
            // For example, counts 2 and 1 at tax-less prices 100 and 50 give 2×100 + 1×50 = 250;
            // an empty cart gives 0.0.
            gross += c.getCount() * c.getTaxLessPrice();
        }
        SharedData.grossAmountUpdate = gross;
    }
}
