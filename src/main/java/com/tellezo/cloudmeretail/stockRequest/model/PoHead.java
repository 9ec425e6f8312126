/*
 * Represents the header of an order as Gson maps it from JSON. It holds the supplier id and name,
 * the creation date and user, the status and received status, the gross, discount and nett totals,
 * the remark, Lpo_req_no and the location. Each value is a String under its exact @SerializedName
 * key, with a getter and setter that do nothing else, so no total is parsed and no status is
 * interpreted here.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoHead {
    /**
     * Lpo_supp_id, Supplier_name, Lpo_created_dt, LPO_nett and Lpo_req_no are the same keys that
     * AcceptedStock binds, so both classes read those names identically.
     */
    @SerializedName("Lpo_supp_id")
    @Expose
    private String lpoSuppId;
    @SerializedName("Supplier_name")
    @Expose
    private String supplierName;
    @SerializedName("Lpo_created_dt")
    @Expose
    private String lpoCreatedDt;
    @SerializedName("Lpo_created_user")
    @Expose
    private String lpoCreatedUser;
    /**
     * Lpo_status and Lpo_received_status are two independent texts, and setting one never changes
     * the other.
     */
    @SerializedName("Lpo_status")
    @Expose
    private String lpoStatus;
    /**
     * For keys starting with LPO_, the fields start with lPO and the accessors are getLPOGross,
     * getLPODiscount and getLPONett. Renaming a field is harmless, but renaming its key stops Gson
     * from filling it.
     */
    @SerializedName("LPO_gross")
    @Expose
    private String lPOGross;
    @SerializedName("LPO_discount")
    @Expose
    private String lPODiscount;
    @SerializedName("LPO_nett")
    @Expose
    private String lPONett;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("Lpo_received_status")
    @Expose
    private String lpoReceivedStatus;
    @SerializedName("Lpo_req_no")
    @Expose
    private String lpoReqNo;
    /**
     * Lpo_Location has a capital L in its second part, which Gson must match exactly.
     */
    @SerializedName("Lpo_Location")
    @Expose
    private String lpoLocation;

    public String getLpoLocation() {
        return lpoLocation;
    }

    public void setLpoLocation(String lpoLocation) {
        this.lpoLocation = lpoLocation;
    }
    public String getLpoSuppId() {
        return lpoSuppId;
    }

    public void setLpoSuppId(String lpoSuppId) {
        this.lpoSuppId = lpoSuppId;
    }


    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }


    public String getLpoCreatedDt() {
        return lpoCreatedDt;
    }

    public void setLpoCreatedDt(String lpoCreatedDt) {
        this.lpoCreatedDt = lpoCreatedDt;
    }


    public String getLpoCreatedUser() {
        return lpoCreatedUser;
    }

    public void setLpoCreatedUser(String lpoCreatedUser) {
        this.lpoCreatedUser = lpoCreatedUser;
    }


    public String getLpoStatus() {
        return lpoStatus;
    }

    public void setLpoStatus(String lpoStatus) {
        this.lpoStatus = lpoStatus;
    }


    public String getLPOGross() {
        return lPOGross;
    }

    public void setLPOGross(String lPOGross) {
        this.lPOGross = lPOGross;
    }




    public String getLPODiscount() {
        return lPODiscount;
    }

    public void setLPODiscount(String lPODiscount) {
        this.lPODiscount = lPODiscount;
    }


    public String getLPONett() {
        return lPONett;
    }

    public void setLPONett(String lPONett) {
        this.lPONett = lPONett;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLpoReceivedStatus() {
        return lpoReceivedStatus;
    }

    public void setLpoReceivedStatus(String lpoReceivedStatus) {
        this.lpoReceivedStatus = lpoReceivedStatus;
    }

    public String getLpoReqNo() {
        return lpoReqNo;
    }

    public void setLpoReqNo(String lpoReqNo) {
        this.lpoReqNo = lpoReqNo;
    }

}
