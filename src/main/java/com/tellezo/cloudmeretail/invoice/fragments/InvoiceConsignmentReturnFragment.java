package com.tellezo.cloudmeretail.invoice.fragments;

/**
 * The consignment returns (form "return").
 */
public class InvoiceConsignmentReturnFragment extends InvoiceConsignmentFragment {

    /**
     * Only the form name differs; the view, the search and the data are the parent's.
     */
    @Override
    String formName() {
        return "return";
    }
}
