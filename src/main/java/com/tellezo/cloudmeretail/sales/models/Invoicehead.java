/*
 * Maps an invoice header to and from JSON with Gson. The header covers totals, till and location,
 * order and delivery details, and customer contact fields. Each field is a String bound to a fixed
 * key by @SerializedName, so dates, times and amounts arrive as text and are never parsed,
 * validated or recalculated here. The getters and setters pass values straight through, and
 * nothing here ties the header totals to the lines in Invoicedetail or the records in
 * Invoicepayment.
 */
package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no constructor of its own, so Gson uses the implicit no-argument one, and a field stays null
 * unless its key is present in the JSON.
 */
public class Invoicehead {

    @SerializedName("Invoice_tran_no")
    @Expose
    private String invoiceTranNo;
    /**
     * The key is lower-case invoice_no, while Invoicedetail uses Invoice_no; Gson matches names
     * case-sensitively, so the JSON must use this exact form for the header.
     */
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("Invoice_Cust_id")
    @Expose
    private String invoiceCustId;
    @SerializedName("Invoice_created_user")
    @Expose
    private String invoiceCreatedUser;
    /**
     * Date and time fields like this one are plain text in whatever format the payload sends, so
     * comparing them compares strings unless callers parse them first.
     */
    @SerializedName("Invoice_created_dt")
    @Expose
    private String invoiceCreatedDt;
    @SerializedName("Invoice_Location")
    @Expose
    private String invoiceLocation;
    /**
     * Gross, discount, nett and VAT totals are independent strings; a JSON number such as 150.75
     * is stored as "150.75", and no code here checks that nett equals gross minus discount.
     */
    @SerializedName("Invoice_gross")
    @Expose
    private String invoiceGross;
    @SerializedName("Invoice_discount")
    @Expose
    private String invoiceDiscount;
    @SerializedName("Invoice_nett")
    @Expose
    private String invoiceNett;
    @SerializedName("Invoice_currency")
    @Expose
    private String invoiceCurrency;
    @SerializedName("Invoice_sale_person")
    @Expose
    private String invoiceSalePerson;
    @SerializedName("Invoice_till_id")
    @Expose
    private String invoiceTillId;
    /**
     * The business date is kept apart from the created date at Invoice_created_dt, so the two can
     * differ, and callers must pick the one they need.
     */
    @SerializedName("Invoice_business_dt")
    @Expose
    private String invoiceBusinessDt;
    /**
     * Rest_del_type and delivery_type are distinct keys bound to separate fields, so a payload may
     * carry both with different values.
     */
    @SerializedName("Rest_del_type")
    @Expose
    private String restDelType;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Rest_Table_no")
    @Expose
    private String restTableNo;
    /**
     * Entry time and order time (at order_time) are separate fields, each kept exactly as sent.
     */
    @SerializedName("Entry_Time")
    @Expose
    private String entryTime;
    @SerializedName("Deliver_boy")
    @Expose
    private String deliverBoy;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    /**
     * The discount author and reason sit apart from the amount at Invoice_discount; the class does
     * not require either of them when a discount is present.
     */
    @SerializedName("Discount_By")
    @Expose
    private String discountBy;
    @SerializedName("Discount_Remarks")
    @Expose
    private String discountRemarks;
    /**
     * The pack count is text, so a caller that does arithmetic on it must parse it and handle null
     * or non-numeric values.
     */
    @SerializedName("No_Of_Packs")
    @Expose
    private String noOfPacks;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("Delivery_Area")
    @Expose
    private String deliveryArea;
    @SerializedName("invoice_vat")
    @Expose
    private String invoiceVat;
    @SerializedName("order_time")
    @Expose
    private String orderTime;
    /**
     * Customer name, two phone numbers and address are copied verbatim from the payload; this
     * class applies no trimming or masking.
     */
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("cust_mob")
    @Expose
    private String custMob;
    @SerializedName("cust_mob2")
    @Expose
    private String custMob2;
    @SerializedName("cust_add")
    @Expose
    private String custAdd;

    /**
     * Getters return the stored reference, which is null when the JSON omitted the key or sent
     * null.
     */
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

    public String getInvoiceCustId() {
        return invoiceCustId;
    }

    public void setInvoiceCustId(String invoiceCustId) {
        this.invoiceCustId = invoiceCustId;
    }

    public String getInvoiceCreatedUser() {
        return invoiceCreatedUser;
    }

    public void setInvoiceCreatedUser(String invoiceCreatedUser) {
        this.invoiceCreatedUser = invoiceCreatedUser;
    }

    public String getInvoiceCreatedDt() {
        return invoiceCreatedDt;
    }

    public void setInvoiceCreatedDt(String invoiceCreatedDt) {
        this.invoiceCreatedDt = invoiceCreatedDt;
    }

    public String getInvoiceLocation() {
        return invoiceLocation;
    }

    public void setInvoiceLocation(String invoiceLocation) {
        this.invoiceLocation = invoiceLocation;
    }

    public String getInvoiceGross() {
        return invoiceGross;
    }

    public void setInvoiceGross(String invoiceGross) {
        this.invoiceGross = invoiceGross;
    }

    public String getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public void setInvoiceDiscount(String invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public String getInvoiceNett() {
        return invoiceNett;
    }

    public void setInvoiceNett(String invoiceNett) {
        this.invoiceNett = invoiceNett;
    }

    public String getInvoiceCurrency() {
        return invoiceCurrency;
    }

    public void setInvoiceCurrency(String invoiceCurrency) {
        this.invoiceCurrency = invoiceCurrency;
    }

    public String getInvoiceSalePerson() {
        return invoiceSalePerson;
    }

    public void setInvoiceSalePerson(String invoiceSalePerson) {
        this.invoiceSalePerson = invoiceSalePerson;
    }

    public String getInvoiceTillId() {
        return invoiceTillId;
    }

    public void setInvoiceTillId(String invoiceTillId) {
        this.invoiceTillId = invoiceTillId;
    }

    public String getInvoiceBusinessDt() {
        return invoiceBusinessDt;
    }

    public void setInvoiceBusinessDt(String invoiceBusinessDt) {
        this.invoiceBusinessDt = invoiceBusinessDt;
    }

    public String getRestDelType() {
        return restDelType;
    }

    public void setRestDelType(String restDelType) {
        this.restDelType = restDelType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRestTableNo() {
        return restTableNo;
    }

    public void setRestTableNo(String restTableNo) {
        this.restTableNo = restTableNo;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getDeliverBoy() {
        return deliverBoy;
    }

    public void setDeliverBoy(String deliverBoy) {
        this.deliverBoy = deliverBoy;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDiscountBy() {
        return discountBy;
    }

    public void setDiscountBy(String discountBy) {
        this.discountBy = discountBy;
    }

    public String getDiscountRemarks() {
        return discountRemarks;
    }

    public void setDiscountRemarks(String discountRemarks) {
        this.discountRemarks = discountRemarks;
    }

    public String getNoOfPacks() {
        return noOfPacks;
    }

    public void setNoOfPacks(String noOfPacks) {
        this.noOfPacks = noOfPacks;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getInvoiceVat() {
        return invoiceVat;
    }

    public void setInvoiceVat(String invoiceVat) {
        this.invoiceVat = invoiceVat;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getCustMob2() {
        return custMob2;
    }

    public void setCustMob2(String custMob2) {
        this.custMob2 = custMob2;
    }

    public String getCustAdd() {
        return custAdd;
    }

    public void setCustAdd(String custAdd) {
        this.custAdd = custAdd;
    }

}
