/*
 * Keeps only sales whose pay type is Cash in any letter case, ignoring withReturns, so returns
 * never appear.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;

/**
 * The sales paid by cash.
 */
public class CashInvoicesFragment extends AllinvoicesFragment {

    @Override
    boolean shows(InvoiceList invoice) {
        return "sales".equals(invoice.getTypeName()) && "Cash".equalsIgnoreCase(invoice.getPaytype());
    }
}
