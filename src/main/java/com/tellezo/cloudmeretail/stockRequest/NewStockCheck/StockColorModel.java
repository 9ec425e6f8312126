/*
 * Gson maps the keys id and color_name onto these two fields; each stays null when its key is
 * absent.
 */
package com.tellezo.cloudmeretail.stockRequest.NewStockCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "color" object of a stock item (same keys as model.ColorMaster).
 */
public class StockColorModel {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Keyed color_name here, while the size object uses plain name.
     */
    @SerializedName("color_name")
    @Expose
    private String colorName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
