/*
 * Holds invoice header data as plain mutable fields, each with a get/set pair that stores or
 * returns the value unchanged, with no validation, defaults or conversion. Amounts, dates, times
 * and counts are all kept as String, so parsing, formatting and arithmetic are up to whoever reads
 * or fills the object. The class has no persistence annotations, so nothing here ties a field to a
 * table column.
 */
package com.tellezo.cloudmeretail.database;

public class Invoicehead {

    /**
     * invoiceTranNo and invoiceNo are two separate strings, and nothing here links one to the
     * other or checks that either is unique.
     */
    private String invoiceTranNo;
    private String invoiceNo;

    private String invoiceCustId;

    private String invoiceCreatedUser;
    /**
     * Date and time values are kept verbatim in whatever format the caller supplies. Any ordering
     * done on these fields as stored is by text, not by time.
     */
    private String invoiceCreatedDt;

    private String invoiceLocation;
    /**
     * The amount fields are not computed from one another here. If gross is set to "100" and
     * discount to "10", nett keeps whatever value was set last, or null.
     */
    private String invoiceGross;
    private String invoiceDiscount;
    private String invoiceNett;
    private String invoiceCurrency;
    private String  invoiceSalePerson;
    private String  invoiceTillId;
    private String  invoiceBusinessDt;

    private String restDelType;
    private String remarks;
    private String restTableNo;
    /**
     * tableId is the only primitive field, so on a new object it starts at 0 while every String
     * field starts at null.
     */
    private int tableId;
    private String entryTime;
    private String deliverBoy;
    private String orderNo;
    private String discountBy;
    private String discountRemarks;
    /**
     * noOfPacks is text, so "3" and "03" stay distinct values.
     */
    private String noOfPacks;
    private String deliveryType;
    private String deliveryArea;
    private String invoiceVat;
    private String orderTime;
    /**
     * Customer details are stored exactly as passed, null included, with no format check on the
     * phone fields.
     */
    private  String custName;
    private  String custMob;
    private  String custMob2;
    private  String custAdd;

    /**
     * Each getter returns the stored reference. Because String is immutable, callers cannot change
     * the field through it.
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

    /**
     * No number parsing happens here: "12.50" and "12.5" are kept as two different strings.
     */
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
