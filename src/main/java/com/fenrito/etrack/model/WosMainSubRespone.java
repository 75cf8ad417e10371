/*
 * Holds one booking line item as Gson reads it, under the same JSON keys as WosMainSubRequest but
 * with looser types. Booking_LineItem_Header_Id is a String here, and eleven keys are typed
 * Object, so their Java class depends on what the JSON held. Accessors only read and write fields.
 * Neither class converts to the other, so data moves between them one field at a time, with a type
 * conversion wherever the declared types differ.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Warnings about uncalled members are suppressed. Gson still reaches every field by reflection
 * whatever the accessors' usage.
 */
@SuppressWarnings("unused")
public class WosMainSubRespone implements Serializable{

    /**
     * No serialVersionUID is declared, so any field change alters the derived one and breaks
     * reading old serialized data. Any value stored in an Object field must itself be
     * Serializable, or writing the instance throws NotSerializableException.
     */
    @SerializedName("Booking_LineItem_Detail_Id")
    @Expose
    private Integer bookingLineItemDetailId;
    /**
     * Gson reads a JSON number into this String as its text, so 57 becomes "57". The request class
     * holds the same key as Integer, so a comparison needs Integer.parseInt or Integer.toString.
     */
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
     * Boxed numbers are null when the key is missing, and unboxing one then throws
     * NullPointerException.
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
     * The key must match "Hieght" exactly, or the field stays null.
     */
    @SerializedName("Hieght")
    @Expose
    private Double hieght;
    @SerializedName("ItemValue")
    @Expose
    private Double itemValue;
    /**
     * For Object fields Gson picks the class from the JSON token: a string gives String, a number
     * gives Double, true or false gives Boolean, an object gives a Map, an array gives a List, and
     * null gives null.
     */
    @SerializedName("JobNumber")
    @Expose
    private Object jobNumber;
    @SerializedName("RefNumber")
    @Expose
    private String refNumber;
    @SerializedName("LineItem_HSStatus")
    @Expose
    private Integer lineItemHSStatus;
    @SerializedName("HSCode")
    @Expose
    private String hSCode;
    @SerializedName("QRCode")
    @Expose
    private Object qRCode;
    @SerializedName("ItemImage")
    @Expose
    private Object itemImage;
    @SerializedName("ItemStatus")
    @Expose
    private Boolean itemStatus;
    @SerializedName("Volume")
    @Expose
    private String volume;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Weight")
    @Expose
    private String weight;
    /**
     * "Mstr_Job_id": 12 arrives as Double 12.0. Casting with (Integer) getMstrJobId() then throws
     * ClassCastException, while ((Number) v).intValue() yields 12.
     */
    @SerializedName("Mstr_Job_id")
    @Expose
    private Object mstrJobId;
    @SerializedName("Participants")
    @Expose
    private String participants;
    /**
     * A number here arrives as Double, so Integer.valueOf(3).equals(getWarehouse()) is false even
     * when the JSON held 3.
     */
    @SerializedName("Warehouse")
    @Expose
    private Object warehouse;
    @SerializedName("LocationID")
    @Expose
    private Object locationID;
    /**
     * The key's lower-case first letter must stay as is to bind.
     */
    @SerializedName("warehouseDesc")
    @Expose
    private Object warehouseDesc;
    @SerializedName("LocationDesc")
    @Expose
    private Object locationDesc;
    @SerializedName("ItemValue1")
    @Expose
    private Object itemValue1;
    @SerializedName("Printed")
    @Expose
    private Object printed;
    @SerializedName("Emailed")
    @Expose
    private Object emailed;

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

    /**
     * Copying this into the request's String setter with String.valueOf turns a null into the
     * four-letter text "null". Check for null first.
     */
    public Object getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(Object jobNumber) {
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

    public Object getQRCode() {
        return qRCode;
    }

    public void setQRCode(Object qRCode) {
        this.qRCode = qRCode;
    }

    public Object getItemImage() {
        return itemImage;
    }

    public void setItemImage(Object itemImage) {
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

    public Object getMstrJobId() {
        return mstrJobId;
    }

    public void setMstrJobId(Object mstrJobId) {
        this.mstrJobId = mstrJobId;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public Object getWarehouse() {
        return warehouse;
    }

    /**
     * Gson writes an Object field by its runtime type, so setWarehouse(5) emits 5 and
     * setWarehouse("5") emits "5".
     */
    public void setWarehouse(Object warehouse) {
        this.warehouse = warehouse;
    }

    public Object getLocationID() {
        return locationID;
    }

    public void setLocationID(Object locationID) {
        this.locationID = locationID;
    }

    public Object getWarehouseDesc() {
        return warehouseDesc;
    }

    public void setWarehouseDesc(Object warehouseDesc) {
        this.warehouseDesc = warehouseDesc;
    }

    public Object getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(Object locationDesc) {
        this.locationDesc = locationDesc;
    }

    public Object getItemValue1() {
        return itemValue1;
    }

    public void setItemValue1(Object itemValue1) {
        this.itemValue1 = itemValue1;
    }

    public Object getPrinted() {
        return printed;
    }

    public void setPrinted(Object printed) {
        this.printed = printed;
    }

    public Object getEmailed() {
        return emailed;
    }

    public void setEmailed(Object emailed) {
        this.emailed = emailed;
    }

}
