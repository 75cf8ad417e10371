/*
 * Holds one label record that Gson decodes from JSON, with each field bound to a quoted key by
 * @SerializedName. The class has only getter and setter pairs; it derives nothing from its fields
 * and checks nothing. Integer fields stay null when their key is absent. The many Object-typed
 * fields take whatever JSON shape arrives, so callers must test the runtime type before using
 * them. Two fields reuse the keys and types of the matching fields in Serviceresponsepojo.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WOLabelDataResponse {

    /**
     * The key is spelled LabeleId, and the field name follows it. Gson matches keys exactly, so
     * changing the quoted spelling would leave the field null.
     */
    @SerializedName("LabeleId")
    @Expose
    private Integer labeleId;
    @SerializedName("WosQty")
    @Expose
    private Integer wosQty;
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer serviceTypeId;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    /**
     * The three dimensions are Integers while wosVolume is a String, and no volume is computed
     * from them. For example, dimensions of 10, 20 and 30 are not turned into 6000; the volume is
     * only what the payload sends.
     */
    @SerializedName("WosLength")
    @Expose
    private Integer wosLength;
    @SerializedName("WosWidth")
    @Expose
    private Integer wosWidth;
    @SerializedName("WosHeight")
    @Expose
    private Integer wosHeight;
    @SerializedName("WosVolume")
    @Expose
    private String wosVolume;
    /**
     * scanDateTime is typed Object, so a date sent as text arrives as a String and nothing parses
     * it into a date type here.
     */
    @SerializedName("ScanDateTime")
    @Expose
    private Object scanDateTime;
    /**
     * ScanbyUser and ScanbyUsername are two separate keys, one typed String and one Object.
     * Neither is filled from the other.
     */
    @SerializedName("ScanbyUser")
    @Expose
    private String scanbyUser;
    /**
     * action is a plain Integer code; a fractional JSON value here throws JsonSyntaxException
     * during parsing.
     */
    @SerializedName("Action")
    @Expose
    private Integer action;
    /**
     * The five label fields are Objects, so a numeric label such as 7 comes back as the Double
     * 7.0. Printing it directly shows "7.0".
     */
    @SerializedName("WosLable1")
    @Expose
    private Object wosLable1;
    @SerializedName("WosLable2")
    @Expose
    private Object wosLable2;
    @SerializedName("WosLable3")
    @Expose
    private Object wosLable3;
    @SerializedName("WosLable4")
    @Expose
    private Object wosLable4;
    @SerializedName("WosLable5")
    @Expose
    private Object wosLable5;
    @SerializedName("ScanbyUsername")
    @Expose
    private Object scanbyUsername;
    /**
     * Mstr_WOService_Id and InvoiceNo have the same keys and types as the fields of the same names
     * in Serviceresponsepojo.
     */
    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Integer mstrWOServiceId;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * Both QR fields are Objects and may be null or any JSON type; nothing here produces or checks
     * an image.
     */
    @SerializedName("QrCode")
    @Expose
    private Object qrCode;
    @SerializedName("QrImgPath")
    @Expose
    private Object qrImgPath;

    /**
     * Accessors return or store the field as-is. The Integer getters can return null, which throws
     * NullPointerException if unboxed into an int.
     */
    public Integer getLabeleId() {
        return labeleId;
    }

    public void setLabeleId(Integer labeleId) {
        this.labeleId = labeleId;
    }

    public Integer getWosQty() {
        return wosQty;
    }

    public void setWosQty(Integer wosQty) {
        this.wosQty = wosQty;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getWosLength() {
        return wosLength;
    }

    public void setWosLength(Integer wosLength) {
        this.wosLength = wosLength;
    }

    public Integer getWosWidth() {
        return wosWidth;
    }

    public void setWosWidth(Integer wosWidth) {
        this.wosWidth = wosWidth;
    }

    public Integer getWosHeight() {
        return wosHeight;
    }

    public void setWosHeight(Integer wosHeight) {
        this.wosHeight = wosHeight;
    }

    public String getWosVolume() {
        return wosVolume;
    }

    public void setWosVolume(String wosVolume) {
        this.wosVolume = wosVolume;
    }

    public Object getScanDateTime() {
        return scanDateTime;
    }

    public void setScanDateTime(Object scanDateTime) {
        this.scanDateTime = scanDateTime;
    }

    public String getScanbyUser() {
        return scanbyUser;
    }

    public void setScanbyUser(String scanbyUser) {
        this.scanbyUser = scanbyUser;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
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

    public Object getWosLable3() {
        return wosLable3;
    }

    public void setWosLable3(Object wosLable3) {
        this.wosLable3 = wosLable3;
    }

    public Object getWosLable4() {
        return wosLable4;
    }

    public void setWosLable4(Object wosLable4) {
        this.wosLable4 = wosLable4;
    }

    public Object getWosLable5() {
        return wosLable5;
    }

    public void setWosLable5(Object wosLable5) {
        this.wosLable5 = wosLable5;
    }

    public Object getScanbyUsername() {
        return scanbyUsername;
    }

    public void setScanbyUsername(Object scanbyUsername) {
        this.scanbyUsername = scanbyUsername;
    }

    public Integer getMstrWOServiceId() {
        return mstrWOServiceId;
    }

    public void setMstrWOServiceId(Integer mstrWOServiceId) {
        this.mstrWOServiceId = mstrWOServiceId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Object getQrCode() {
        return qrCode;
    }

    public void setQrCode(Object qrCode) {
        this.qrCode = qrCode;
    }

    public Object getQrImgPath() {
        return qrImgPath;
    }

    public void setQrImgPath(Object qrImgPath) {
        this.qrImgPath = qrImgPath;
    }

}
