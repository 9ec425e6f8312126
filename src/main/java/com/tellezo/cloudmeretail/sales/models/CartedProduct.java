/*
 * A plain Serializable holder with getters and setters only. Nothing is computed or checked inside
 * it, so subTotal, vatAmount and the after-discount prices are whatever a caller last stored.
 * Serializable lets a whole line travel in an Intent extra or a Bundle.
 */
package com.tellezo.cloudmeretail.sales.models;

import java.io.Serializable;

/**
 * One line of the cart: an item (parentId "0") or an add-on of the item whose id is its parentId.
 * price is the retail price with VAT, taxLessPrice the same price without it, vat the percent.
 */
public class CartedProduct implements Serializable {

    /**
     * Ids are strings, so a line's parentId is compared with an item's id as text.
     */
    private String id;
    private String parentId;
    private String name;
    private String barcode;
    private String plu;
    private String imageUrl;
    /**
     * Stock is kept as text, as received, not as a number.
     */
    private String stock;
    private String remarks;
    /**
     * subTotal is stored as text, unlike the numeric price fields, so any arithmetic on it needs
     * parsing first.
     */
    private String subTotal;
    /**
     * The boxed Integer and Double fields start as null; using an unset one in arithmetic unboxes
     * it and throws NullPointerException.
     */
    private Integer count;
    private Double price;
    private Double taxLessPrice;
    /**
     * vat is a percent, e.g. 5.0 for 5%. vatAmount holds money, e.g. 5.00 on a tax-less price of
     * 100.00 at 5%.
     */
    private Double vat;
    private Double vatAmount;
    private Double discount;
    /**
     * The two after-discount prices are primitives, so they read 0.0 rather than null until set.
     */
    private double priceAfterDiscount;
    /**
     * priceAfterDiscountRo is a separate slot, not derived from priceAfterDiscount; it too stays
     * 0.0 until a caller sets it.
     */
    private double priceAfterDiscountRo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Accepts null, which getCount then hands back unchanged.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getTaxLessPrice() {
        return taxLessPrice;
    }

    public void setTaxLessPrice(Double taxLessPrice) {
        this.taxLessPrice = taxLessPrice;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public Double getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(Double vatAmount) {
        this.vatAmount = vatAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public double getPriceAfterDiscountRo() {
        return priceAfterDiscountRo;
    }

    public void setPriceAfterDiscountRo(double priceAfterDiscountRo) {
        this.priceAfterDiscountRo = priceAfterDiscountRo;
    }
}
