/*
 * Gson model for one consignment: a head object under "head", a list of line items under "details"
 * and a group name under "groupname". The list field is named invoiceDetails, while its accessors
 * are getConsignmentDetails and setConsignementDetails. It stays null when the JSON has no
 * "details" key.
 */
package com.tellezo.cloudmeretail.invoice.models.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Consignment {

    @SerializedName("head")
    @Expose
    private ConsignmentHead head;
    @SerializedName("details")
    @Expose
    private List<ConsignmentDetail> invoiceDetails = null;
    @SerializedName("groupname")
    @Expose
    private String groupname;

    public ConsignmentHead getHead() {
        return head;
    }

    public void setHead(ConsignmentHead head) {
        this.head = head;
    }

    public List<ConsignmentDetail> getConsignmentDetails() {
        return invoiceDetails;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setConsignementDetails(List<ConsignmentDetail> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

}
