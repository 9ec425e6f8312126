/*
 * Gson-mapped item record, read from the JSON keys named in @SerializedName. It holds the item's
 * code, name and barcode, its per-location price rows as StockPriceModel objects, and nested size
 * and color objects.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockTypeModel {
    /**
     * The keys mix letter cases (Item_code, item_name, Item_barcode), and each must match the
     * server's JSON exactly, because Gson matches keys case-sensitively.
     */
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("Item_barcode")
    @Expose
    private String itemBarcode;
    /**
     * Starts as null and stays null when the JSON has no prices key, so callers that iterate over
     * it must check for null first.
     */
    @SerializedName("prices")
    @Expose
    private List<StockPriceModel> prices = null;
    @SerializedName("size")
    @Expose
    private StockSizeModel size;
    @SerializedName("color")
    @Expose
    private StockColorModel color;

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

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public List<StockPriceModel> getPrices() {
        return prices;
    }

    public void setPrices(List<StockPriceModel> prices) {
        this.prices = prices;
    }

    public StockSizeModel getSize() {
        return size;
    }

    public void setSize(StockSizeModel size) {
        this.size = size;
    }

    public StockColorModel getColor() {
        return color;
    }

    public void setColor(StockColorModel color) {
        this.color = color;
    }

}
