/*
 * Gson fills a location code, the location's name and the stock on hand there from one element of
 * a row's prices list.
 */
package com.tellezo.cloudmeretail.stockRequest.model.stockList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stock of one item variant at one location, in a get-item-variant-stock row.
 */
public class Price {
    /**
     * The field keeps the JSON key's capitals, so its accessors are getLOCCODE and setLOCCODE.
     */
    @SerializedName("LOCCODE")
    @Expose
    private String lOCCODE;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * stockOnHand is a boxed Double, so a missing stock_on_hand stays null instead of 0, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("stock_on_hand")
    @Expose
    private Double stockOnHand;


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

    public Double getStockOnHand() {
        return stockOnHand;
    }

    public void setStockOnHand(Double stockOnHand) {
        this.stockOnHand = stockOnHand;
    }
}
