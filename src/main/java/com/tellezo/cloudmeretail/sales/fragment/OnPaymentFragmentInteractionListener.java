/*
 * Host-side actions that payment and return screens call, covering sales upload, billing, stock,
 * transfers, returns and navigation state.
 */
package com.tellezo.cloudmeretail.sales.fragment;

import org.json.JSONException;

public interface OnPaymentFragmentInteractionListener {

    void incrementAutoid();

    void uploadSales(String payType, String cardMode, String cardType, String cardNo);

    void sendPhysicalStock(String result) throws JSONException;

    void onBalanceSetAmount(Double amount, String type);

    /**
     * GrvFragment disables navigation before starting a return; its network callbacks re-enable it
     * only when the call fails or is refused.
     */
    void setBottomNavigationDisable();

    void setBottomNavigationEnable();

    void uploadConsignment(Boolean discount);

    void generateBill();

    boolean checkOnline();

    void saveDatabase();

    boolean checkEmpty(String string);

    void progress();

    void transferrequest(String date, String locCode);

    void salesReturn(String type, String refNo);
    void consignmentReturn(String type, String refNo);

    void onUpdateTotal(Double amount);
}
