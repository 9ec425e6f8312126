/*
 * Holds one sale as a row of sales_table, with each field mapped to a column by its annotation and
 * reached through getters and setters that the DAO's insert binding and row mapping call. Numeric
 * and text fields use boxed or reference types, so a missing value stays null through a save and
 * reload; only uploadStatus is a primitive, and it starts false. Several field names differ from
 * their columns, such as total stored as nett and invoice_ as invoice_business_dt, so SQL must use
 * the column names.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "sales_table")
public class Sales  {

    /**
     * Null until the row is stored. With autoGenerate, a null id on insert lets SQLite assign the
     * next key, and that key shows up only on objects read back from the table.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer sales_id;

    @ColumnInfo(name = "no_of_product")
    private Integer noofProducts;

    /**
     * Stored under the column nett, which is separate from the nett_amount column that holds
     * nettAmount.
     */
    @ColumnInfo(name = "nett")
    private Double total;

    @ColumnInfo(name = "discount")
    private Double discount;

    @ColumnInfo(name = "payment_type")
    private String paymentType;

    @ColumnInfo(name = "gross_amount")
    private Double grossAmount;

    @ColumnInfo(name = "nett_amount")
    private Double nettAmount;

    @ColumnInfo(name = "customer_id")
    private String customer_id;

    @ColumnInfo(name = "customer_name")
    private String customerName;

    @ColumnInfo(name = "customer_mob")
    private String customerMob;

    @ColumnInfo(name = "customer_mob_2")
    private String customerMob2;

    @ColumnInfo(name = "customer_address")
    private String customerAddress;

    @ColumnInfo(name = "delivery_type")
    private String deliveryType;

    @ColumnInfo(name = "invoice_till_id")
    private String invoice_tillId;

    /**
     * Held as plain text with no date parsing, so whatever string is set is stored and read back
     * unchanged.
     */
    @ColumnInfo(name = "invoice_business_dt")
    private String invoice_;

    @ColumnInfo(name = "delivery_area")
    private String delivery_area;

    /**
     * A String rather than a number, so the pack count is stored and compared as text.
     */
    @ColumnInfo(name = "no_of_packs")
    private String no_of_packs_;

    /**
     * A primitive with a default of false, so a newly built sale is saved with 0 in upload_status
     * until setUploadStatus(true) is called.
     */
    @ColumnInfo(name = "upload_status")
    private boolean uploadStatus = false;

    public Integer getSales_id() {
        return sales_id;
    }

    public void setSales_id(Integer sales_id) {
        this.sales_id = sales_id;
    }

    public Integer getNoofProducts() {
        return noofProducts;
    }

    public void setNoofProducts(Integer noofProducts) {
        this.noofProducts = noofProducts;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Double getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(Double grossAmount) {
        this.grossAmount = grossAmount;
    }

    public Double getNettAmount() {
        return nettAmount;
    }

    public void setNettAmount(Double nettAmount) {
        this.nettAmount = nettAmount;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMob() {
        return customerMob;
    }

    public void setCustomerMob(String customerMob) {
        this.customerMob = customerMob;
    }

    public String getCustomerMob2() {
        return customerMob2;
    }

    public void setCustomerMob2(String customerMob2) {
        this.customerMob2 = customerMob2;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getInvoice_tillId() {
        return invoice_tillId;
    }

    public void setInvoice_tillId(String invoice_tillId) {
        this.invoice_tillId = invoice_tillId;
    }

    public String getInvoice_() {
        return invoice_;
    }

    public void setInvoice_(String invoice_) {
        this.invoice_ = invoice_;
    }

    public String getDelivery_area() {
        return delivery_area;
    }

    public void setDelivery_area(String delivery_area) {
        this.delivery_area = delivery_area;
    }

    public String getNo_of_packs_() {
        return no_of_packs_;
    }

    public void setNo_of_packs_(String no_of_packs_) {
        this.no_of_packs_ = no_of_packs_;
    }

    public boolean isUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(boolean uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
