/*
 * Holds one decoded entry with the same six keys as ShowrefRequest for Gson to fill, with only
 * getters and setters and no logic.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowrefResponsepojo {

    @SerializedName("Field_Id")
    @Expose
    private Integer fieldId;
    /**
     * Unlike in ShowrefRequest, fieldName and displayName are typed String here. A JSON object or
     * array under these keys makes Gson throw JsonSyntaxException instead of storing it.
     */
    @SerializedName("Field_Name")
    @Expose
    private String fieldName;
    @SerializedName("Display_Name")
    @Expose
    private String displayName;
    /**
     * formType is still Object, so it arrives as a String, a Double, a map or a list depending on
     * the JSON, and callers must check the type before use.
     */
    @SerializedName("FormType")
    @Expose
    private Object formType;
    @SerializedName("Show_Id")
    @Expose
    private Integer showId;
    @SerializedName("Access")
    @Expose
    private Integer access;

    public Integer getFieldId() {
        return fieldId;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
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
