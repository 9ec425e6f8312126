package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item and its stock per location, the response of get-item-stock.
 */
public class AllStockDetails {
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("Item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("prices")
    @Expose
    private List<StockPriceDetails> prices;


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

    public List<StockPriceDetails> getPrices() {
        return prices;
    }

    public void setPrices(List<StockPriceDetails> prices) {
        this.prices = prices;
    }
}
