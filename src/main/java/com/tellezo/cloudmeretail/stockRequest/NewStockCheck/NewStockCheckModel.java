package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item and its stock per location, the response of get-item-stock read by SalesService.getStock.
 */
public class NewStockCheckModel {
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("Item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("supplier_item_code")
    @Expose
    private String supplierItemCode;
    @SerializedName("prices")
    @Expose
    private List<StockPriceModel> prices;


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

    public String getSupplierItemCode() {
        return supplierItemCode;
    }

    public void setSupplierItemCode(String supplierItemCode) {
        this.supplierItemCode = supplierItemCode;
    }

    public List<StockPriceModel> getPrices() {
        return prices;
    }

    public void setPrices(List<StockPriceModel> prices) {
        this.prices = prices;
    }
}
