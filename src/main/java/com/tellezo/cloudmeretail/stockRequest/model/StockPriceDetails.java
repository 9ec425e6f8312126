package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One location's stock and retail price of an item in the get-item-stock response (same keys as
 * NewStockCheck.StockPriceModel).
 */
public class StockPriceDetails {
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
    @SerializedName("location")
    @Expose
    private StockLocationDetails location;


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

    public StockLocationDetails getLocation() {
        return location;
    }

    public void setLocation(StockLocationDetails location) {
        this.location = location;
    }
}
