/*
 * Holds one record of the hold-history response: SalesService.holdHistory returns a list of these,
 * and Gson fills each field from the JSON key named in its SerializedName annotation. Scalar
 * fields stay as raw strings, boxed numbers or untyped Objects. Two fields hold nested models: a
 * list of item lines and one customer model. Every method only stores or returns its field, so
 * each value reaches callers exactly as Gson produced it, including null for a key the response
 * leaves out.
 */
package com.tellezo.cloudmeretail.sales.queue.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewHoldModel {

    /**
     * Each field pairs a JSON key with a Java type. Expose only matters if the Gson instance is
     * built to exclude unannotated fields, and in that case removing it leaves the field unread.
     * Integer fields take whole JSON numbers, so 12 lands as 12, while a fractional value such as
     * 12.5 makes Gson fail the whole response with a JsonSyntaxException.
     */
    @SerializedName("Q_no")
    @Expose
    private Integer qNo;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives. A string stays a String, a
     * number such as 3 becomes the Double 3.0, an object becomes a map and null stays null, so
     * callers must check the runtime type before casting.
     */
    @SerializedName("kot_series_no")
    @Expose
    private Object kotSeriesNo;
    @SerializedName("User_id")
    @Expose
    private String userId;
    /**
     * Dates and times are kept as the raw strings from the response, and nothing here parses or
     * checks their format.
     */
    @SerializedName("Created_Date")
    @Expose
    private String createdDate;
    @SerializedName("Location")
    @Expose
    private Integer location;
    @SerializedName("Q_Status")
    @Expose
    private Integer qStatus;
    @SerializedName("Rest_del_type")
    @Expose
    private String restDelType;
    @SerializedName("Rest_ord_Table_no")
    @Expose
    private Integer restOrdTableNo;
    @SerializedName("Order_time")
    @Expose
    private String orderTime;
    @SerializedName("Waiter")
    @Expose
    private String waiter;
    @SerializedName("kitchen_print")
    @Expose
    private Object kitchenPrint;
    @SerializedName("print_flag")
    @Expose
    private Object printFlag;
    /**
     * tax, vip_charge and kitchen_status are boxed Integers that are null when the key is missing
     * or null, so assigning one to an int unboxes it and throws NullPointerException.
     */
    @SerializedName("tax")
    @Expose
    private Integer tax;
    @SerializedName("vip_charge")
    @Expose
    private Integer vipCharge;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("kitchen_status")
    @Expose
    private Integer kitchenStatus;
    @SerializedName("v_no")
    @Expose
    private Object vNo;
    @SerializedName("service_man")
    @Expose
    private String serviceMan;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Delivery_Type")
    @Expose
    private String deliveryType;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("Discount_Remarks")
    @Expose
    private String discountRemarks;
    @SerializedName("Discount_by")
    @Expose
    private String discountBy;
    /**
     * Like the other Object fields, a discount of 10 in the JSON arrives as the Double 10.0, not
     * an Integer, so casting it to Integer throws ClassCastException.
     */
    @SerializedName("Discount_value")
    @Expose
    private Object discountValue;
    @SerializedName("Split_bill")
    @Expose
    private Object splitBill;
    @SerializedName("Split_No")
    @Expose
    private Object splitNo;
    @SerializedName("Addons")
    @Expose
    private Object addons;
    @SerializedName("return_type")
    @Expose
    private String returnType;
    @SerializedName("grv_ref_no")
    @Expose
    private Object grvRefNo;
    @SerializedName("No_Of_Packs")
    @Expose
    private Integer noOfPacks;
    @SerializedName("Delivery_Boy")
    @Expose
    private String deliveryBoy;
    @SerializedName("Delivery_Time")
    @Expose
    private Object deliveryTime;
    /**
     * The four invoice amounts are read independently as Doubles. Nothing in this class checks
     * that gross, discount, VAT and nett agree with each other, and any of them can be null.
     */
    @SerializedName("Invoice_gross")
    @Expose
    private Double invoiceGross;
    @SerializedName("Invoice_discount")
    @Expose
    private Double invoiceDiscount;
    @SerializedName("invoice_vat")
    @Expose
    private Double invoiceVat;
    @SerializedName("Invoice_nett")
    @Expose
    private Double invoiceNett;
    @SerializedName("Invoice_currency")
    @Expose
    private String invoiceCurrency;
    @SerializedName("lastupdation_by")
    @Expose
    private Object lastupdationBy;
    @SerializedName("po_no")
    @Expose
    private Object poNo;
    @SerializedName("form_name")
    @Expose
    private String formName;
    /**
     * The null initializer only matters when the key is absent, because Gson then leaves the field
     * untouched. Callers must handle a null list as well as an empty one.
     */
    @SerializedName("item_collection_detail")
    @Expose
    private List<ItemCollectionModel> itemCollectionDetail = null;
    /**
     * Gson parses this nested JSON object into ItemCustomerModel; the field is null when the
     * response has no item_customer value.
     */
    @SerializedName("item_customer")
    @Expose
    private ItemCustomerModel itemCustomer;


    /**
     * Returns the boxed value, which is null whenever Q_no was missing, so check for null before
     * unboxing it to int.
     */
    public Integer getQNo() {
        return qNo;
    }

    /**
     * Setters do no validation: a null, zero or negative value is stored exactly as given and
     * returned by the matching getter.
     */
    public void setQNo(Integer qNo) {
        this.qNo = qNo;
    }

    public Object getKotSeriesNo() {
        return kotSeriesNo;
    }

    public void setKotSeriesNo(Object kotSeriesNo) {
        this.kotSeriesNo = kotSeriesNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Integer getQStatus() {
        return qStatus;
    }

    public void setQStatus(Integer qStatus) {
        this.qStatus = qStatus;
    }

    public String getRestDelType() {
        return restDelType;
    }

    public void setRestDelType(String restDelType) {
        this.restDelType = restDelType;
    }

    public Integer getRestOrdTableNo() {
        return restOrdTableNo;
    }

    public void setRestOrdTableNo(Integer restOrdTableNo) {
        this.restOrdTableNo = restOrdTableNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getWaiter() {
        return waiter;
    }

    public void setWaiter(String waiter) {
        this.waiter = waiter;
    }

    /**
     * The kitchen_print and print_flag getters return raw Objects. A JSON true arrives as a
     * Boolean and a JSON 1 arrives as the Double 1.0, so code reading them must check which type
     * it received.
     */
    public Object getKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(Object kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public Object getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(Object printFlag) {
        this.printFlag = printFlag;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Integer getVipCharge() {
        return vipCharge;
    }

    public void setVipCharge(Integer vipCharge) {
        this.vipCharge = vipCharge;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getKitchenStatus() {
        return kitchenStatus;
    }

    public void setKitchenStatus(Integer kitchenStatus) {
        this.kitchenStatus = kitchenStatus;
    }

    public Object getVNo() {
        return vNo;
    }

    public void setVNo(Object vNo) {
        this.vNo = vNo;
    }

    public String getServiceMan() {
        return serviceMan;
    }

    public void setServiceMan(String serviceMan) {
        this.serviceMan = serviceMan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getDiscountRemarks() {
        return discountRemarks;
    }

    public void setDiscountRemarks(String discountRemarks) {
        this.discountRemarks = discountRemarks;
    }

    public String getDiscountBy() {
        return discountBy;
    }

    public void setDiscountBy(String discountBy) {
        this.discountBy = discountBy;
    }

    public Object getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(Object discountValue) {
        this.discountValue = discountValue;
    }

    public Object getSplitBill() {
        return splitBill;
    }

    public void setSplitBill(Object splitBill) {
        this.splitBill = splitBill;
    }

    public Object getSplitNo() {
        return splitNo;
    }

    public void setSplitNo(Object splitNo) {
        this.splitNo = splitNo;
    }

    public Object getAddons() {
        return addons;
    }

    public void setAddons(Object addons) {
        this.addons = addons;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public Object getGrvRefNo() {
        return grvRefNo;
    }

    public void setGrvRefNo(Object grvRefNo) {
        this.grvRefNo = grvRefNo;
    }

    public Integer getNoOfPacks() {
        return noOfPacks;
    }

    public void setNoOfPacks(Integer noOfPacks) {
        this.noOfPacks = noOfPacks;
    }

    public String getDeliveryBoy() {
        return deliveryBoy;
    }

    public void setDeliveryBoy(String deliveryBoy) {
        this.deliveryBoy = deliveryBoy;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Returns the Double as parsed. A JSON integer such as 100 arrives as 100.0, and a missing key
     * gives null.
     */
    public Double getInvoiceGross() {
        return invoiceGross;
    }

    public void setInvoiceGross(Double invoiceGross) {
        this.invoiceGross = invoiceGross;
    }

    public Double getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public void setInvoiceDiscount(Double invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public Double getInvoiceVat() {
        return invoiceVat;
    }

    public void setInvoiceVat(Double invoiceVat) {
        this.invoiceVat = invoiceVat;
    }

    public Double getInvoiceNett() {
        return invoiceNett;
    }

    public void setInvoiceNett(Double invoiceNett) {
        this.invoiceNett = invoiceNett;
    }

    public String getInvoiceCurrency() {
        return invoiceCurrency;
    }

    public void setInvoiceCurrency(String invoiceCurrency) {
        this.invoiceCurrency = invoiceCurrency;
    }

    public Object getLastupdationBy() {
        return lastupdationBy;
    }

    public void setLastupdationBy(Object lastupdationBy) {
        this.lastupdationBy = lastupdationBy;
    }

    public Object getPoNo() {
        return poNo;
    }

    public void setPoNo(Object poNo) {
        this.poNo = poNo;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this model.
     */
    public List<ItemCollectionModel> getItemCollectionDetail() {
        return itemCollectionDetail;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setItemCollectionDetail(List<ItemCollectionModel> itemCollectionDetail) {
        this.itemCollectionDetail = itemCollectionDetail;
    }

    public ItemCustomerModel getItemCustomer() {
        return itemCustomer;
    }

    /**
     * Replaces the customer model reference; passing null clears it.
     */
    public void setItemCustomer(ItemCustomerModel itemCustomer) {
        this.itemCustomer = itemCustomer;
    }
}
