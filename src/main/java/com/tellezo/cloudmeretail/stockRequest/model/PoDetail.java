/*
 * Holds one item line of an order as Gson decodes it: order number, item code, description,
 * quantity, price, and gross and nett amounts. It also holds the cgst_india, sgst_india and
 * igst_india values, the item_vat and item_vat_per values and the barcode, all as Strings. Besides
 * these JSON-bound fields it keeps itemRecived, a value tied to no key that starts as "0" and
 * changes only through its setter.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoDetail {

    @SerializedName("Lpo_no")
    @Expose
    private String lpoNo;
    @SerializedName("Lpo_Item_code")
    @Expose
    private String lpoItemCode;
    @SerializedName("Lpo_Item_discription")
    @Expose
    private String lpoItemDiscription;
    @SerializedName("Lpo_item_qty")
    @Expose
    private String lpoItemQty;
    @SerializedName("Lpo_Item_price")
    @Expose
    private String lpoItemPrice;
    @SerializedName("Lpo_Item_gross")
    @Expose
    private String lpoItemGross;
    @SerializedName("Lpo_Item_nett")
    @Expose
    private String lpoItemNett;
    /**
     * The three tax keys fill separate fields, and nothing here adds them or chooses between them.
     * A line with cgst_india 9 and sgst_india 9 keeps both texts as sent.
     */
    @SerializedName("cgst_india")
    @Expose
    private String cgstIndia;
    @SerializedName("sgst_india")
    @Expose
    private String sgstIndia;
    @SerializedName("igst_india")
    @Expose
    private String igstIndia;
    @SerializedName("item_vat")
    @Expose
    private String itemVat;
    /**
     * item_vat_per is stored apart from item_vat; the class never computes one from the other or
     * from the nett amount.
     */
    @SerializedName("item_vat_per")
    @Expose
    private String itemVatPer;
    @SerializedName("item_barcode")
    @Expose
    private String itemBarcode;

    private String itemRecived="0";

    public String getLpoNo() {
        return lpoNo;
    }

    public void setLpoNo(String lpoNo) {
        this.lpoNo = lpoNo;
    }

    public String getLpoItemCode() {
        return lpoItemCode;
    }

    public void setLpoItemCode(String lpoItemCode) {
        this.lpoItemCode = lpoItemCode;
    }

    public String getLpoItemDiscription() {
        return lpoItemDiscription;
    }

    public void setLpoItemDiscription(String lpoItemDiscription) {
        this.lpoItemDiscription = lpoItemDiscription;
    }

    public String getLpoItemQty() {
        return lpoItemQty;
    }

    public void setLpoItemQty(String lpoItemQty) {
        this.lpoItemQty = lpoItemQty;
    }

    public String getLpoItemPrice() {
        return lpoItemPrice;
    }

    public void setLpoItemPrice(String lpoItemPrice) {
        this.lpoItemPrice = lpoItemPrice;
    }

    public String getLpoItemGross() {
        return lpoItemGross;
    }

    public void setLpoItemGross(String lpoItemGross) {
        this.lpoItemGross = lpoItemGross;
    }

    public String getLpoItemNett() {
        return lpoItemNett;
    }

    public void setLpoItemNett(String lpoItemNett) {
        this.lpoItemNett = lpoItemNett;
    }

    public String getCgstIndia() {
        return cgstIndia;
    }

    public void setCgstIndia(String cgstIndia) {
        this.cgstIndia = cgstIndia;
    }

    public String getSgstIndia() {
        return sgstIndia;
    }

    public void setSgstIndia(String sgstIndia) {
        this.sgstIndia = sgstIndia;
    }

    public String getIgstIndia() {
        return igstIndia;
    }

    public void setIgstIndia(String igstIndia) {
        this.igstIndia = igstIndia;
    }

    public String getItemVat() {
        return itemVat;
    }

    public void setItemVat(String itemVat) {
        this.itemVat = itemVat;
    }

    public String getItemVatPer() {
        return itemVatPer;
    }

    public void setItemVatPer(String itemVatPer) {
        this.itemVatPer = itemVatPer;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    /**
     * Returns a String that is "0" until set, so callers must parse it before treating it as a
     * count; passing null to the setter replaces the default.
     */
    public String getItemRecived() {
        return itemRecived;
    }

    public void setItemRecived(String itemRecived) {
        this.itemRecived = itemRecived;
    }
}
