/*
 * Holds a decoded invoice payload: a group name, one InvoiceHead under the key head, and the
 * InvoiceDetail entries under details, all bound by Gson through the annotated keys.
 */
package com.tellezo.cloudmeretail.invoice.models.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {

    @SerializedName("groupname")
    @Expose
    private String groupname;
    @SerializedName("head")
    @Expose
    private InvoiceHead head;

    @SerializedName("details")
    @Expose
    private List<InvoiceDetail> invoiceDetails = null;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public InvoiceHead getHead() {
        return head;
    }

    public void setHead(InvoiceHead head) {
        this.head = head;
    }

    /**
     * Returns the stored list itself, not a copy. It stays null when the payload has no details
     * key, so callers check for null before iterating.
     */
    public List<InvoiceDetail> getInvoiceDetails() {
        return invoiceDetails;
    }

    public void setInvoiceDetails(List<InvoiceDetail> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }
}
