/*
 * Represents one item line of a stock request as Gson decodes it from JSON: the Lpo_req_tran_no it
 * belongs to, the item code, description and barcode, the Lpo_reg_Item_uom value, the quantity and
 * foc_qty, the price, discount, gross and nett amounts, the supplier nett and code, two size
 * values and po_created_status. Each field is a String filled from its @SerializedName key and
 * reached through a matching getter and setter. Nothing here checks or converts a value, and a key
 * absent from the JSON leaves its field null.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllRequestDetial {
    /**
     * sno arrives as text like every other value, so comparing it as a String puts "10" before "9"
     * unless it is parsed first.
     */
    @SerializedName("sno")
    @Expose
    private String sno;
    @SerializedName("Lpo_req_tran_no")
    @Expose
    private String lpoReqTranNo;
    @SerializedName("Lpo_req_Item_code")
    @Expose
    private String lpoReqItemCode;
    @SerializedName("Lpo_req_Item_discription")
    @Expose
    private String lpoReqItemDiscription;
    @SerializedName("Lpo_req_item_qty")
    @Expose
    private String lpoReqItemQty;
    @SerializedName("Lpo_req_Item_price")
    @Expose
    private String lpoReqItemPrice;
    /**
     * The field takes the key's spelling, Lpo_req_Item_disount, and its getter and setter follow
     * the field name.
     */
    @SerializedName("Lpo_req_Item_disount")
    @Expose
    private String lpoReqItemDisount;
    @SerializedName("Lpo_req_Item_gross")
    @Expose
    private String lpoReqItemGross;
    @SerializedName("Lpo_req_Item_nett")
    @Expose
    private String lpoReqItemNett;
    @SerializedName("Supplier_nett")
    @Expose
    private String supplierNett;
    @SerializedName("supplier_code")
    @Expose
    private String supplierCode;
    /**
     * Gson binds by the annotation value, so the field name can change freely, but the key
     * Lpo_reg_Item_uom must stay as the JSON spells it.
     */
    @SerializedName("Lpo_reg_Item_uom")
    @Expose
    private String lpoRegItemUom;
    @SerializedName("item_barcode")
    @Expose
    private String itemBarcode;
    @SerializedName("foc_qty")
    @Expose
    private String focQty;
    /**
     * item_sizeL and item_sizeB are two separate size texts; nothing here combines or validates
     * them.
     */
    @SerializedName("item_sizeL")
    @Expose
    private String itemSizeL;
    @SerializedName("item_sizeB")
    @Expose
    private String itemSizeB;
    /**
     * poCreatedStatus holds whatever text the JSON sends; this class enforces no set of allowed
     * values.
     */
    @SerializedName("po_created_status")
    @Expose
    private String poCreatedStatus;

    public String getLpoReqTranNo() {
        return lpoReqTranNo;
    }

    public void setLpoReqTranNo(String lpoReqTranNo) {
        this.lpoReqTranNo = lpoReqTranNo;
    }

    public String getLpoReqItemCode() {
        return lpoReqItemCode;
    }

    public void setLpoReqItemCode(String lpoReqItemCode) {
        this.lpoReqItemCode = lpoReqItemCode;
    }

    public String getLpoReqItemGross() {
        return lpoReqItemGross;
    }

    public void setLpoReqItemGross(String lpoReqItemGross) {
        this.lpoReqItemGross = lpoReqItemGross;
    }

    public String getItemSizeL() {
        return itemSizeL;
    }

    public void setItemSizeL(String itemSizeL) {
        this.itemSizeL = itemSizeL;
    }

    public String getItemSizeB() {
        return itemSizeB;
    }

    public void setItemSizeB(String itemSizeB) {
        this.itemSizeB = itemSizeB;
    }

    public String getPoCreatedStatus() {
        return poCreatedStatus;
    }

    public void setPoCreatedStatus(String poCreatedStatus) {
        this.poCreatedStatus = poCreatedStatus;
    }

    public String getLpoReqItemDiscription() {
        return lpoReqItemDiscription;
    }

    public void setLpoReqItemDiscription(String lpoReqItemDiscription) {
        this.lpoReqItemDiscription = lpoReqItemDiscription;
    }

    public String getLpoReqItemQty() {
        return lpoReqItemQty;
    }

    public void setLpoReqItemQty(String lpoReqItemQty) {
        this.lpoReqItemQty = lpoReqItemQty;
    }

    public String getLpoReqItemPrice() {
        return lpoReqItemPrice;
    }

    public void setLpoReqItemPrice(String lpoReqItemPrice) {
        this.lpoReqItemPrice = lpoReqItemPrice;
    }

    public String getLpoReqItemDisount() {
        return lpoReqItemDisount;
    }

    public void setLpoReqItemDisount(String lpoReqItemDisount) {
        this.lpoReqItemDisount = lpoReqItemDisount;
    }

    public String getLpoReqItemNett() {
        return lpoReqItemNett;
    }

    public void setLpoReqItemNett(String lpoReqItemNett) {
        this.lpoReqItemNett = lpoReqItemNett;
    }

    public String getSupplierNett() {
        return supplierNett;
    }

    public void setSupplierNett(String supplierNett) {
        this.supplierNett = supplierNett;
    }

    public String getLpoRegItemUom() {
        return lpoRegItemUom;
    }

    public void setLpoRegItemUom(String lpoRegItemUom) {
        this.lpoRegItemUom = lpoRegItemUom;
    }

    public String getFocQty() {
        return focQty;
    }

    public void setFocQty(String focQty) {
        this.focQty = focQty;
    }

    /**
     * The sno accessors sit near the end although the field is declared first. Gson reads and
     * writes the fields directly, so the order of accessors has no effect.
     */
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

}
