/*
 * Holds a customer's name and requested quantity as Gson reads them from cust_name and qty.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer's part of a sales stock request (sales_req_list_summary).
 */
public class Customer {
    @SerializedName("cust_name")
    @Expose
    private String custName;
    /**
     * qty stays a String, so it is kept as text and never checked as a number.
     */
    @SerializedName("qty")
    @Expose
    private String qty;


    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
