/*
 * Holds one accepted-stock row as Gson reads it from JSON, with each @SerializedName key bound to
 * one String field that a plain getter and setter pair exposes. Every value, numbers and dates
 * included, stays text, and any key missing from the JSON leaves its field null.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedStock {



    /**
     * Gson matches keys exactly and case-sensitively, so Lpo_no here and LPO_nett below must keep
     * their mixed casing for the fields to be filled.
     */
    @SerializedName("Lpo_no")
    @Expose
    private String lpoNo;
    @SerializedName("Lpo_supp_id")
    @Expose
    private String lpoSuppId;
    /**
     * Kept as a String, so callers parse it before any arithmetic; a nett of 1250.50 arrives as
     * the text "1250.50".
     */
    @SerializedName("LPO_nett")
    @Expose
    private String lPONett;
    @SerializedName("Lpo_req_no")
    @Expose
    private String lpoReqNo;
    @SerializedName("Lpo_created_dt")
    @Expose
    private String lpoCreatedDt;
    @SerializedName("Supplier_name")
    @Expose
    private String supplierName;
    /**
     * Receipt_no is also the first key of AcceptedStockHistoryDetail, so the same JSON name fills
     * a field in both classes.
     */
    @SerializedName("Receipt_no")
    @Expose
    private String  receiptNo;

    public String getLpoNo() {
        return lpoNo;
    }

    public void setLpoNo(String lpoNo) {
        this.lpoNo = lpoNo;
    }

    public String getLpoSuppId() {
        return lpoSuppId;
    }

    public void setLpoSuppId(String lpoSuppId) {
        this.lpoSuppId = lpoSuppId;
    }

    public String getLPONett() {
        return lPONett;
    }

    public void setLPONett(String lPONett) {
        this.lPONett = lPONett;
    }

    public String getLpoReqNo() {
        return lpoReqNo;
    }

    public void setLpoReqNo(String lpoReqNo) {
        this.lpoReqNo = lpoReqNo;
    }

    public String getLpoCreatedDt() {
        return lpoCreatedDt;
    }

    public void setLpoCreatedDt(String lpoCreatedDt) {
        this.lpoCreatedDt = lpoCreatedDt;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

}
