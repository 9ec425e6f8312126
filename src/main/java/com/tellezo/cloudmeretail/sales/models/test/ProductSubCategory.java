/*
 * Holds one item entry parsed by Gson, with five fields: code, description, Arabic name, retail
 * price as a String, and an image value; the getters and setters only read and write these fields.
 */
package com.tellezo.cloudmeretail.sales.models.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductSubCategory implements Serializable {

    /**
     * The key is lower-case "item_code", unlike the "Item_code" key in Subproduct, and Gson key
     * matching is case-sensitive.
     */
    @SerializedName("item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_Description")
    @Expose
    private String itemDescription;
    @SerializedName("Arabic_name")
    @Expose
    private String arabicName;
    @SerializedName("ITPR_RETL_PRICE")
    @Expose
    private String iTPRRETLPRICE;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double and an object becomes a map. Callers must check the type before use.
     */
    @SerializedName("Rest_Image")
    @Expose
    private Object restImage;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getITPRRETLPRICE() {
        return iTPRRETLPRICE;
    }

    public void setITPRRETLPRICE(String iTPRRETLPRICE) {
        this.iTPRRETLPRICE = iTPRRETLPRICE;
    }

    public Object getRestImage() {
        return restImage;
    }

    public void setRestImage(Object restImage) {
        this.restImage = restImage;
    }

}
