/*
 * Gson fills the fields from the JSON keys named in each SerializedName, and nothing here sets
 * them, so any getter returns null when the response lacks its key. The Expose marks only take
 * effect on a Gson built to exclude fields that lack them.
 */
package com.tellezo.cloudmeretail.itemTransfer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one transfer request as listed by transfer/get_request: its header and the
 * lines (Detailtransfer) asked for.
 */
public class TransferRequestDetails {

    /**
     * The number is boxed, so a missing or null Transfer_no stays null rather than becoming 0.
     */
    @SerializedName("Transfer_no")
    @Expose
    private Integer transferNo;
    @SerializedName("Transfer_date")
    @Expose
    private String transferDate;
    @SerializedName("from_loc")
    @Expose
    private String fromLoc;
    @SerializedName("to_loc")
    @Expose
    private String toLoc;
    @SerializedName("detailtransfer")
    @Expose
    private List<Detailtransfer> detailtransfer;

    public Integer getTransferNo() {
        return transferNo;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getFromLoc() {
        return fromLoc;
    }

    public String getToLoc() {
        return toLoc;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<Detailtransfer> getDetailtransfer() {
        return detailtransfer;
    }
}
