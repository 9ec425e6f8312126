/*
 * Carries one line of an accepted-stock history as Gson maps it from JSON: receipt and Po_no
 * references, the item's code, barcode and description, and the Po_qty, Grn_qty, damage, excess
 * and shortage figures. Every field is a String bound by its @SerializedName key and reached only
 * through its getter and setter. Quantities such as 10 and 2 stay as "10" and "2" until a caller
 * parses them.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedStockHistoryDetail {

    @SerializedName("Receipt_no")
    @Expose
    private String receiptNo;
    @SerializedName("Po_no")
    @Expose
    private String poNo;
    @SerializedName("Po_qty")
    @Expose
    private String poQty;
    @SerializedName("Receipt_date")
    @Expose
    private String receiptDate;
    @SerializedName("Damage")
    @Expose
    private String damage;
    @SerializedName("Excess")
    @Expose
    private String excess;
    /**
     * This key starts in lower case, unlike its neighbours, and Gson compares keys
     * case-sensitively, so a JSON key of Shortage would leave the field null.
     */
    @SerializedName("shortage")
    @Expose
    private String shortage;
    @SerializedName("Grn_qty")
    @Expose
    private String grnQty;
    @SerializedName("item_code")
    @Expose
    private String itemCode;
    @SerializedName("item_barcode")
    @Expose
    private String itemBarcode;
    /**
     * The capital D in item_Description is part of the key that Gson looks for.
     */
    @SerializedName("item_Description")
    @Expose
    private String itemDescription;



    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getShortage() {
        return shortage;
    }

    public void setShortage(String shortage) {
        this.shortage = shortage;
    }

    public String getExcess() {
        return excess;
    }

    public void setExcess(String excess) {
        this.excess = excess;
    }

    public String getGrnQty() {
        return grnQty;
    }

    public void setGrnQty(String grnQty) {
        this.grnQty = grnQty;
    }

    public String getPoQty() {
        return poQty;
    }

    public void setPoQty(String poQty) {
        this.poQty = poQty;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

}
