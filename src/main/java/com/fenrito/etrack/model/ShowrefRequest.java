/*
 * Carries six values under the keys Field_Id, Field_Name, Display_Name, FormType, Show_Id and
 * Access for Gson to read or write, with only getters and setters and no logic.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowrefRequest {

    @SerializedName("Field_Id")
    @Expose
    private Integer fieldId;
    /**
     * These three fields are typed Object, so when writing, Gson uses the runtime type of whatever
     * was set: a String becomes a JSON string and an Integer becomes a number. When reading,
     * numbers come back as Double.
     */
    @SerializedName("Field_Name")
    @Expose
    private Object fieldName;
    @SerializedName("Display_Name")
    @Expose
    private Object displayName;
    @SerializedName("FormType")
    @Expose
    private Object formType;
    @SerializedName("Show_Id")
    @Expose
    private Integer showId;
    /**
     * A null Integer here is dropped from the output under default Gson settings rather than
     * written as null.
     */
    @SerializedName("Access")
    @Expose
    private Integer access;

    public Integer getFieldId() {
        return fieldId;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public Object getFieldName() {
        return fieldName;
    }

    public void setFieldName(Object fieldName) {
        this.fieldName = fieldName;
    }

    public Object getDisplayName() {
        return displayName;
    }

    public void setDisplayName(Object displayName) {
        this.displayName = displayName;
    }

    public Object getFormType() {
        return formType;
    }

    public void setFormType(Object formType) {
        this.formType = formType;
    }

    public Integer getShowId() {
        return showId;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public Integer getAccess() {
        return access;
    }

    public void setAccess(Integer access) {
        this.access = access;
    }

}
