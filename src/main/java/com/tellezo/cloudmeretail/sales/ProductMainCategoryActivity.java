package com.tellezo.cloudmeretail.sales;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.sales.adapters.MainCategoryAdapter;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.retrofitWebServices.SalesService;
import com.tellezo.cloudmeretail.sales.sharedData.SharedData;
import com.tellezo.cloudmeretail.utils.serverconnection.ServiceGeneratorGSon;
import com.tellezo.cloudmeretail.utils.sharedpreference.SharedPreferenceSingleTon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the menu categories of the location (restaurant-menu); a category opens its items in
 * ProductSubCategoryActivity. The loaded catalogue is also kept in SharedData for the barcode sale.
 */
public class ProductMainCategoryActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_main_category);
        recyclerView = findViewById(R.id.recycler_main_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        getProductCategory();
    }

    private void getProductCategory() {
        String token = SharedPreferenceSingleTon.getInstance().getValue("TOKEN", "");
        Call<List<MainCategory>> call = ServiceGeneratorGSon.createService(SalesService.class, "Bearer " + token)
                .getMainCategory(getLocationCode());
        call.enqueue(new Callback<List<MainCategory>>() {
            @Override
            public void onResponse(Call<List<MainCategory>> call, Response<List<MainCategory>> response) {
                if (response.isSuccessful()) {
                    SharedData.setProductByCategories((ArrayList<MainCategory>) response.body());
                    recyclerView.setAdapter(new MainCategoryAdapter(ProductMainCategoryActivity.this, response.body()));
                } else {
                    Toast.makeText(ProductMainCategoryActivity.this, "Some Thing went wrong .Status :" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MainCategory>> call, Throwable t) {
                Toast.makeText(ProductMainCategoryActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
