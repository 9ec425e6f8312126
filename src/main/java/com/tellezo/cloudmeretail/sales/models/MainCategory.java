package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one menu category of restaurant-menu: its name and the items sold under it.
 */
public class MainCategory implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subproducts")
    @Expose
    private ArrayList<Subproduct> subproducts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Subproduct> getSubproducts() {
        return subproducts;
    }

    public void setSubproducts(ArrayList<Subproduct> subproducts) {
        this.subproducts = subproducts;
    }
}
