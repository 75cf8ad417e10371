/*
 * Carries one status entry that Gson binds from JSON: an integer type id, a text value and a
 * colour code string, each under the exact key in @SerializedName. The accessors only read and
 * write the fields, so any key missing from the JSON stays null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingStatusDatum {

    @SerializedName("ITEMTYPE_ID")
    @Expose
    private Integer ITEMTYPE_ID;

    @SerializedName("ITEMVALUE")
    @Expose
    private String ITEMVALUE;

    @SerializedName("ColorCode")
    @Expose
    private String ColorCode;


    /**
     *
     * @return
     * The ITEMTYPE_ID
     */
    public Integer getITEMTYPE_ID() {
        // Returns the boxed Integer; unboxing it to int throws NullPointerException when
        // ITEMTYPE_ID was absent.
        return ITEMTYPE_ID;
    }

    /**
     *
     * @param ITEMTYPE_ID
     * The ITEMTYPE_ID
     */
    public void setITEMTYPE_ID(Integer ITEMTYPE_ID) {
        this.ITEMTYPE_ID = ITEMTYPE_ID;
    }

    /**
     *
     * @param ITEMVALUE
     * The ITEMVALUE
     */
    public void setITEMVALUE(String ITEMVALUE) {
        this.ITEMVALUE = ITEMVALUE;
    }

    /**
     *
     * @return
     * The ITEMVALUE
     */
    public String getITEMVALUE() {
        return ITEMVALUE;
    }

    /**
     *
     * @param ColorCode
     * The ColorCode
     */
    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    /**
     *
     * @return
     * The ColorCode
     */
    public String getColorCode() {
        return ColorCode;
    }
}
