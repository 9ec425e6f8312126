/*
 * Bundles three lists that Gson reads from one JSON object: sizes, colours and locations, each
 * bound by its @SerializedName key. A key absent from the JSON leaves its list null.
 */
package com.tellezo.cloudmeretail.stockRequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColorSizeData {

    @SerializedName("size_master")
    @Expose
    private List<SizeMaster> sizeMaster = null;
    /**
     * The key is colour_master, while the field is _colorMaster and the accessors are
     * getColourMaster and setColourMaster; Gson goes by the key only.
     */
    @SerializedName("colour_master")
    @Expose
    private List<ColorMaster> _colorMaster = null;
    @SerializedName("locations")
    @Expose
    private List<LocMaster> locationMaster;

    /**
     * The getters return the stored list itself, so any change made through a returned list shows
     * in this object.
     */
    public List<LocMaster> getLocationMaster() {
        return locationMaster;
    }

    public void setLocationMaster(List<LocMaster> locationMaster) {
        this.locationMaster = locationMaster;
    }


    public List<SizeMaster> getSizeMaster() {
        return sizeMaster;
    }

    public void setSizeMaster(List<SizeMaster> sizeMaster) {
        this.sizeMaster = sizeMaster;
    }

    public List<ColorMaster> getColourMaster() {
        return _colorMaster;
    }

    public void setColourMaster(List<ColorMaster> _colorMaster) {
        this._colorMaster = _colorMaster;
    }

}
