/*
 * Gson fills the fields from the back office's keys, and each is read only through its getter.
 * Every field is a String, ids and numbers included, so nothing is parsed as a number.
 * CartActivity.invoicePayload sends the id, name, mobile and address as the invoice customer.
 */
package com.tellezo.cloudmeretail.masters.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer of the back office's customer list, with the keys of its customer records.
 */
public class Customer {
    @SerializedName("cust_id")
    @Expose
    private String customerId;
    @SerializedName("cust_name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("cust_mob")
    @Expose
    private String custMob;
    @SerializedName("cust_trn_no")
    @Expose
    private String tRNNo;
    /**
     * Only the cust_add1 key is read, so the address here is that one line.
     */
    @SerializedName("cust_add1")
    @Expose
    private String address;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("group_trn_no")
    @Expose
    private String groupTrn;

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCustMob() {
        return custMob;
    }

    /**
     * Returns the value of cust_trn_no, the customer's own number, which is kept apart from the
     * group's number in groupTrn.
     */
    public String getTRNNo() {
        return tRNNo;
    }

    public String getAddress() {
        return address;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTrn() {
        return groupTrn;
    }
}
