/*
 * Gson fills the item code, description, total quantity and customer list from one summary row.
 * The two-argument constructor builds a row by hand from only a description and customers, leaving
 * itemcode and qty null.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One requested item of sales_req_list_summary with the customers that asked for it.
 */
public class SalesStock {
    @SerializedName("itemcode")
    @Expose
    private String itemcode;
    @SerializedName("item_description")
    @Expose
    private String itemDescription;
    /**
     * This quantity is text, and nothing here checks it against the sum of the customers'
     * quantities.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("customers")
    @Expose
    private List<Customer> customersArray;

    public SalesStock() {
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up in this row.
     */
    public SalesStock(String itemDescription, ArrayList<Customer> customersArray) {
        this.itemDescription = itemDescription;
        this.customersArray = customersArray;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public List<Customer> getCustomersArray() {
        return customersArray;
    }

    public void setCustomersArray(List<Customer> customersArray) {
        this.customersArray = customersArray;
    }
}
