/*
 * Gson fills one head object and a list of detail lines from the JSON keys PoHead and PoDetails.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One purchase order, the response of purchase/po_accept_detail: its head and its lines.
 */
public class AcceptedStockDetails {
    @SerializedName("PoHead")
    @Expose
    private PoHead poHead;
    /**
     * If the response has no PoDetails key, Gson leaves this list null rather than empty.
     */
    @SerializedName("PoDetails")
    @Expose
    private List<PoDetail> poDetails;


    public PoHead getPoHead() {
        return poHead;
    }

    public void setPoHead(PoHead poHead) {
        this.poHead = poHead;
    }

    public List<PoDetail> getPoDetails() {
        return poDetails;
    }

    public void setPoDetails(List<PoDetail> poDetails) {
        this.poDetails = poDetails;
    }
}
