/*
 * Holds one row of an invoice listing for Gson, mapping each @SerializedName key to a string
 * field, with plain getters and setters and no checks or derived values. Amounts such as
 * invoiceNett and balanceAmount stay as text for callers to parse.
 */
package com.tellezo.cloudmeretail.invoice.models.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceList {
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    /**
     * Unlike InvoiceHead, whose key is "Invoice_business_dt", this field reads
     * "invoice_business_dt_1"; likewise "invoice_no" here differs in case from "Invoice_no" there,
     * so Gson binds neither value across the two types.
     */
    @SerializedName("invoice_business_dt_1")
    @Expose
    private String invoiceBusinessDt1;
    @SerializedName("cust_id")
    @Expose
    private String custID;

    /**
     * Gson binds by key, not by declaration order, so placing this field and its accessors ahead
     * of the remaining fields has no effect on parsing.
     */
    @SerializedName("RecordId")
    @Expose
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @SerializedName("Invoice_nett")
    @Expose
    private String invoiceNett;
    @SerializedName("Pay_type")
    @Expose
    private String paytype;
    @SerializedName("RVdetail")
    @Expose
    private String rVdetail;
    /**
     * Kept as text as received; nothing here ties it to invoiceNett.
     */
    @SerializedName("balance_amount")
    @Expose
    private String balanceAmount;
    @SerializedName("typename")
    @Expose
    private String typeName;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getCustID() {
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getInvoiceBusinessDt1() {
        return invoiceBusinessDt1;
    }

    public void setInvoiceBusinessDt1(String invoiceBusinessDt1) {
        this.invoiceBusinessDt1 = invoiceBusinessDt1;
    }

    public String getInvoiceNett() {
        return invoiceNett;
    }

    public void setInvoiceNett(String invoiceNett) {
        this.invoiceNett = invoiceNett;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getRVdetail() {
        return rVdetail;
    }

    public void setRVdetail(String rVdetail) {
        this.rVdetail = rVdetail;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
