/*
 * Holds one add-on entry read from or written to JSON by Gson, plus a local selection flag. Gson
 * fills the annotated fields by their serialized names, and the accessors read and write those
 * fields with no parsing or checks.
 */
package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or renaming fields stops older serialized copies from being read.
 */
public class Addon implements Serializable {

    @SerializedName("addon_item")
    @Expose
    private String addonItem;
    @SerializedName("ITPR_RETL_PRICE")
    @Expose
    private String iTPRRETLPRICE;
    @SerializedName("item_Description")
    @Expose
    private String itemDescription;
    @SerializedName("vat")
    @Expose
    private String vat;
    @SerializedName("Item_barcode")
    @Expose
    private String barcode;
    private Boolean isAddonSelected = false;

    public String getAddonItem() {
        return addonItem;
    }

    public void setAddonItem(String addonItem) {
        this.addonItem = addonItem;
    }

    public String getITPRRETLPRICE() {
        return iTPRRETLPRICE;
    }

    public void setITPRRETLPRICE(String iTPRRETLPRICE) {
        this.iTPRRETLPRICE = iTPRRETLPRICE;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Boolean getAddonSelected() {
        return isAddonSelected;
    }

    public void setAddonSelected(Boolean addonSelected) {
        isAddonSelected = addonSelected;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

}
