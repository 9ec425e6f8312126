/*
 * Gson model for one line of a consignment, mapping each JSON key named in @SerializedName onto a
 * String field with a plain getter and setter. Every value, including prices, quantities, VAT and
 * amounts, is kept as the text received, so callers must parse numbers themselves and handle null
 * for keys missing from the response. The keys mix naming styles, and each must match the server's
 * spelling exactly, because Gson matches names case-sensitively; renaming a Java field leaves the
 * binding intact.
 */
package com.tellezo.cloudmeretail.invoice.models.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentDetail {

    @SerializedName("PdtRefNumber")
    @Expose
    private String pdtRefNumber;
    @SerializedName("ItemCode")
    @Expose
    private String itemCode;
    @SerializedName("ItemDescription")
    @Expose
    private String itemDescription;
    /**
     * Unit price, quantity, total, gross, cost, VAT and the ex-VAT unit price are each filled only
     * from their own key. None is computed here from the others, so a mismatch between them comes
     * through unchanged.
     */
    @SerializedName("UnitPrice")
    @Expose
    private String unitPrice;
    @SerializedName("Quantity")
    @Expose
    private String quantity;
    @SerializedName("TotalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("PID")
    @Expose
    private String pID;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("vat_per")
    @Expose
    private String vatPer;
    @SerializedName("item_gross")
    @Expose
    private String itemGross;
    @SerializedName("item_cost")
    @Expose
    private String itemCost;
    @SerializedName("unitpriceExvat")
    @Expose
    private String unitpriceExvat;
    @SerializedName("item_vat")
    @Expose
    private String itemVat;
    @SerializedName("item_uom")
    @Expose
    private String itemUom;
    /**
     * The Pay_ keys carry payment fields in the same object as the item fields. They are plain
     * strings with no link in this class to the head's invoice totals.
     */
    @SerializedName("Pay_Invno")
    @Expose
    private String payInvno;
    @SerializedName("Pay_type")
    @Expose
    private String payType;
    @SerializedName("Pay_value")
    @Expose
    private String payValue;
    @SerializedName("Pay_till_id")
    @Expose
    private String payTillId;
    @SerializedName("Pay_Register_id")
    @Expose
    private String payRegisterId;
    @SerializedName("Pay_business_dt")
    @Expose
    private String payBusinessDt;
    @SerializedName("Pay_inv_value")
    @Expose
    private String payInvValue;
    @SerializedName("Pay_cust_id")
    @Expose
    private String payCustId;
    /**
     * Finance status, paid amount and balance are stored as received, and no balance arithmetic
     * happens in this class.
     */
    @SerializedName("Finance_status")
    @Expose
    private String financeStatus;
    @SerializedName("Paid_amount")
    @Expose
    private String paidAmount;
    @SerializedName("Balance_amount")
    @Expose
    private String balanceAmount;
    @SerializedName("Company_id")
    @Expose
    private String companyId;
    @SerializedName("server_update_flag")
    @Expose
    private String serverUpdateFlag;
    /**
     * The same key also maps a field on ConsignmentHead. Gson fills each from its own object in
     * the JSON, so the two values can differ.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("autoint")
    @Expose
    private String autoint;
    /**
     * Three customer keys map into this class, cust_id, Pay_cust_id and Customer_id, each to its
     * own field, and they are not reconciled here.
     */
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("Barcode")
    @Expose
    private String barcode;
    @SerializedName("plu")
    @Expose
    private String plu;
    @SerializedName("Customer_id")
    @Expose
    private String customerId;
    /**
     * The field keeps the JSON spelling, so its accessors are getGrv_ref_no and setGrv_ref_no. The
     * head carries its own separate value under the same key.
     */
    @SerializedName("grv_ref_no")
    @Expose
    private String grv_ref_no;

    public String getPdtRefNumber() {
        return pdtRefNumber;
    }

    public void setPdtRefNumber(String pdtRefNumber) {
        this.pdtRefNumber = pdtRefNumber;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPID() {
        return pID;
    }

    public void setPID(String pID) {
        this.pID = pID;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getVatPer() {
        return vatPer;
    }

    public void setVatPer(String vatPer) {
        this.vatPer = vatPer;
    }

    public String getItemGross() {
        return itemGross;
    }

    public void setItemGross(String itemGross) {
        this.itemGross = itemGross;
    }

    public String getItemCost() {
        return itemCost;
    }

    public void setItemCost(String itemCost) {
        this.itemCost = itemCost;
    }

    public String getUnitpriceExvat() {
        return unitpriceExvat;
    }

    public void setUnitpriceExvat(String unitpriceExvat) {
        this.unitpriceExvat = unitpriceExvat;
    }

    public String getItemVat() {
        return itemVat;
    }

    public void setItemVat(String itemVat) {
        this.itemVat = itemVat;
    }

    public String getItemUom() {
        return itemUom;
    }

    public void setItemUom(String itemUom) {
        this.itemUom = itemUom;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getServerUpdateFlag() {
        return serverUpdateFlag;
    }

    public void setServerUpdateFlag(String serverUpdateFlag) {
        this.serverUpdateFlag = serverUpdateFlag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAutoint() {
        return autoint;
    }

    public void setAutoint(String autoint) {
        this.autoint = autoint;
    }

    /**
     * Second accessor pair for pID alongside getPID and setPID. Both pairs read and write the same
     * field, so a value set through one is seen through the other.
     */
    public String getpID() {
        return pID;
    }

    public void setpID(String pID) {
        this.pID = pID;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGrv_ref_no() {
        return grv_ref_no;
    }

    public void setGrv_ref_no(String grv_ref_no) {
        this.grv_ref_no = grv_ref_no;
    }

}
