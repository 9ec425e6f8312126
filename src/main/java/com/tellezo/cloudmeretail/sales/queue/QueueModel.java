package com.tellezo.cloudmeretail.sales.queue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueModel {

    @SerializedName("itemname")
    @Expose
    private String itemname;
    @SerializedName("enar_name")
    @Expose
    private String enarName;
    @SerializedName("an_name")
    @Expose
    private String anName;
    @SerializedName("Rest_Menu")
    @Expose
    private String restMenu;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("uom")
    @Expose
    private String uom;
    /**
     * The numeric fields are boxed and stay null when their key is absent from the JSON, so
     * readers must check before unboxing.
     */
    @SerializedName("stock")
    @Expose
    private Double stock;
    @SerializedName("parent_flag")
    @Expose
    private String parentFlag;
    @SerializedName("item_wac")
    @Expose
    private Double itemWac;
    @SerializedName("cost")
    @Expose
    private Double cost;
    /**
     * Callers such as QueueCartAdapter overwrite a null price with 0.0 before use.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * vat arrives as a string, not a number, and has to be parsed before any arithmetic.
     */
    @SerializedName("vat")
    @Expose
    private String vat;
    /**
     * Integer rather than int, so a missing discount_status reads as null, not 0.
     */
    @SerializedName("discount_status")
    @Expose
    private Integer discountStatus;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("tokens")
    @Expose
    private String tokens;


    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }


    /**
     * @return The tokens
     */
    public String getTokens() {
        return tokens;
    }

    /**
     * @param tokens The tokens
     */
    public void setTokens(String tokens) {
        this.tokens = tokens;
    }

    /**
     * @return The enarName
     */
    public String getEnarName() {
        return enarName;
    }

    /**
     * @param enarName The enar_name
     */
    public void setEnarName(String enarName) {
        this.enarName = enarName;
    }

    /**
     * @return The itemname
     */
    public String getItemname() {
        return itemname;
    }

    /**
     * @param itemname The itemname
     */
    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return The anName
     */
    public String getAnName() {
        return anName;
    }

    /**
     * @param anName The an_name
     */
    public void setAnName(String anName) {
        this.anName = anName;
    }

    /**
     * @return The itemBarcode
     */
    public String getItemBarcode() {
        return itemBarcode;
    }

    /**
     * @param itemBarcode The item_barcode
     */
    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    /**
     * @return The uom
     */
    public String getUom() {
        return uom;
    }

    /**
     * @param uom The uom
     */
    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * @return The cost
     */
    public Double getCost() {
        return cost;
    }

    /**
     * @param cost The cost
     */
    public void setCost(Double cost) {
        this.cost = cost;
    }

    /**
     * @return The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * @return The vat
     */
    public String getVat() {
        return vat;
    }

    /**
     * @param vat The vat
     */
    public void setVat(String vat) {
        this.vat = vat;
    }

    /**
     * @return The img
     */
    public String getImg() {
        return img;
    }

    /**
     * @param img The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * @return The restMenu
     */
    public String getRestMenu() {
        return restMenu;
    }

    /**
     * @param restMenu The Rest_Menu
     */
    public void setRestMenu(String restMenu) {
        this.restMenu = restMenu;
    }

    /**
     * @return The itemWac
     */
    public Double getItemWac() {
        return itemWac;
    }

    /**
     * @param itemWac The item_wac
     */
    public void setItemWac(Double itemWac) {
        this.itemWac = itemWac;
    }

    /**
     * @return The stock
     */
    public Double getStock() {
        return stock;
    }

    /**
     * @param stock The stock
     */
    public void setStock(Double stock) {
        this.stock = stock;
    }

    /**
     * @return The parentFlag
     */
    public String getParentFlag() {
        return parentFlag;
    }

    /**
     * @param parentFlag The parent_flag
     */
    public void setParentFlag(String parentFlag) {
        this.parentFlag = parentFlag;
    }

    /**
     * @return The discountStatus
     */
    public Integer getDiscountStatus() {
        return discountStatus;
    }

    /**
     * @param discountStatus The discount_status
     */
    public void setDiscountStatus(Integer discountStatus) {
        this.discountStatus = discountStatus;
    }


}
