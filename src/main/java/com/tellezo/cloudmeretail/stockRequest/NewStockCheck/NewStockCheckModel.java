package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An item and its stock per location, the response of get-item-stock read by SalesService.getStock,
 * with the supplier's item code that groups the item's variants.
 */
public class NewStockCheckModel extends StockTypeModel {
    /**
     * Only this key is added here; the other keys come from StockTypeModel.
     */
    @SerializedName("supplier_item_code")
    @Expose
    private String supplierItemCode;

    public String getSupplierItemCode() {
        return supplierItemCode;
    }
}
