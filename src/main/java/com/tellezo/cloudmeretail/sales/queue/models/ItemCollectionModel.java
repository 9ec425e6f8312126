/*
 * Carries one line item as Gson moves it between JSON and Java: each private field is bound to one
 * JSON key by @SerializedName, and each getter and setter only reads or replaces its field, with
 * no check, conversion or derived value. Gson builds the object through the implicit no-argument
 * constructor and sets the fields directly by reflection. All fields are boxed or reference types,
 * so a key missing from the JSON leaves its field null rather than zero.
 */
package com.tellezo.cloudmeretail.sales.queue.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemCollectionModel {

    @SerializedName("PdtRefNumber")
    @Expose
    private Integer pdtRefNumber;
    @SerializedName("ItemCode")
    @Expose
    private Integer itemCode;
    @SerializedName("ItemDescription")
    @Expose
    private String itemDescription;
    @SerializedName("UnitPrice")
    @Expose
    private Double unitPrice;
    /**
     * Integer fields make Gson fail the whole parse on a fractional number such as 2.5, while the
     * Double fields around them accept both 2 and 2.5.
     */
    @SerializedName("Quantity")
    @Expose
    private Integer quantity;
    /**
     * Stored as received: unitPrice 2.5, quantity 4 and TotalPrice 9.0 are all kept as they are,
     * since nothing here recomputes or checks the total.
     */
    @SerializedName("TotalPrice")
    @Expose
    private Double totalPrice;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON token: 3 becomes Double 3.0,
     * text a String, an array a List and an object a Map, and callers must test the type before
     * casting.
     */
    @SerializedName("Current_status")
    @Expose
    private Object currentStatus;
    @SerializedName("PID")
    @Expose
    private Integer pID;
    @SerializedName("cust_id")
    @Expose
    private Object custId;
    @SerializedName("item_size")
    @Expose
    private Object itemSize;
    @SerializedName("item_memo")
    @Expose
    private String itemMemo;
    @SerializedName("item_sizeL")
    @Expose
    private Object itemSizeL;
    @SerializedName("item_sizeB")
    @Expose
    private Object itemSizeB;
    @SerializedName("voucher_value")
    @Expose
    private Object voucherValue;
    @SerializedName("sales_person")
    @Expose
    private String salesPerson;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("disper")
    @Expose
    private Object disper;
    @SerializedName("kitchen_status")
    @Expose
    private Object kitchenStatus;
    @SerializedName("Alert")
    @Expose
    private Object alert;
    @SerializedName("Addons")
    @Expose
    private String addons;
    @SerializedName("Cooking_status")
    @Expose
    private Object cookingStatus;
    @SerializedName("Order_time")
    @Expose
    private String orderTime;
    /**
     * Held as text, so it needs parsing before arithmetic, and "5" and "5.0" differ under equals.
     */
    @SerializedName("vat_per")
    @Expose
    private String vatPer;
    @SerializedName("print_flag")
    @Expose
    private Object printFlag;
    @SerializedName("item_gross")
    @Expose
    private Double itemGross;
    @SerializedName("item_cost")
    @Expose
    private Double itemCost;
    /**
     * Object, unlike the Double price fields, so a whole number sent here still comes back as
     * Double, and a quoted price stays a String.
     */
    @SerializedName("unitpriceExvat")
    @Expose
    private Object unitpriceExvat;
    @SerializedName("item_vat")
    @Expose
    private Double itemVat;
    @SerializedName("item_uom")
    @Expose
    private String itemUom;

    /**
     * Gson reads and writes the fields themselves, not these accessors, so logic added to a getter
     * or setter does not change what is parsed or produced.
     */
    public Integer getPdtRefNumber() {
        return pdtRefNumber;
    }

    public void setPdtRefNumber(Integer pdtRefNumber) {
        this.pdtRefNumber = pdtRefNumber;
    }

    public Integer getItemCode() {
        return itemCode;
    }

    public void setItemCode(Integer itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns the stored Integer; when Quantity was absent it is null, and unboxing it, as in int
     * q = getQuantity(), throws NullPointerException.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Object getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Object currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Integer getPID() {
        return pID;
    }

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public Object getCustId() {
        return custId;
    }

    public void setCustId(Object custId) {
        this.custId = custId;
    }

    public Object getItemSize() {
        return itemSize;
    }

    public void setItemSize(Object itemSize) {
        this.itemSize = itemSize;
    }

    public String getItemMemo() {
        return itemMemo;
    }

    public void setItemMemo(String itemMemo) {
        this.itemMemo = itemMemo;
    }

    public Object getItemSizeL() {
        return itemSizeL;
    }

    public void setItemSizeL(Object itemSizeL) {
        this.itemSizeL = itemSizeL;
    }

    public Object getItemSizeB() {
        return itemSizeB;
    }

    public void setItemSizeB(Object itemSizeB) {
        this.itemSizeB = itemSizeB;
    }

    public Object getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(Object voucherValue) {
        this.voucherValue = voucherValue;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Object getDisper() {
        return disper;
    }

    public void setDisper(Object disper) {
        this.disper = disper;
    }

    public Object getKitchenStatus() {
        return kitchenStatus;
    }

    public void setKitchenStatus(Object kitchenStatus) {
        this.kitchenStatus = kitchenStatus;
    }

    public Object getAlert() {
        return alert;
    }

    public void setAlert(Object alert) {
        this.alert = alert;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public Object getCookingStatus() {
        return cookingStatus;
    }

    public void setCookingStatus(Object cookingStatus) {
        this.cookingStatus = cookingStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getVatPer() {
        return vatPer;
    }

    public void setVatPer(String vatPer) {
        this.vatPer = vatPer;
    }

    public Object getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(Object printFlag) {
        this.printFlag = printFlag;
    }

    public Double getItemGross() {
        return itemGross;
    }

    public void setItemGross(Double itemGross) {
        this.itemGross = itemGross;
    }

    public Double getItemCost() {
        return itemCost;
    }

    public void setItemCost(Double itemCost) {
        this.itemCost = itemCost;
    }

    public Object getUnitpriceExvat() {
        return unitpriceExvat;
    }

    public void setUnitpriceExvat(Object unitpriceExvat) {
        this.unitpriceExvat = unitpriceExvat;
    }

    public Double getItemVat() {
        return itemVat;
    }

    public void setItemVat(Double itemVat) {
        this.itemVat = itemVat;
    }

    public String getItemUom() {
        return itemUom;
    }

    /**
     * Setters accept null; Gson leaves null fields out of its output unless built with
     * serializeNulls, so clearing a field drops its key from the JSON.
     */
    public void setItemUom(String itemUom) {
        this.itemUom = itemUom;
    }
}
