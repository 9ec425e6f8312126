/*
 * Maps one row of invoice_table: a product line with name, price, count, parent and product ids
 * and remarks, tied to a Sales row by sales_id. Deleting or renumbering that Sales row deletes or
 * renumbers its lines through the cascading foreign key, and sales_id is indexed for that lookup.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for one line of a draft sale; the column names are the ones hard-coded in
 * InvoiceDao_Impl and AppDatabase_Impl, so they must change together.
 */
@Entity(tableName = "invoice_table",
        foreignKeys = @ForeignKey(entity = Sales.class, parentColumns = "sales_id", childColumns = "sales_id",
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE),
        indices = @Index("sales_id"))
public class Invoice {

    /**
     * Room fills this in on insert; leave it 0 on new lines so the database assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int invoice_id;

    private int sales_id;

    @ColumnInfo(name = "product_name")
    private String name;

    /**
     * Price and count are boxed, so a stored row may hand back null for either.
     */
    @ColumnInfo(name = "product_price")
    private Double price;

    private Integer count;

    @ColumnInfo(name = "parent_id")
    private String parentId;

    @ColumnInfo(name = "product_id")
    private String productId;

    private String remarks;

    /**
     * Room builds rows through this constructor and the setters.
     */
    public Invoice() {
    }

    /**
     * Room ignores this constructor; the boxed sales_id is unboxed into an int, so passing null
     * throws a NullPointerException.
     */
    @Ignore
    public Invoice(Integer sales_id, String name, Double price, Integer count, String parentId, String productId, String remarks) {
        this.sales_id = sales_id;
        this.name = name;
        this.price = price;
        this.count = count;
        this.parentId = parentId;
        this.productId = productId;
        this.remarks = remarks;
    }

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

    public int getSales_id() {
        return sales_id;
    }

    public void setSales_id(int sales_id) {
        this.sales_id = sales_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
