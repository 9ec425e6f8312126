/*
 * Holds one queued line item as plain mutable fields, each with a getter and a setter; nothing in
 * it computes, validates or derives a value. Every field is a boxed type left null until a setter
 * runs. Unboxing a getter result into a primitive, such as double p = getPrice(), therefore throws
 * NullPointerException on an unset field.
 */
package com.tellezo.cloudmeretail.sales.queue;

/**
 * Has no Gson annotations and does not implement Serializable; if passed to Gson, it maps by raw
 * field names such as dtl_rawId.
 */
public class CopyQueModel {
    private String itemBarcode;
    private String uom;
    /**
     * Cost, prices, stock and amounts use Double, so binary floating-point rounding carries into
     * any totals built from them.
     */
    private Double cost;
    private Double price;
    /**
     * Stored independently of price; no code here applies a discount, so callers must set both.
     */
    private Double priceAfterDiscount;
    /**
     * vat is a String while vatAmount below is a Double; neither is computed from the other or
     * from price.
     */
    private String vat;
    private String itemCode;
    /**
     * img and image are two separate fields, as are itemname, enarName and anName; setting one
     * leaves the others unchanged.
     */
    private String img;
    private String restMenu;
    private Double itemWac;
    private Double stock;
    private String parentFlag;
    private Integer discountStatus;
    private Integer dtl_rawId;
    /**
     * transQty and qty are kept separately and are not synchronised with each other.
     */
    private Integer transQty;
    private String status;
    private String tokens;
    private Integer value;
    private String enarName;
    private String anName;
    private String image;
    private Integer qty;
    private String itemname;
    private Double vatAmount;
    /**
     * Stored as given; no code here computes it from price and vat.
     */
    private Double taxlessPrice;

    public Double getTaxlessPrice() {
        return taxlessPrice;
    }

    public void setTaxlessPrice(Double taxlessPrice) {
        this.taxlessPrice = taxlessPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDtl_rawId() {
        return dtl_rawId;
    }

    public void setDtl_rawId(Integer dtl_rawId) {
        this.dtl_rawId = dtl_rawId;
    }

    public Integer getTransQty() {
        return transQty;
    }

    public void setTransQty(Integer transQty) {
        this.transQty = transQty;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Double getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(Double vatAmount) {
        this.vatAmount = vatAmount;
    }

    public Double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(Double priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getTokens() {
        return tokens;
    }

    public void setTokens(String tokens) {
        this.tokens = tokens;
    }

    public String getEnarName() {
        return enarName;
    }

    public void setEnarName(String enarName) {
        this.enarName = enarName;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnName() {
        return anName;
    }

    public void setAnName(String anName) {
        this.anName = anName;
    }

    public String getItemBarcode() {
        return itemBarcode;
    }

    public void setItemBarcode(String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRestMenu() {
        return restMenu;
    }

    public void setRestMenu(String restMenu) {
        this.restMenu = restMenu;
    }

    public Double getItemWac() {
        return itemWac;
    }

    public void setItemWac(Double itemWac) {
        this.itemWac = itemWac;
    }

    public Double getStock() {
        return stock;
    }

    public void setStock(Double stock) {
        this.stock = stock;
    }

    public String getParentFlag() {
        return parentFlag;
    }

    public void setParentFlag(String parentFlag) {
        this.parentFlag = parentFlag;
    }

    public Integer getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(Integer discountStatus) {
        this.discountStatus = discountStatus;
    }
}
