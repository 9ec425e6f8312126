/*
 * Plain Gson-mapped row, used both for the normal item and for each variant in MainStockList. Gson
 * fills the private fields through the SerializedName keys, and the getters and setters only read
 * and write those fields. Fields whose keys are absent from a row stay null.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockPriceModel;
import java.util.List;

/**
 * One row of get-item-stock-single-array: a variant's stock at one location (flat fields), or
 * for the normal item its prices per location.
 */
public class StockTypeModel {
    /**
     * The JSON keys mix upper and lower case and are matched exactly, so each annotation must keep
     * the server's spelling. Expose matters only when Gson is built to exclude fields that lack
     * it; otherwise SerializedName alone maps the key.
     */
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("Item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_colour")
    @Expose
    private String itemColour;
    @SerializedName("item_size")
    @Expose
    private String itemSize;
    /**
     * Boxed Double, so a missing stock figure stays null instead of reading as zero; unboxing it
     * without a check throws.
     */
    @SerializedName("stock_on_hand")
    @Expose
    private Double stockOnHand;
    /**
     * The getter and setter keep this field's spelling, as getITPRBRANCODE and setITPRBRANCODE.
     */
    @SerializedName("ITPR_BRAN_CODE")
    @Expose
    private String iTPRBRANCODE;
    @SerializedName("LOCCODE")
    @Expose
    private String lOCCODE;
    /**
     * Also boxed, so a missing price is null rather than zero.
     */
    @SerializedName("retl_price")
    @Expose
    private Double retlPrice;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("colour_name")
    @Expose
    private String colourName;
    @SerializedName("size_name")
    @Expose
    private String sizeName;
    /**
     * Nested list holding the normal item's prices per location; it is null when the row has no
     * such key.
     */
    @SerializedName("prices")
    @Expose
    private List<StockPriceModel> prices;


    /**
     * The accessors below return the stored reference as it is, with no defaults and no
     * conversion.
     */
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemColour() {
        return itemColour;
    }

    public void setItemColour(String itemColour) {
        this.itemColour = itemColour;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public Double getStockOnHand() {
        return stockOnHand;
    }

    public void setStockOnHand(Double stockOnHand) {
        this.stockOnHand = stockOnHand;
    }

    public String getITPRBRANCODE() {
        return iTPRBRANCODE;
    }

    public void setITPRBRANCODE(String iTPRBRANCODE) {
        this.iTPRBRANCODE = iTPRBRANCODE;
    }

    public String getLOCCODE() {
        return lOCCODE;
    }

    public void setLOCCODE(String lOCCODE) {
        this.lOCCODE = lOCCODE;
    }

    public Double getRetlPrice() {
        return retlPrice;
    }

    public void setRetlPrice(Double retlPrice) {
        this.retlPrice = retlPrice;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getColourName() {
        return colourName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public List<StockPriceModel> getPrices() {
        return prices;
    }

    public void setPrices(List<StockPriceModel> prices) {
        this.prices = prices;
    }
}
