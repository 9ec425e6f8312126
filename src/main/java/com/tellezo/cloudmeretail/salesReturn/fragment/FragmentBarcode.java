package com.tellezo.cloudmeretail.salesReturn.fragment;

/**
 * The customers of SharedData, searched by customer code (the barcode); a row picks the customer.
 */
public class FragmentBarcode extends FragmentCustomerSerarch {

    public FragmentBarcode() {
    }

    /**
     * Turns the inherited search from name or mobile to the customer code.
     */
    @Override
    protected boolean isSearchByBarcode() {
        return true;
    }
}
