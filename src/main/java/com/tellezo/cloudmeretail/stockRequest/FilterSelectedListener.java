/*
 * Callback contract that reports a chosen filter string to its listener.
 */
package com.tellezo.cloudmeretail.stockRequest;

public interface FilterSelectedListener {
    void onItemselected(String filter);
}
