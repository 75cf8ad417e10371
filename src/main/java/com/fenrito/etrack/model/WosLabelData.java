/*
 * Wraps the JSON array under the key WosLabelData as a list of WosLabelDatum. The list stays null
 * if the key is absent, and an empty array gives an empty list.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WosLabelData {

    @SerializedName("WosLabelData")
    @Expose
    private List<WosLabelDatum> wosLabelData = null;

    public List<WosLabelDatum> getWosLabelData() {
        return wosLabelData;
    }

    public void setWosLabelData(List<WosLabelDatum> wosLabelData) {
        this.wosLabelData = wosLabelData;
    }

}
