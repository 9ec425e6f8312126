/*
 * Gson data holder for one transfer line item: each field is bound to a JSON key through
 * @SerializedName, so serialization uses those keys rather than the Java field names. The no-arg
 * constructor lets Gson create an instance before it fills the fields. The class has no logic or
 * validation. Every field is a boxed type and stays null when its key is absent from the JSON.
 */
package com.tellezo.cloudmeretail.itemTransfer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detailtransfer {

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public Detailtransfer() {
    }

    public Integer getDetailRowId() {
        return detailRowId;
    }

    public void setDetailRowId(Integer detailRowId) {
        this.detailRowId = detailRowId;
    }

    public Double getItemWac() {
        return itemWac;
    }

    public void setItemWac(Double itemWac) {
        this.itemWac = itemWac;
    }

    /**
     * Key matches the field name; the getter and setter are placed at the top of the class rather
     * than beside this field.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;

    /**
     * JSON key "detl_row_id" maps to a field with a different Java name, so renaming the field
     * does not change the wire format.
     */
    @SerializedName("detl_row_id")
    @Expose
    private Integer detailRowId;

    /**
     * Weighted value stored as Double, read from the JSON key "wac".
     */
    @SerializedName("wac")
    @Expose
    private Double itemWac;

    /**
     * Several keys below start with a capital letter ("Transfer_no", "Transfer_qty", "Bar_code"),
     * and each must match the server exactly because Gson matches key names case-sensitively.
     */
    @SerializedName("Transfer_no")
    @Expose
    private Integer transferNo;
    @SerializedName("Transfer_qty")
    @Expose
    private Integer transferQty;
    @SerializedName("from_loc")
    @Expose
    private String fromLoc;
    @SerializedName("to_loc")
    @Expose
    private String toLoc;
    @SerializedName("item_code")
    @Expose
    private Integer itemCode;
    @SerializedName("Bar_code")
    @Expose
    private String barCode;
    @SerializedName("item_description")
    @Expose
    private String itemDescription;

    public Integer getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(Integer transferNo) {
        this.transferNo = transferNo;
    }

    public Integer getTransferQty() {
        return transferQty;
    }

    public void setTransferQty(Integer transferQty) {
        this.transferQty = transferQty;
    }

    public String getFromLoc() {
        return fromLoc;
    }

    public void setFromLoc(String fromLoc) {
        this.fromLoc = fromLoc;
    }

    public String getToLoc() {
        return toLoc;
    }

    public void setToLoc(String toLoc) {
        this.toLoc = toLoc;
    }

    public Integer getItemCode() {
        return itemCode;
    }

    public void setItemCode(Integer itemCode) {
        this.itemCode = itemCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

}
