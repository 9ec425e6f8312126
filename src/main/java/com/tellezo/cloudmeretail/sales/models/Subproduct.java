/*
 * Holds one sellable item as parsed from JSON by Gson. Each annotated field is filled from the key
 * named in its @SerializedName, and every value arrives as a String, prices and stock included, so
 * callers must parse it before doing arithmetic. A nested list of Addon objects comes from the
 * "addons" key, and itemCount is a local counter with no JSON key of its own. The class only
 * stores values, and no method derives one field from another.
 */
package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subproduct implements Serializable {

    @SerializedName("article")
    @Expose
    private String article;
    /**
     * Gson matches keys case-sensitively, so "Item_barcode" and "Item_code" must start with a
     * capital here; a payload that uses "item_code" would leave itemCode null.
     */
    @SerializedName("Item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("Item_code")
    @Expose
    private String itemCode;
    @SerializedName("wac")
    @Expose
    private String wac;
    @SerializedName("vat")
    @Expose
    private String vat;
    @SerializedName("Arabic_name")
    @Expose
    private String arabicName;
    @SerializedName("item_Description")
    @Expose
    private String itemDescription;
    @SerializedName("ITPR_RETL_PRICE")
    @Expose
    private String iTPRRETLPRICE;
    @SerializedName("ITPR_RETL_PRICE_default")
    String iTPRRETLPRICEDefault;
    @SerializedName("ITPR_RETL_PRICE_ex")
    String iTPRRETLPRICEEx;
    @SerializedName("plu")
    @Expose
    private String plu;
    /**
     * Filled from the "stock_on_hand" key, not from a key named "stock".
     */
    @SerializedName("stock_on_hand")
    @Expose
    private String stock;

    @SerializedName("Rest_Menu")
    @Expose
    private String restMenu;


    @SerializedName("Rest_Image")
    @Expose
    private String restImage;

    /**
     * Stays null when the key is missing from the JSON, so callers must check it before iterating.
     */
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;

    private Integer itemCount = 0;


    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }


    public String getRestMenu() {
        return restMenu;
    }

    public void setRestMenu(String restMenu) {
        this.restMenu = restMenu;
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

    public String getRestImage() {
        return restImage;
    }

    public void setRestImage(String restImage) {
        this.restImage = restImage;
    }


    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public String getWac() {
        return wac;
    }

    public void setWac(String wac) {
        this.wac = wac;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Returns the value read from "ITPR_RETL_PRICE_default". It is a separate field from the one
     * behind getITPRRETLPRICE, and nothing here keeps the two in step.
     */
    public String getiTPRRETLPRICEDefault() {
        return iTPRRETLPRICEDefault;
    }

    public void setiTPRRETLPRICEDefault(String iTPRRETLPRICEDefault) {
        this.iTPRRETLPRICEDefault = iTPRRETLPRICEDefault;
    }

    public String getiTPRRETLPRICEEx() {
        return iTPRRETLPRICEEx;
    }

    public void setiTPRRETLPRICEEx(String iTPRRETLPRICEEx) {
        this.iTPRRETLPRICEEx = iTPRRETLPRICEEx;
    }

}
