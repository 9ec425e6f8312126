/*
 * Gson model for the header of a consignment. It holds identifiers, customer and group details and
 * invoice totals as strings read from the listed JSON keys, each with a getter and setter. Gross,
 * discount, VAT and nett totals are kept as sent; none is derived here from another or from the
 * detail lines.
 */
package com.tellezo.cloudmeretail.invoice.models.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentHead {

    /**
     * Key "Q_no" fills qNo, which has two accessor pairs, getQNo/setQNo and getqNo/setqNo, both
     * reading and writing this one field.
     */
    @SerializedName("Q_no")
    @Expose
    private String qNo;
    @SerializedName("User_id")
    @Expose
    private String userId;
    /**
     * The JSON key "location" feeds the location field, as in ConsignmentDetail; renaming either
     * breaks the mapping.
     */
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * cust_id and grv_ref_no use the same keys as ConsignmentDetail, but these are separate fields
     * filled only from the head object.
     */
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("grv_ref_no")
    @Expose
    private String grv_ref_no;
    /**
     * The totals are strings, so arithmetic or comparison needs parsing first, and a key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("Invoice_gross")
    @Expose
    private String invoiceGross;
    @SerializedName("Invoice_discount")
    @Expose
    private String invoiceDiscount;
    @SerializedName("invoice_vat")
    @Expose
    private String invoiceVat;
    @SerializedName("Invoice_nett")
    @Expose
    private String invoiceNett;
    @SerializedName("Invoice_currency")
    @Expose
    private String invoiceCurrency;
    /**
     * The group id and group name are read from the head, apart from the groupname key that
     * Consignment reads one level up, so the two can differ.
     */
    @SerializedName("Cust_group_id")
    @Expose
    private String custGroupId;
    @SerializedName("Customer_name")
    @Expose
    private String customerName;
    @SerializedName("Customer_group_name")
    @Expose
    private String customerGroupName;
    @SerializedName("trn_number")
    @Expose
    private String trnNumber;
    @SerializedName("cust_add1")
    @Expose
    private String custAdd1;

    public String getCustAdd1() {
        return custAdd1;
    }

    public void setCustAdd1(String custAdd1) {
        this.custAdd1 = custAdd1;
    }

    public String getQNo() {
        return qNo;
    }

    public void setQNo(String qNo) {
        this.qNo = qNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getInvoiceVat() {
        return invoiceVat;
    }

    public void setInvoiceVat(String invoiceVat) {
        this.invoiceVat = invoiceVat;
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

    public String getCustGroupId() {
        return custGroupId;
    }

    public void setCustGroupId(String custGroupId) {
        this.custGroupId = custGroupId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerGroupName() {
        return customerGroupName;
    }

    public void setCustomerGroupName(String customerGroupName) {
        this.customerGroupName = customerGroupName;
    }

    public String getTrnNumber() {
        return trnNumber;
    }

    public void setTrnNumber(String trnNumber) {
        this.trnNumber = trnNumber;
    }

    /**
     * Alternate spelling of getQNo that returns the same field.
     */
    public String getqNo() {
        return qNo;
    }

    public void setqNo(String qNo) {
        this.qNo = qNo;
    }

    public String getGrv_ref_no() {
        return grv_ref_no;
    }

    public void setGrv_ref_no(String grv_ref_no) {
        this.grv_ref_no = grv_ref_no;
    }
}
