package com.tellezo.cloudmeretail.masters.adapter;

import android.content.Context;

import com.tellezo.cloudmeretail.login.models.Category;
import com.tellezo.cloudmeretail.main.RolesAdapter;

import java.util.List;

/**
 * Draws the masters menu tiles; as on the home menu, a tile's name decides the screen that a tap
 * opens, and only the customer master has a screen of its own.
 */
public class MasterRolesAdapter extends RolesAdapter {

    /**
     * Tile handling is inherited unchanged, so masters tile names must match cases in
     * RolesAdapter.open, such as Customer.
     */
    public MasterRolesAdapter(Context context, List<Category> categoryList) {
        super(context, categoryList);
    }
}
