/*
 * Keeps only sales whose pay type is Credit in any letter case, ignoring withReturns, so returns
 * never appear.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;

/**
 * The sales paid by credit.
 */
public class CreditInvoicesFragment extends AllinvoicesFragment {

    @Override
    boolean shows(InvoiceList invoice) {
        return "sales".equals(invoice.getTypeName()) && "Credit".equalsIgnoreCase(invoice.getPaytype());
    }
}
