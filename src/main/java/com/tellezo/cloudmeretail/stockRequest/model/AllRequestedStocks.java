/*
 * Describes one stock request header as Gson reads it from JSON. It holds the transaction and dup
 * numbers, the registration and creation times, the payment type and day, the remark and delivery
 * date, the currency, and the gross, discount and nett totals. It also holds the contact person,
 * location, status, creating user, supplier id and quote type. Each value is a String under its
 * @SerializedName key, with a getter and setter that only read or write the field, so totals and
 * dates are never parsed or checked here. A missing key leaves its field null.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllRequestedStocks {

    /**
     * The same JSON key, Lpo_req_tran_no, also fills AllRequestDetial, so values from the two
     * classes are plain Strings to be compared with equals, not ==.
     */
    @SerializedName("Lpo_req_tran_no")
    @Expose
    private String lpoReqTranNo;
    /**
     * dup_tran_no is kept apart from Lpo_req_tran_no; the class never derives one from the other.
     */
    @SerializedName("dup_tran_no")
    @Expose
    private String dupTranNo;
    @SerializedName("reg_time")
    @Expose
    private String regTime;
    @SerializedName("Pay_type")
    @Expose
    private String payType;
    @SerializedName("Remark")
    @Expose
    private String remark;
    /**
     * Delivery_date, Paymentday, reg_time and Lpo_req_created_dt stay unparsed text, so whatever
     * date format the JSON sends is kept as is.
     */
    @SerializedName("Delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("Paymentday")
    @Expose
    private String paymentday;
    @SerializedName("Lpo_req_created_dt")
    @Expose
    private String lpoReqCreatedDt;
    /**
     * Fields whose keys begin with LPO_ in capitals get names starting with lPO and accessors such
     * as getLPOReqCurrency. The casing of the key matters to Gson; the casing of the field does
     * not.
     */
    @SerializedName("LPO_req_currency")
    @Expose
    private String lPOReqCurrency;
    /**
     * Nett, discount and gross arrive as separate texts. No relation between them, such as nett
     * being gross minus discount, is computed or checked here.
     */
    @SerializedName("LPO_req_nett")
    @Expose
    private String lPOReqNett;
    @SerializedName("LPO_req_discount")
    @Expose
    private String lPOReqDiscount;
    @SerializedName("LPO_req_gross")
    @Expose
    private String lPOReqGross;
    @SerializedName("LPO_req_Contact_person")
    @Expose
    private String lPOReqContactPerson;
    @SerializedName("Lpo_req_Location")
    @Expose
    private String lpoReqLocation;
    /**
     * The status is stored exactly as sent, and this class maps no status code to a meaning.
     */
    @SerializedName("Lpo_req_status")
    @Expose
    private String lpoReqStatus;
    @SerializedName("Lpo_req_created_user")
    @Expose
    private String lpoReqCreatedUser;
    @SerializedName("Lpo_req_supp_id")
    @Expose
    private String lpoReqSuppId;
    @SerializedName("Lpo_req_Quote_type")
    @Expose
    private String lpoReqQuoteType;

    /**
     * The accessors run in roughly reverse field order. Gson does not call them, so their order
     * has no effect on parsing.
     */
    public String getLpoReqQuoteType() {
        return lpoReqQuoteType;
    }

    public void setLpoReqQuoteType(String lpoReqQuoteType) {
        this.lpoReqQuoteType = lpoReqQuoteType;
    }

    public String getLpoReqSuppId() {
        return lpoReqSuppId;
    }

    public void setLpoReqSuppId(String lpoReqSuppId) {
        this.lpoReqSuppId = lpoReqSuppId;
    }

    public String getLpoReqCreatedUser() {
        return lpoReqCreatedUser;
    }

    public void setLpoReqCreatedUser(String lpoReqCreatedUser) {
        this.lpoReqCreatedUser = lpoReqCreatedUser;
    }

    public String getLpoReqStatus() {
        return lpoReqStatus;
    }

    public void setLpoReqStatus(String lpoReqStatus) {
        this.lpoReqStatus = lpoReqStatus;
    }

    public String getLpoReqLocation() {
        return lpoReqLocation;
    }

    public void setLpoReqLocation(String lpoReqLocation) {
        this.lpoReqLocation = lpoReqLocation;
    }

    public String getLPOReqGross() {
        return lPOReqGross;
    }

    public void setLPOReqGross(String lPOReqGross) {
        this.lPOReqGross = lPOReqGross;
    }

    public String getLPOReqDiscount() {
        return lPOReqDiscount;
    }

    public void setLPOReqDiscount(String lPOReqDiscount) {
        this.lPOReqDiscount = lPOReqDiscount;
    }

    public String getLPOReqNett() {
        return lPOReqNett;
    }

    public void setLPOReqNett(String lPOReqNett) {
        this.lPOReqNett = lPOReqNett;
    }

    public String getLPOReqCurrency() {
        return lPOReqCurrency;
    }

    public void setLPOReqCurrency(String lPOReqCurrency) {
        this.lPOReqCurrency = lPOReqCurrency;
    }

    public String getLPOReqContactPerson() {
        return lPOReqContactPerson;
    }

    public void setLPOReqContactPerson(String lPOReqContactPerson) {
        this.lPOReqContactPerson = lPOReqContactPerson;
    }

    public String getLpoReqCreatedDt() {
        return lpoReqCreatedDt;
    }

    public void setLpoReqCreatedDt(String lpoReqCreatedDt) {
        this.lpoReqCreatedDt = lpoReqCreatedDt;
    }

    public String getPaymentday() {
        return paymentday;
    }

    public void setPaymentday(String paymentday) {
        this.paymentday = paymentday;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getDupTranNo() {
        return dupTranNo;
    }

    public void setDupTranNo(String dupTranNo) {
        this.dupTranNo = dupTranNo;
    }

    public String getLpoReqTranNo() {
        return lpoReqTranNo;
    }

    public void setLpoReqTranNo(String lpoReqTranNo) {
        this.lpoReqTranNo = lpoReqTranNo;
    }

}
