/*
 * Holds one payment split: an amount, an id and a payment mode.
 */
package com.tellezo.cloudmeretail.sales.models;

public class SplitModel {


    /**
     * These fields are boxed and unset by default, so getAmount returns null until set, and
     * unboxing that into a double throws NullPointerException.
     */
    Double amount;
    Integer splitId;
    String paymentMode;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getSplitId() {
        return splitId;
    }

    public void setSplitId(Integer splitId) {
        this.splitId = splitId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
