package com.tellezo.cloudmeretail.itemTransfer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one location of the company as listed by all-location.
 */
public class LocationData {

    /**
     * Set only by Gson from these keys; a missing key leaves the field null.
     */
    @SerializedName("loccode")
    @Expose
    private String loccode;
    @SerializedName("name")
    @Expose
    private String name;

    public String getLoccode() {
        return loccode;
    }

    public String getName() {
        return name;
    }
}
