/*
 * Carries a supplier's id and two name fields as Gson reads them. The class only holds data.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supplier of the purchase/po_getsuppliers list; the id is sent as suppid.
 */
public class Supplier {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * name and supplier_name are separate keys, and each stays null when the JSON lacks it.
     */
    @SerializedName("supplier_name")
    @Expose
    private String supplierName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
