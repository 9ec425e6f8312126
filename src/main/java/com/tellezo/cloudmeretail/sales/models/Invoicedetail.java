/*
 * Maps one invoice line item to and from JSON through Gson, and @SerializedName binds each field
 * to a fixed key. Every value, including quantities, prices and VAT, is kept as a String, so
 * nothing here does arithmetic, rounding or validation, and callers parse the text themselves. The
 * accessors pass field values through unchanged.
 */
package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike Addon, this class does not implement Serializable, so Java object serialization of it
 * throws NotSerializableException.
 */
public class Invoicedetail {

    @SerializedName("Invoice_tran_no")
    @Expose
    private String invoiceTranNo;
    @SerializedName("Invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("Invoice_Item_code")
    @Expose
    private String invoiceItemCode;
    @SerializedName("Invoice_Item_discription")
    @Expose
    private String invoiceItemDiscription;
    /**
     * Gson accepts a JSON number here, such as 2 or 12.5, and stores its text, e.g. "12.5"; a JSON
     * object or array for this or any other String field makes parsing fail with
     * JsonSyntaxException.
     */
    @SerializedName("Invoice_item_qty")
    @Expose
    private String invoiceItemQty;
    @SerializedName("Invoice_Item_price")
    @Expose
    private String invoiceItemPrice;
    @SerializedName("Invoice_Item_gross")
    @Expose
    private String invoiceItemGross;
    @SerializedName("Invoice_Item_disount")
    @Expose
    private String invoiceItemDisount;
    @SerializedName("Invoice_Item_nett")
    @Expose
    private String invoiceItemNett;
    @SerializedName("Invoice_item_wac")
    @Expose
    private String invoiceItemWac;
    @SerializedName("Sale_person_id")
    @Expose
    private String salePersonId;
    /**
     * Holds add-on data as a single String rather than a list of Addon objects, so callers must
     * build and read any structure inside it.
     */
    @SerializedName("addons")
    @Expose
    private String addons;
    @SerializedName("invoice_item_vat")
    @Expose
    private String invoiceItemVat;
    /**
     * Stored apart from the VAT amount above; the class does not check that the two agree with the
     * price or quantity.
     */
    @SerializedName("invoice_item_vat_PER")
    @Expose
    private String invoiceItemVatPER;
    @SerializedName("unitpriceExvat")
    @Expose
    private String unitpriceExvat;
    @SerializedName("addon_code")
    @Expose
    private String addonCode;

    public String getInvoiceTranNo() {
        return invoiceTranNo;
    }

    public void setInvoiceTranNo(String invoiceTranNo) {
        this.invoiceTranNo = invoiceTranNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceItemCode() {
        return invoiceItemCode;
    }

    public void setInvoiceItemCode(String invoiceItemCode) {
        this.invoiceItemCode = invoiceItemCode;
    }

    public String getInvoiceItemDiscription() {
        return invoiceItemDiscription;
    }

    public void setInvoiceItemDiscription(String invoiceItemDiscription) {
        this.invoiceItemDiscription = invoiceItemDiscription;
    }

    public String getInvoiceItemQty() {
        return invoiceItemQty;
    }

    public void setInvoiceItemQty(String invoiceItemQty) {
        this.invoiceItemQty = invoiceItemQty;
    }

    public String getInvoiceItemPrice() {
        return invoiceItemPrice;
    }

    public void setInvoiceItemPrice(String invoiceItemPrice) {
        this.invoiceItemPrice = invoiceItemPrice;
    }

    public String getInvoiceItemGross() {
        return invoiceItemGross;
    }

    public void setInvoiceItemGross(String invoiceItemGross) {
        this.invoiceItemGross = invoiceItemGross;
    }

    public String getInvoiceItemDisount() {
        return invoiceItemDisount;
    }

    public void setInvoiceItemDisount(String invoiceItemDisount) {
        this.invoiceItemDisount = invoiceItemDisount;
    }

    public String getInvoiceItemNett() {
        return invoiceItemNett;
    }

    public void setInvoiceItemNett(String invoiceItemNett) {
        this.invoiceItemNett = invoiceItemNett;
    }

    public String getInvoiceItemWac() {
        return invoiceItemWac;
    }

    public void setInvoiceItemWac(String invoiceItemWac) {
        this.invoiceItemWac = invoiceItemWac;
    }

    public String getSalePersonId() {
        return salePersonId;
    }

    public void setSalePersonId(String salePersonId) {
        this.salePersonId = salePersonId;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public String getInvoiceItemVat() {
        return invoiceItemVat;
    }

    public void setInvoiceItemVat(String invoiceItemVat) {
        this.invoiceItemVat = invoiceItemVat;
    }

    public String getInvoiceItemVatPER() {
        return invoiceItemVatPER;
    }

    public void setInvoiceItemVatPER(String invoiceItemVatPER) {
        this.invoiceItemVatPER = invoiceItemVatPER;
    }

    public String getUnitpriceExvat() {
        return unitpriceExvat;
    }

    public void setUnitpriceExvat(String unitpriceExvat) {
        this.unitpriceExvat = unitpriceExvat;
    }

    public String getAddonCode() {
        return addonCode;
    }

    public void setAddonCode(String addonCode) {
        this.addonCode = addonCode;
    }

}
