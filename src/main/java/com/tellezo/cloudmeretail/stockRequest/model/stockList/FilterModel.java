/*
 * Gson maps one variant row into this holder. It takes the item code, name and barcode as text,
 * the size and colour as nested SizeMaster and ColorMaster objects, and a list of Price entries,
 * one per location.
 */
package com.tellezo.cloudmeretail.stockRequest.model.stockList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import java.util.List;

/**
 * One item variant of the get-item-variant-stock response with its stock per location (same
 * keys as NewStockCheck.StockTypeModel).
 */
public class FilterModel {
    /**
     * The JSON keys mix cases (Item_code, item_name, Item_barcode), and Gson matches each
     * SerializedName exactly.
     */
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("Item_barcode")
    @Expose
    private String barcode;
    /**
     * Despite the key, each Price entry holds a location and the stock on hand there, not a price.
     */
    @SerializedName("prices")
    @Expose
    private List<Price> prices;
    /**
     * size and color reuse the master list classes, so they carry the same id and name fields.
     */
    @SerializedName("size")
    @Expose
    private SizeMaster size;
    @SerializedName("color")
    @Expose
    private ColorMaster color;


    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public SizeMaster getSize() {
        return size;
    }

    public void setSize(SizeMaster size) {
        this.size = size;
    }

    public ColorMaster getColor() {
        return color;
    }

    public void setColor(ColorMaster color) {
        this.color = color;
    }
}
