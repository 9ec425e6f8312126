/*
 * Shows a menu of two entries, "View Sales Request" and "Request Stock", each a name with an icon,
 * in a three-column grid filled through RolesAdapter.
 */
package com.tellezo.cloudmeretail.stockRequest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.main.RolesAdapter;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_roles);
        // The entries appear in the order they are added here.
        List<Category> items = new ArrayList<Category>();
        Category item = new Category();
        item = new Category();
        item.setName("View Sales Request");
        item.setImageId(R.drawable.ic_stock);
        items.add(item);

        item = new Category();
        item.setName("Request Stock");
        item.setImageId(R.drawable.ic_invoice);
        items.add(item);


        RolesAdapter rAdapter = new RolesAdapter(this, items);

        // With three columns, both entries share the first row.
        mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(rAdapter);

    }
}
