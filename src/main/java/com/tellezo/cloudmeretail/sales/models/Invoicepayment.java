/*
 * Maps one payment record to and from JSON with Gson. The record carries the payment type and
 * value, card or cheque details, till and register ids, paid and balance amounts, and several
 * flags. Almost every field is a String bound to a fixed key; only the transaction date is typed
 * Object, so it takes whatever JSON value arrives. Several getters declare Object as their return
 * type while their fields and setters use String, so callers cast those results before using
 * string methods.
 */
package com.tellezo.cloudmeretail.sales.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so unlike Addon it cannot go through Java object serialization.
 */
public class Invoicepayment {

    @SerializedName("Pay_tran_no")
    @Expose
    private String payTranNo;
    @SerializedName("Pay_Invno")
    @Expose
    private String payInvno;
    @SerializedName("Pay_type")
    @Expose
    private String payType;
    /**
     * Payment value, invoice value, and paid and balance amounts are separate strings; a JSON
     * number such as 99.5 is stored as "99.5", and no code here derives the balance from the paid
     * amount or checks that the totals agree.
     */
    @SerializedName("Pay_value")
    @Expose
    private String payValue;
    @SerializedName("Pay_card_cheq_vo_no")
    @Expose
    private String payCardCheqVoNo;
    @SerializedName("Pay_card_type")
    @Expose
    private String payCardType;
    /**
     * The cheque date is text in whatever format the payload uses; nothing here parses it as a
     * date.
     */
    @SerializedName("Pay_cheque_dt")
    @Expose
    private String payChequeDt;
    /**
     * Gson binds this field only to the literal key Pay_chque_bank; any other spelling in the
     * payload leaves it null.
     */
    @SerializedName("Pay_chque_bank")
    @Expose
    private String payChqueBank;
    @SerializedName("Pay_till_id")
    @Expose
    private String payTillId;
    @SerializedName("Pay_Register_id")
    @Expose
    private String payRegisterId;
    @SerializedName("Pay_business_dt")
    @Expose
    private String payBusinessDt;
    @SerializedName("Pay_day_begin_user")
    @Expose
    private String payDayBeginUser;
    @SerializedName("Pay_inv_value")
    @Expose
    private String payInvValue;
    @SerializedName("Pay_cust_id")
    @Expose
    private String payCustId;
    @SerializedName("Finance_status")
    @Expose
    private String financeStatus;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON: a string becomes a String, a
     * number a Double (5 arrives as 5.0), an object a LinkedTreeMap, an array an ArrayList, and
     * null stays null; callers must check the runtime type before using it.
     */
    @SerializedName("Tran_date")
    @Expose
    private Object tranDate;
    @SerializedName("Paid_amount")
    @Expose
    private String paidAmount;
    @SerializedName("Balance_amount")
    @Expose
    private String balanceAmount;
    /**
     * Flag and server_update_flag are separate string fields, and this class neither defines nor
     * checks their allowed values.
     */
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Travel_cost")
    @Expose
    private String travelCost;
    @SerializedName("supp_id")
    @Expose
    private String suppId;
    @SerializedName("Company_id")
    @Expose
    private String companyId;
    @SerializedName("Pay_cust_due_date")
    @Expose
    private String payCustDueDate;
    @SerializedName("Pay_Invref")
    @Expose
    private String payInvref;
    @SerializedName("vip_charge")
    @Expose
    private String vipCharge;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("server_update_flag")
    @Expose
    private String serverUpdateFlag;
    @SerializedName("pay_discount")
    @Expose
    private String payDiscount;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("cust_child_id")
    @Expose
    private String custChildId;
    @SerializedName("cust_child_name")
    @Expose
    private String custChildName;
    /**
     * The key Delivery_type starts with a capital D, whereas Invoicehead binds delivery_type; Gson
     * treats these as different names.
     */
    @SerializedName("Delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("Split_ord")
    @Expose
    private String splitOrd;
    /**
     * Gson binds autoint by that exact key; this class never assigns it itself, so it is null
     * until the JSON or the setter provides a value.
     */
    @SerializedName("autoint")
    @Expose
    private String autoint;

    public String getPayTranNo() {
        return payTranNo;
    }

    public void setPayTranNo(String payTranNo) {
        this.payTranNo = payTranNo;
    }

    public String getPayInvno() {
        return payInvno;
    }

    public void setPayInvno(String payInvno) {
        this.payInvno = payInvno;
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

    public String getPayCardCheqVoNo() {
        return payCardCheqVoNo;
    }

    public void setPayCardCheqVoNo(String payCardCheqVoNo) {
        this.payCardCheqVoNo = payCardCheqVoNo;
    }

    public String getPayCardType() {
        return payCardType;
    }

    public void setPayCardType(String payCardType) {
        this.payCardType = payCardType;
    }

    public String getPayChequeDt() {
        return payChequeDt;
    }

    public void setPayChequeDt(String payChequeDt) {
        this.payChequeDt = payChequeDt;
    }

    /**
     * Returns Object although the field and setter use String, so a caller needs a cast, e.g.
     * (String) p.getPayChqueBank(), to call string methods; the result is the stored String or
     * null.
     */
    public Object getPayChqueBank() {
        return payChqueBank;
    }

    public void setPayChqueBank(String payChqueBank) {
        this.payChqueBank = payChqueBank;
    }

    public String getPayTillId() {
        return payTillId;
    }

    public void setPayTillId(String payTillId) {
        this.payTillId = payTillId;
    }

    public String getPayRegisterId() {
        return payRegisterId;
    }

    public void setPayRegisterId(String payRegisterId) {
        this.payRegisterId = payRegisterId;
    }

    public String getPayBusinessDt() {
        return payBusinessDt;
    }

    public void setPayBusinessDt(String payBusinessDt) {
        this.payBusinessDt = payBusinessDt;
    }

    public Object getPayDayBeginUser() {
        return payDayBeginUser;
    }

    public void setPayDayBeginUser(String payDayBeginUser) {
        this.payDayBeginUser = payDayBeginUser;
    }

    public String getPayInvValue() {
        return payInvValue;
    }

    public void setPayInvValue(String payInvValue) {
        this.payInvValue = payInvValue;
    }

    public String getPayCustId() {
        return payCustId;
    }

    public void setPayCustId(String payCustId) {
        this.payCustId = payCustId;
    }

    public String getFinanceStatus() {
        return financeStatus;
    }

    public void setFinanceStatus(String financeStatus) {
        this.financeStatus = financeStatus;
    }

    /**
     * Returns whatever Gson or the setter stored, with no conversion; a caller expecting text
     * should test instanceof String first.
     */
    public Object getTranDate() {
        return tranDate;
    }

    /**
     * Accepts any object; when serializing, Gson writes it by its runtime type, so a Map set here
     * is written as a JSON object.
     */
    public void setTranDate(Object tranDate) {
        this.tranDate = tranDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getTravelCost() {
        return travelCost;
    }

    public void setTravelCost(String travelCost) {
        this.travelCost = travelCost;
    }

    public Object getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Object getPayCustDueDate() {
        return payCustDueDate;
    }

    public void setPayCustDueDate(String payCustDueDate) {
        this.payCustDueDate = payCustDueDate;
    }

    public Object getPayInvref() {
        return payInvref;
    }

    public void setPayInvref(String payInvref) {
        this.payInvref = payInvref;
    }

    public String getVipCharge() {
        return vipCharge;
    }

    public void setVipCharge(String vipCharge) {
        this.vipCharge = vipCharge;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getServerUpdateFlag() {
        return serverUpdateFlag;
    }

    public void setServerUpdateFlag(String serverUpdateFlag) {
        this.serverUpdateFlag = serverUpdateFlag;
    }

    /**
     * Like the other getters typed Object, it returns the String field unchanged or null, and
     * assigning the result to a String variable needs a cast.
     */
    public Object getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(String payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getCustChildId() {
        return custChildId;
    }

    public void setCustChildId(String custChildId) {
        this.custChildId = custChildId;
    }

    public Object getCustChildName() {
        return custChildName;
    }

    public void setCustChildName(String custChildName) {
        this.custChildName = custChildName;
    }

    public Object getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Object getSplitOrd() {
        return splitOrd;
    }

    public void setSplitOrd(String splitOrd) {
        this.splitOrd = splitOrd;
    }

    public String getAutoint() {
        return autoint;
    }

    public void setAutoint(String autoint) {
        this.autoint = autoint;
    }

}
