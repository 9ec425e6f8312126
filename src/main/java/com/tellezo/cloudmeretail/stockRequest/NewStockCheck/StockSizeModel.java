/*
 * Gson maps the keys id and name onto these two fields; each stays null when its key is absent.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "size" object of a stock item (same keys as model.SizeMaster).
 */
public class StockSizeModel {
    /**
     * The id is a string, as in the colour object.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
