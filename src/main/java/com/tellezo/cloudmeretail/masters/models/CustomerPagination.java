package com.tellezo.cloudmeretail.masters.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the customer list; its "data" holds the customers.
 */
public class CustomerPagination {
    /**
     * Null if the response lacks "data"; Gson ignores the page's other fields.
     */
    @SerializedName("data")
    @Expose
    private List<Customer> data;

    public List<Customer> getData() {
        return data;
    }
}
