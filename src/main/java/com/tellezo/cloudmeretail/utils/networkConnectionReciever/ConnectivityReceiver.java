/*
 * A single static slot holds the current listener, so setting another one replaces it. The slot
 * starts null.
 */
package com.tellezo.cloudmeretail.utils.networkConnectionReciever;

/**
 * Holds the one listener that RetailApplication.setConnectivityListener sets.
 */
public class ConnectivityReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
