/*
 * Static fields that the list adapters fill with a fetched invoice or consignment and a reprint
 * code just before they open RePrinterActivity.
 */
package com.tellezo.cloudmeretail.invoice.SharedData;

import com.tellezo.cloudmeretail.invoice.models.consignment.Consignment;
import com.tellezo.cloudmeretail.invoice.models.invoice.Invoice;

import java.util.List;

public class SharedInvoicesData {

    public static List<Invoice> invoices;
    public static Invoice invoice;
    public static Consignment consignment;
    public static Integer reprintType;

}
