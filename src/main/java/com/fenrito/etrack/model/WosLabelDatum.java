/*
 * Holds one label record read from or written to JSON through Gson. Each private field is bound to
 * a fixed JSON key by @SerializedName, and the getters and setters only read and replace those
 * fields, with no checks or conversions. Gson fills the fields directly by reflection, so the
 * annotation values decide which keys are read and written, not the accessor names. Every field is
 * a reference type, so a key that is absent stays null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WosLabelDatum {

    @SerializedName("ShowCode")
    @Expose
    private String showCode;
    /**
     * Gson matches keys case-sensitively, so this key must arrive spelled exactly "LabeleId".
     * Changing the annotation value changes the JSON contract, while renaming the field or its
     * accessors does not.
     */
    @SerializedName("LabeleId")
    @Expose
    private String labeleId;
    @SerializedName("QrcodeValue")
    @Expose
    private String qrcodeValue;
    @SerializedName("ExhibitorName")
    @Expose
    private String exhibitorName;
    @SerializedName("InvoicePartyName")
    @Expose
    private String invoicePartyName;
    @SerializedName("HallNo")
    @Expose
    private String hallNo;
    @SerializedName("StandNo")
    @Expose
    private String standNo;
    @SerializedName("StorageType")
    @Expose
    private String storageType;
    /**
     * Length, width and height are boxed Doubles. A missing or null JSON value leaves null, and
     * unboxing the getter result in arithmetic then throws NullPointerException.
     */
    @SerializedName("WosLength")
    @Expose
    private Double wosLength;
    @SerializedName("WosWidth")
    @Expose
    private Double wosWidth;
    @SerializedName("WosHeight")
    @Expose
    private Double wosHeight;
    /**
     * The volume is kept as a String exactly as received. Nothing here derives it from the three
     * dimensions, so the two can disagree.
     */
    @SerializedName("WosVolume")
    @Expose
    private String wosVolume;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * Gson reads this as a whole number. A JSON number with a fraction, such as 2.5, makes parsing
     * fail with a JsonSyntaxException instead of being rounded.
     */
    @SerializedName("ScanbyUser")
    @Expose
    private Integer scanbyUser;
    @SerializedName("labelstatus")
    @Expose
    private Integer labelstatus;
    /**
     * Unlike the other keys, "labelstatus" and "labeldate" are all lower case, and the date stays
     * an unparsed String.
     */
    @SerializedName("labeldate")
    @Expose
    private String labeldate;
    /**
     * Declared as Object, so Gson's default handling stores whatever JSON shape arrives: a string
     * as String, a number as Double, an object as a map and an array as a list. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("WosLable1")
    @Expose
    private Object wosLable1;
    @SerializedName("WosLable2")
    @Expose
    private Object wosLable2;

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getLabeleId() {
        return labeleId;
    }

    public void setLabeleId(String labeleId) {
        this.labeleId = labeleId;
    }

    public String getQrcodeValue() {
        return qrcodeValue;
    }

    public void setQrcodeValue(String qrcodeValue) {
        this.qrcodeValue = qrcodeValue;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public String getInvoicePartyName() {
        return invoicePartyName;
    }

    public void setInvoicePartyName(String invoicePartyName) {
        this.invoicePartyName = invoicePartyName;
    }

    public String getHallNo() {
        return hallNo;
    }

    public void setHallNo(String hallNo) {
        this.hallNo = hallNo;
    }

    public String getStandNo() {
        return standNo;
    }

    public void setStandNo(String standNo) {
        this.standNo = standNo;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public Double getWosLength() {
        return wosLength;
    }

    public void setWosLength(Double wosLength) {
        this.wosLength = wosLength;
    }

    public Double getWosWidth() {
        return wosWidth;
    }

    public void setWosWidth(Double wosWidth) {
        this.wosWidth = wosWidth;
    }

    public Double getWosHeight() {
        return wosHeight;
    }

    public void setWosHeight(Double wosHeight) {
        this.wosHeight = wosHeight;
    }

    public String getWosVolume() {
        return wosVolume;
    }

    public void setWosVolume(String wosVolume) {
        this.wosVolume = wosVolume;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Integer getScanbyUser() {
        return scanbyUser;
    }

    public void setScanbyUser(Integer scanbyUser) {
        this.scanbyUser = scanbyUser;
    }

    public Integer getLabelstatus() {
        return labelstatus;
    }

    public void setLabelstatus(Integer labelstatus) {
        this.labelstatus = labelstatus;
    }

    public String getLabeldate() {
        return labeldate;
    }

    public void setLabeldate(String labeldate) {
        this.labeldate = labeldate;
    }

    public Object getWosLable1() {
        return wosLable1;
    }

    public void setWosLable1(Object wosLable1) {
        this.wosLable1 = wosLable1;
    }

    public Object getWosLable2() {
        return wosLable2;
    }

    public void setWosLable2(Object wosLable2) {
        this.wosLable2 = wosLable2;
    }

}
