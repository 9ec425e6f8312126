/*
 * Holds sales-screen state for the whole process in one place. Most of it is static: product
 * category lists, subproducts, customer and draft lists, running invoice amounts, flags, queued
 * cart and transfer copies, and reference numbers, which any screen reads and writes directly or
 * through the static accessors. A single instance, built when the class loads, adds carted
 * products, all products and the selected customer, and callers reach it through getInstance().
 * Setters keep the list they are given, and getters hand back that same live list, so a change
 * made by one screen shows up in every other.
 */
package com.tellezo.cloudmeretail.sales.sharedData;

import com.tellezo.cloudmeretail.database.Invoice;
import com.tellezo.cloudmeretail.masters.models.Customer;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.Invoicepayment;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.Subproduct;
import com.tellezo.cloudmeretail.sales.queue.CopyQueModel;
import com.tellezo.cloudmeretail.sales.queue.QueueModel;
import com.tellezo.cloudmeretail.sales.queue.models.ViewHoldModel;

import java.util.ArrayList;
import java.util.List;

public class SharedData {
    private static ArrayList<MainCategory> productByCategory = new ArrayList<>();
    private static ArrayList<MainCategory> specialproductByCategory = new ArrayList<>();
    private static ArrayList<Subproduct> subproducts = new ArrayList<>();
    /**
     * Null until setCount is first called.
     */
    private static Integer count;
    /**
     * Static even though its getter and setter are instance methods, so every call through
     * getInstance() reaches this one object.
     */
    private static Invoicepayment invoicepayments = new Invoicepayment();
    private static ArrayList<Customer> customersList = new ArrayList<>();
    private static ArrayList<Invoice> draftsDetails = new ArrayList<>();
    /**
     * These amount fields start null, unlike grossAmountUpdate and discount below, which start at
     * 0.0.
     */
    public static Double taxable;
    public static Double vat_per;
    public static Double vat;
    public static Double discountPercent;
    public static Double grossAmount;
    public static Double nett;
    public static String mac;
    public static boolean isCashCustomer;
    public static boolean isViewBarcode;
    public static boolean isDirectSale=false;
    public static boolean isGRN =false;

    public static Double grossAmountUpdate=0.0;

    public static String printType="0";
    public static Double discount =0.0;

    public static List<QueueModel> cartItems = new ArrayList<>();
    public static List<ViewHoldModel>holddetalis=new ArrayList<>();

    public static List<CopyQueModel> copycartItems = new ArrayList<>();
    public static List<CopyQueModel> copyStockreqItems = new ArrayList<>();
    public static List<CopyQueModel> copyTrasferItems = new ArrayList<>();
    public static List<CopyQueModel> copyAcceptTrasferItems = new ArrayList<>();
    public static String paymentMethod="";
    public static String selectedCustomerGroupName ="";
    public static String selectedCustomerTrno ="";
    public static String qno ="";
   public static String base_url ="";
   public static String consignment_return_no="";

    public static String sales_return_no="";
    public static String grv_ref_no="";

    /**
     * Created when the class loads; with the private constructor below it is the only instance, so
     * its instance fields are shared state too.
     */
    private static final SharedData ourInstance = new SharedData();

    public static SharedData getInstance() {
        return ourInstance;
    }

    public static ArrayList<Invoice> getDraftsDetails() {

        return draftsDetails;
    }

    public static void setDraftsDetails(ArrayList<Invoice> draftsDetails) {

        SharedData.draftsDetails = draftsDetails;
    }

    public static void setSubproducts(ArrayList<Subproduct> subproducts) {

        SharedData.subproducts = subproducts;
    }

    public static ArrayList<Subproduct> getSubproducts() {

        return subproducts;
    }

    public static Integer getCount() {

        return count;
    }

    public static void setCount(Integer count) {

        SharedData.count = count;
    }

    private ArrayList<CartedProduct> cartedProducts = new ArrayList<>();

    private SharedData() {
    }

    public ArrayList<CartedProduct> getCartedProducts() {
        return cartedProducts;
    }

    public void setCartedProducts(ArrayList<CartedProduct> cartedProducts) {
        this.cartedProducts = cartedProducts;
    }

    public static ArrayList<MainCategory> getProductByCategories() {
        return productByCategory;
    }

    public static void setProductByCategories(ArrayList<MainCategory> productByCategory) {
        SharedData.productByCategory = productByCategory;
    }

    private ArrayList<CartedProduct> allproducts = new ArrayList<>();

    public ArrayList<CartedProduct> getAllproducts() {
        return allproducts;
    }

    public void setAllproducts(ArrayList<CartedProduct> allproducts) {
        this.allproducts = allproducts;
    }

    public Invoicepayment getInvoicepayments() {
        return invoicepayments;
    }

    /**
     * Assigns the static field, so the new payment object replaces the one every caller sees.
     */
    public void setInvoicepayments(Invoicepayment invoicepayments) {
        SharedData.invoicepayments = invoicepayments;
    }
    /**
     * Set by CustomerActivity.onCustomerSelected; nothing here clears it, so it keeps the last
     * picked customer until it is replaced.
     */
    private Customer selectedCustomers;

    public Customer getSelectedCustomers() {
        return selectedCustomers;
    }

    public void setSelectedCustomers(Customer selectedCustomers) {
        this.selectedCustomers = selectedCustomers;
    }
    public static ArrayList<Customer> getCustomersList() {
        return customersList;
    }

    public static void setCustomersList(ArrayList<Customer> customersList) {
        SharedData.customersList = customersList;
    }
    /**
     * Returns the list typed as List while the setter takes an ArrayList; either way it is the
     * same live list.
     */
    public static List<MainCategory> getSpecialproductByCategory() {
        return specialproductByCategory;
    }

    public static void setSpecialproductByCategory(ArrayList<MainCategory> specialproductByCategory) {
        SharedData.specialproductByCategory = specialproductByCategory;
    }
}
