/*
 * Gson-mapped stock and price entry for one item at one location, with the location as a nested
 * StockLocationModel. OtherLocationFragment copies these entries, keeping only those whose
 * location code differs from the stored LOCATION_CODE.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockPriceModel {
    /**
     * Numbers use boxed Integer and Double, so a key missing from the JSON leaves null rather than
     * zero.
     */
    @SerializedName("ITPR_ITEM_CODE")
    @Expose
    private Integer iTPRITEMCODE;
    @SerializedName("stock_on_hand")
    @Expose
    private Double stockOnHand;
    @SerializedName("retl_price")
    @Expose
    private Double retlPrice;
    @SerializedName("ITPR_BRAN_CODE")
    @Expose
    private String iTPRBRANCODE;
    /**
     * Nested JSON object parsed into a StockLocationModel; it is null when the key is absent.
     */
    @SerializedName("location")
    @Expose
    private StockLocationModel location;

    public Integer getITPRITEMCODE() {
        return iTPRITEMCODE;
    }

    public void setITPRITEMCODE(Integer iTPRITEMCODE) {
        this.iTPRITEMCODE = iTPRITEMCODE;
    }

    public Double getStockOnHand() {
        return stockOnHand;
    }

    public void setStockOnHand(Double stockOnHand) {
        this.stockOnHand = stockOnHand;
    }

    public Double getRetlPrice() {
        return retlPrice;
    }

    public void setRetlPrice(Double retlPrice) {
        this.retlPrice = retlPrice;
    }

    public String getITPRBRANCODE() {
        return iTPRBRANCODE;
    }

    public void setITPRBRANCODE(String iTPRBRANCODE) {
        this.iTPRBRANCODE = iTPRBRANCODE;
    }

    public StockLocationModel getLocation() {
        return location;
    }

    public void setLocation(StockLocationModel location) {
        this.location = location;
    }

}
