/*
 * Keeps only rows typed exactly sales_return, whatever their pay type, so sales never appear.
 */
package com.tellezo.cloudmeretail.invoice.fragments;

import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;

/**
 * The sales returns (goods return vouchers).
 */
public class InvoiceGrvFragment extends AllinvoicesFragment {

    @Override
    boolean shows(InvoiceList invoice) {
        return "sales_return".equals(invoice.getTypeName());
    }
}
