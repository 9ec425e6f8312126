/*
 * Masters menu screen. It shows four fixed entries (Customer, AMC Customer, Supplier and Chart Of
 * Accounts), built as Category objects with only a name set, and displays them with
 * MasterRolesAdapter in a two-column grid.
 */
package com.tellezo.cloudmeretail.masters;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellezo.cloudmeretail.R;
import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.masters.adapter.MasterRolesAdapter;

import java.util.ArrayList;
import java.util.List;

public class MastersActivity extends AppCompatActivity
{

    /**
     * Reference to this activity, used as the Context for the adapter and the layout manager.
     */
    public MastersActivity mastersActivity = this;

    public MastersActivity()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masters);


        // Insertion order is grid order, filled row by row: Customer and AMC Customer form the
        // first row.
        List<Category> categoryList = new ArrayList<>();

        Category category = new Category();
        category.setName("Customer");
        categoryList.add(category);

        Category category1 = new Category();
        category1.setName("AMC Customer");
        categoryList.add(category1);

        Category category2 = new Category();
        category2.setName("Supplier");
        categoryList.add(category2);

        Category category3 = new Category();
        category3.setName("Chart Of Accounts");
        categoryList.add(category3);

        MasterRolesAdapter roleAdapter = new MasterRolesAdapter(mastersActivity, categoryList);

        RecyclerView recyclerViewRoles = findViewById(R.id.recycler_masters);

        // A span count of 2 gives two columns, so the four entries form two rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mastersActivity, 2);
        recyclerViewRoles.setLayoutManager(mLayoutManager);
        recyclerViewRoles.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRoles.setAdapter(roleAdapter);

    }


}
