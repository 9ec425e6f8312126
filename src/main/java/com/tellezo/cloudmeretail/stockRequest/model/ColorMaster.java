package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One colour of the "colour_master" list of size-color-masters; also the "color" of a
 * get-item-variant-stock row.
 */
public class ColorMaster {
    /**
     * Both values are kept as text exactly as the JSON gives them; a missing key leaves the field
     * null.
     */
    @SerializedName("id")
    @Expose
    private String id;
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
