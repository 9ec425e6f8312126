package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location part of a get-item-stock price entry (same keys as NewStockCheck.StockLocationModel).
 */
public class StockLocationDetails {
    @SerializedName("LOCCODE")
    @Expose
    private String lOCCODE;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("currency")
    @Expose
    private String currency;


    public String getLOCCODE() {
        return lOCCODE;
    }

    public void setLOCCODE(String lOCCODE) {
        this.lOCCODE = lOCCODE;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
