/*
 * Carries one booking line item as JSON through Gson. Each private field is bound to a fixed,
 * case-sensitive key by @SerializedName, and plain getters and setters store and return values
 * unchanged. Unlike WosMainResponseD, most fields here have concrete types (String, Integer,
 * Double, Boolean), so Gson rejects a value whose JSON type cannot be read as the declared one,
 * for example an object where a String is expected. Nothing checks that quantity, dimensions,
 * value and volume agree with each other, and every field may be null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, unlike WosMainResponseD, so instances cannot be written with
 * Java object serialization.
 */
public class WosMainRequestD {

    /**
     * The detail id is an Integer while the header id is a String, so the two identifiers cannot
     * be compared directly without a conversion.
     */
    @SerializedName("Booking_LineItem_Detail_Id")
    @Expose
    private Integer bookingLineItemDetailId;
    @SerializedName("Booking_LineItem_Header_Id")
    @Expose
    private String bookingLineItemHeaderId;
    @SerializedName("ItemName")
    @Expose
    private String itemName;
    @SerializedName("ItemDesc")
    @Expose
    private String itemDesc;
    @SerializedName("ItemType")
    @Expose
    private String itemType;
    /**
     * Quantity and the three dimensions are boxed Doubles. An absent key leaves null, and unboxing
     * a getter result then throws NullPointerException.
     */
    @SerializedName("ItemQTY")
    @Expose
    private Double itemQTY;
    @SerializedName("Length")
    @Expose
    private Double length;
    @SerializedName("Breadth")
    @Expose
    private Double breadth;
    /**
     * The key must arrive spelled exactly "Hieght". Renaming the field or the getHieght/setHieght
     * pair has no effect on the JSON, but changing this annotation value does.
     */
    @SerializedName("Hieght")
    @Expose
    private Double hieght;
    /**
     * ItemValue is numeric, while ItemValue1 further down is a separate String key. The class
     * keeps the two independently and does not convert one into the other.
     */
    @SerializedName("ItemValue")
    @Expose
    private Double itemValue;
    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;
    @SerializedName("RefNumber")
    @Expose
    private String refNumber;
    @SerializedName("LineItem_HSStatus")
    @Expose
    private Integer lineItemHSStatus;
    /**
     * The field names hSCode and qRCode start with a lower-case letter followed by capitals. Gson
     * binds them through the annotations, so only the key strings "HSCode" and "QRCode" matter for
     * JSON.
     */
    @SerializedName("HSCode")
    @Expose
    private String hSCode;
    @SerializedName("QRCode")
    @Expose
    private String qRCode;
    @SerializedName("ItemImage")
    @Expose
    private String itemImage;
    /**
     * A boxed Boolean, so three states reach callers: true, false, and null when the key is
     * absent.
     */
    @SerializedName("ItemStatus")
    @Expose
    private Boolean itemStatus;
    /**
     * Volume and weight are carried as Strings exactly as received, not computed from the numeric
     * dimensions.
     */
    @SerializedName("Volume")
    @Expose
    private String volume;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("Mstr_Job_id")
    @Expose
    private Integer mstrJobId;
    @SerializedName("Participants")
    @Expose
    private String participants;
    /**
     * Warehouse and LocationID are Integers here, but WosMainResponseD declares Warehouse as
     * Object. A value that reads correctly there can fail here if it is not a whole number.
     */
    @SerializedName("Warehouse")
    @Expose
    private Integer warehouse;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    /**
     * Among these keys, only "warehouseDesc" starts with a lower-case letter. Gson's matching is
     * exact, so this capitalisation must be kept.
     */
    @SerializedName("warehouseDesc")
    @Expose
    private String warehouseDesc;
    @SerializedName("LocationDesc")
    @Expose
    private String locationDesc;
    @SerializedName("ItemValue1")
    @Expose
    private String itemValue1;
    /**
     * Printed and Emailed are plain Strings, and no set of allowed values is enforced here.
     */
    @SerializedName("Printed")
    @Expose
    private String printed;
    @SerializedName("Emailed")
    @Expose
    private String emailed;

    public Integer getBookingLineItemDetailId() {
        return bookingLineItemDetailId;
    }

    public void setBookingLineItemDetailId(Integer bookingLineItemDetailId) {
        this.bookingLineItemDetailId = bookingLineItemDetailId;
    }

    public String getBookingLineItemHeaderId() {
        return bookingLineItemHeaderId;
    }

    public void setBookingLineItemHeaderId(String bookingLineItemHeaderId) {
        this.bookingLineItemHeaderId = bookingLineItemHeaderId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Double getItemQTY() {
        return itemQTY;
    }

    public void setItemQTY(Double itemQTY) {
        this.itemQTY = itemQTY;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getBreadth() {
        return breadth;
    }

    public void setBreadth(Double breadth) {
        this.breadth = breadth;
    }

    public Double getHieght() {
        return hieght;
    }

    public void setHieght(Double hieght) {
        this.hieght = hieght;
    }

    public Double getItemValue() {
        return itemValue;
    }

    public void setItemValue(Double itemValue) {
        this.itemValue = itemValue;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public Integer getLineItemHSStatus() {
        return lineItemHSStatus;
    }

    public void setLineItemHSStatus(Integer lineItemHSStatus) {
        this.lineItemHSStatus = lineItemHSStatus;
    }

    public String getHSCode() {
        return hSCode;
    }

    public void setHSCode(String hSCode) {
        this.hSCode = hSCode;
    }

    public String getQRCode() {
        return qRCode;
    }

    public void setQRCode(String qRCode) {
        this.qRCode = qRCode;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public Boolean getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getMstrJobId() {
        return mstrJobId;
    }

    public void setMstrJobId(Integer mstrJobId) {
        this.mstrJobId = mstrJobId;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public Integer getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Integer warehouse) {
        this.warehouse = warehouse;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public String getWarehouseDesc() {
        return warehouseDesc;
    }

    public void setWarehouseDesc(String warehouseDesc) {
        this.warehouseDesc = warehouseDesc;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public String getItemValue1() {
        return itemValue1;
    }

    public void setItemValue1(String itemValue1) {
        this.itemValue1 = itemValue1;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    public String getEmailed() {
        return emailed;
    }

    public void setEmailed(String emailed) {
        this.emailed = emailed;
    }

}
