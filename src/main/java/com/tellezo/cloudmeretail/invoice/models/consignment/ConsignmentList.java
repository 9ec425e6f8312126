/*
 * Holds one record decoded from JSON by Gson, with each field bound to the exact key named in its
 * @SerializedName. @Expose keeps a field included when the Gson instance is built to handle only
 * exposed fields. Every value is kept as a String, amounts and dates included. The accessors only
 * read and write fields, with no checks or conversion.
 */
package com.tellezo.cloudmeretail.invoice.models.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentList {
    /**
     * Gson matches keys case-sensitively, so a payload that sends this key in other letter case
     * leaves recordId null. Keep each annotation value exactly as written even when renaming the
     * Java field.
     */
    @SerializedName("RecordId")
    @Expose
    private String recordId;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;

    @SerializedName("salesman")
    @Expose
    private String salesman;

    /**
     * This field, Invoice_nett and balance_amount are Strings. Gson reads a JSON number into a
     * String field as its text, so 12.5 arrives as "12.5". Callers parse the value themselves and
     * must handle null when the key is absent.
     */
    @SerializedName("paidamount")
    @Expose
    private String paidamount;

    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("emirate")
    @Expose
    private String emirate;
    /**
     * Bound to invoice_business_dt_1, not the invoice_business_dt key that InvoiceDetail reads.
     */
    @SerializedName("invoice_business_dt_1")
    @Expose
    private String invoiceBusinessDt1;
    @SerializedName("str_mobile")
    @Expose
    private String strMobile;
    @SerializedName("form_name")
    @Expose
    private String formName;
    @SerializedName("Invoice_nett")
    @Expose
    private String invoiceNett;
    /**
     * paytype and Pay_Type are two separate keys held in two fields. Their getters, getPaytype and
     * getPayType, differ only in letter case, so confirm which one a caller uses before changing
     * either.
     */
    @SerializedName("paytype")
    @Expose
    private String paytype;
    @SerializedName("RVdetail")
    @Expose
    private String rVdetail;
    @SerializedName("Pay_Type")
    @Expose
    private String payType;

    @SerializedName("balance_amount")
    @Expose
    private String balanceAmount;

    @SerializedName("return_type")
    @Expose
    private String returnType;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getPaidamount() {
        return paidamount;
    }

    public void setPaidamount(String paidamount) {
        this.paidamount = paidamount;
    }


    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getEmirate() {
        return emirate;
    }

    public void setEmirate(String emirate) {
        this.emirate = emirate;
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

    /**
     * The accessors say RVdetail while the field is rVdetail. Gson binds through the field, so
     * renaming these methods affects only callers.
     */
    public String getRVdetail() {
        return rVdetail;
    }

    public void setRVdetail(String rVdetail) {
        this.rVdetail = rVdetail;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public void setStrMobile(String strMobile) {
        this.strMobile = strMobile;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}
