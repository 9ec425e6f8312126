/*
 * Builds a fixed, ordered list of ten menu tiles and shows them in a three-column grid, so they
 * fill four rows with one tile on the last. Each name must match a case label in RolesAdapter.open
 * exactly, because a tap is routed by the tile's name. A name with no matching case shows a tile
 * that opens nothing.
 */
package com.tellezo.cloudmeretail.main;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellezo.cloudmeretail.BaseActivity;
import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Home menu: one tile for each part of the app; RolesAdapter opens the part a tile names.
 */
public class HomeNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        RecyclerView recyclerView = findViewById(R.id.recycler_roles);
        List<Category> items = new ArrayList<Category>();
        // An image id of 0 reaches ImageView.setImageResource as 0, which leaves the tile without
        // an image.
        addTile(items, "Sales", 0);
        addTile(items, "Direct Sale", 0);
        addTile(items, "Held Sales", 0);
        addTile(items, "Sales Return", 0);
        addTile(items, "Invoices", R.drawable.ic_invoice);
        addTile(items, "Masters", 0);
        addTile(items, "Transfers", 0);
        addTile(items, "Stock", R.drawable.ic_stock);
        addTile(items, "Stock Check", 0);
        addTile(items, "Receipts", 0);

        // The span count of 3 sets the columns; the order of the addTile calls sets the reading
        // order across each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RolesAdapter(this, items));
    }

    private static void addTile(List<Category> items, String name, int imageId) {
        Category item = new Category();
        item.setName(name);
        item.setImageId(imageId);
        items.add(item);
    }
}
