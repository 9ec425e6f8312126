/*
 * A ViewModel that lazily creates one MutableLiveData of Double, so every caller observes and
 * posts cart updates through the same holder.
 */
package com.tellezo.cloudmeretail.sales.sharedData;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class ShowingCartUpdate extends ViewModel {
    private MutableLiveData<Double> cartUpdate;

    public MutableLiveData<Double> getCartUpdate() {
        if (cartUpdate == null) {
            cartUpdate = new MutableLiveData<>();

        }
        return cartUpdate;
    }
}
