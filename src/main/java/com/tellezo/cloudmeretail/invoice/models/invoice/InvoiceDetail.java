/*
 * Carries one entry of an Invoice's details array, filled field by field from JSON by Gson through
 * the @SerializedName keys. The keys cover the invoice and customer, an item with quantity, unit,
 * prices and VAT, and payment values. Each is stored as a String with no parsing or validation.
 * The getters and setters only read and write fields, so any arithmetic on amounts happens in the
 * code that calls them.
 */
package com.tellezo.cloudmeretail.invoice.models.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceDetail {

    /**
     * invoice_no, cust_name, emirate and invoice_nett also appear as keys in ConsignmentList.
     * There the key is Invoice_nett with a capital I. Gson matches case-sensitively, so each class
     * fills only from its own spelling.
     */
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("invoice_business_dt")
    @Expose
    private String invoiceBusinessDt;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("cust_mob")
    @Expose
    private String custMob;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("emirate")
    @Expose
    private String emirate;
    @SerializedName("cust_trn_no")
    @Expose
    private String custTrnNo;
    @SerializedName("salesperson_id")
    @Expose
    private String salespersonId;
    @SerializedName("delivery_boy_id")
    @Expose
    private String deliveryBoyId;
    @SerializedName("invoice_created_user")
    @Expose
    private String invoiceCreatedUser;
    @SerializedName("invoice_nett")
    @Expose
    private String invoiceNett;
    @SerializedName("invoice_item_code")
    @Expose
    private String invoiceItemCode;
    /**
     * The key invoice_item_discription must stay exactly as written to match the payload. The Java
     * field can be renamed because Gson binds through the annotation, but callers depend on the
     * getter and setter names.
     */
    @SerializedName("invoice_item_discription")
    @Expose
    private String invoiceItemDiscription;
    /**
     * Quantity arrives as text, so a JSON 2 becomes "2" and 2.5 becomes "2.5". Code that
     * multiplies it by a price parses both values and must handle null when either key is absent.
     */
    @SerializedName("invoice_item_qty")
    @Expose
    private String invoiceItemQty;
    @SerializedName("item_uom")
    @Expose
    private String itemUom;
    /**
     * unitpriceexvat and invoice_item_price are separate keys, and nothing in this class relates
     * them. Any calculation linking them, or linking either to invoice_item_vat, belongs to the
     * code reading these getters.
     */
    @SerializedName("unitpriceexvat")
    @Expose
    private String unitpriceexvat;
    @SerializedName("invoice_item_price")
    @Expose
    private String invoiceItemPrice;
    @SerializedName("invoice_item_vat")
    @Expose
    private String invoiceItemVat;
    /**
     * IncvatType starts with a capital letter in the payload, unlike its neighbours. A payload
     * sending incvattype would leave this field null.
     */
    @SerializedName("IncvatType")
    @Expose
    private String incvatType;
    @SerializedName("tax_code")
    @Expose
    private String taxCode;
    @SerializedName("invoice_item_vat_per")
    @Expose
    private String invoiceItemVatPer;
    /**
     * Invoice_Item_disount mixes letter case and must match the payload key character for
     * character. Keep the annotation value unchanged when renaming the field or its accessors.
     */
    @SerializedName("Invoice_Item_disount")
    @Expose
    private String invoiceItemDisount;
    @SerializedName("invoice_item_nett")
    @Expose
    private String invoiceItemNett;
    /**
     * pay_type, pay_value and pay_inv_value are three independent Strings. Nothing here ties
     * pay_value to pay_inv_value or to invoice_nett; each is kept exactly as received.
     */
    @SerializedName("pay_type")
    @Expose
    private String payType;
    @SerializedName("pay_value")
    @Expose
    private String payValue;
    @SerializedName("pay_inv_value")
    @Expose
    private String payInvValue;
    /**
     * Bound to PO_No. The field pONo yields the accessors getPONo and setPONo, which callers use
     * instead of the key name.
     */
    @SerializedName("PO_No")
    @Expose
    private String pONo;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("plu")
    @Expose
    private String plu;
    @SerializedName("Barcode")
    @Expose
    private String barcode;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceBusinessDt() {
        return invoiceBusinessDt;
    }

    public void setInvoiceBusinessDt(String invoiceBusinessDt) {
        this.invoiceBusinessDt = invoiceBusinessDt;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustMob() {
        return custMob;
    }

    public void setCustMob(String custMob) {
        this.custMob = custMob;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmirate() {
        return emirate;
    }

    public void setEmirate(String emirate) {
        this.emirate = emirate;
    }

    public String getCustTrnNo() {
        return custTrnNo;
    }

    public void setCustTrnNo(String custTrnNo) {
        this.custTrnNo = custTrnNo;
    }

    public String getSalespersonId() {
        return salespersonId;
    }

    public void setSalespersonId(String salespersonId) {
        this.salespersonId = salespersonId;
    }

    public String getDeliveryBoyId() {
        return deliveryBoyId;
    }

    public void setDeliveryBoyId(String deliveryBoyId) {
        this.deliveryBoyId = deliveryBoyId;
    }

    public String getInvoiceCreatedUser() {
        return invoiceCreatedUser;
    }

    public void setInvoiceCreatedUser(String invoiceCreatedUser) {
        this.invoiceCreatedUser = invoiceCreatedUser;
    }

    public String getInvoiceNett() {
        return invoiceNett;
    }

    public void setInvoiceNett(String invoiceNett) {
        this.invoiceNett = invoiceNett;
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

    public String getItemUom() {
        return itemUom;
    }

    public void setItemUom(String itemUom) {
        this.itemUom = itemUom;
    }

    public String getUnitpriceexvat() {
        return unitpriceexvat;
    }

    public void setUnitpriceexvat(String unitpriceexvat) {
        this.unitpriceexvat = unitpriceexvat;
    }

    public String getInvoiceItemPrice() {
        return invoiceItemPrice;
    }

    public void setInvoiceItemPrice(String invoiceItemPrice) {
        this.invoiceItemPrice = invoiceItemPrice;
    }

    public String getInvoiceItemVat() {
        return invoiceItemVat;
    }

    public void setInvoiceItemVat(String invoiceItemVat) {
        this.invoiceItemVat = invoiceItemVat;
    }

    public String getIncvatType() {
        return incvatType;
    }

    public void setIncvatType(String incvatType) {
        this.incvatType = incvatType;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getInvoiceItemVatPer() {
        return invoiceItemVatPer;
    }

    public void setInvoiceItemVatPer(String invoiceItemVatPer) {
        this.invoiceItemVatPer = invoiceItemVatPer;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayValue() {
        return payValue;
    }

    public void setPayValue(String payValue) {
        this.payValue = payValue;
    }

    public String getPayInvValue() {
        return payInvValue;
    }

    public void setPayInvValue(String payInvValue) {
        this.payInvValue = payInvValue;
    }

    public String getPONo() {
        return pONo;
    }

    public void setPONo(String pONo) {
        this.pONo = pONo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * plu and Barcode are separate keys with different letter case. Both are kept as text, so a
     * code sent as a JSON string keeps any leading zeros.
     */
    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
