package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One size of the "size_master" list of size-color-masters; also the "size" of a
 * get-item-variant-stock row.
 */
public class SizeMaster {
    /**
     * Keys id and name match the JSON through SerializedName; absent keys leave null fields rather
     * than empty strings.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
