package com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of get-item-stock-single-array: the normal item with its prices per location, and the
 * variant rows (one per variant and location).
 */
public class MainStockList {
    @SerializedName("normal")
    @Expose
    private StockTypeModel normal;
    /**
     * This is null when the key is absent. NewStockCheckActivity calls isEmpty on it, so an item
     * without variants needs an empty array here.
     */
    @SerializedName("variant")
    @Expose
    private List<StockTypeModel> variant;


    public StockTypeModel getNormal() {
        return normal;
    }

    public void setNormal(StockTypeModel normal) {
        this.normal = normal;
    }

    public List<StockTypeModel> getVariant() {
        return variant;
    }

    public void setVariant(List<StockTypeModel> variant) {
        this.variant = variant;
    }
}
