/*
 * Binds one Gson entry that pairs an Integer "ITEMTYPE_ID" with a String "ITEMVALUE"; the
 * accessors pass values through unchanged, and a missing key leaves its field null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExceptionlistPOJO {

    @SerializedName("ITEMTYPE_ID")
    @Expose
    private Integer iTEMTYPEID;
    @SerializedName("ITEMVALUE")
    @Expose
    private String iTEMVALUE;

    public Integer getITEMTYPEID() {
        return iTEMTYPEID;
    }

    public void setITEMTYPEID(Integer iTEMTYPEID) {
        this.iTEMTYPEID = iTEMTYPEID;
    }

    public String getITEMVALUE() {
        return iTEMVALUE;
    }

    public void setITEMVALUE(String iTEMVALUE) {
        this.iTEMVALUE = iTEMVALUE;
    }


}
