/*
 * Carries one booking line item as a bean that Gson maps to and from JSON, using the key in each
 * @SerializedName rather than the Java field name. All state lives in the private fields. Each
 * getter returns its field and each setter replaces it, with no validation, conversion or required
 * order of calls. Implementing Serializable also lets an instance go through standard Java
 * serialization.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This only silences warnings about members that no code calls. Gson reads and writes the fields
 * by reflection, so an accessor that looks unused does not mean its field is unused.
 */
@SuppressWarnings("unused")
public class WosMainSubRequest implements Serializable {

    /**
     * With no constructor declared, Gson uses the implicit no-arg one, and every field starts null
     * until JSON or a setter fills it. No serialVersionUID is declared, so Java serialization
     * derives one from the class structure. Adding, removing or retyping a field changes that
     * value, and older serialized instances then fail with InvalidClassException.
     */
    @SerializedName("Booking_LineItem_Detail_Id")
    @Expose
    private Integer bookingLineItemDetailId;
    @SerializedName("Booking_LineItem_Header_Id")
    @Expose
    private Integer bookingLineItemHeaderId;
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
     * Boxed numbers stay null when the key is absent or null in the JSON. Writing double q =
     * getItemQTY() then throws NullPointerException on unboxing.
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
     * The key must stay spelled exactly "Hieght". A payload that sends "Height" leaves this field
     * null.
     */
    @SerializedName("Hieght")
    @Expose
    private Double hieght;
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
     * This has three states: true, false and null when the key is missing. Test it with
     * Boolean.TRUE.equals(...) rather than unboxing it.
     */
    @SerializedName("ItemStatus")
    @Expose
    private Boolean itemStatus;
    /**
     * Volume and weight are text, unlike the Double dimensions. Arithmetic must parse them first,
     * and Double.parseDouble throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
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
    @SerializedName("Warehouse")
    @Expose
    private Integer warehouse;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    /**
     * This key starts lower-case, unlike its neighbours. A JSON property named "WarehouseDesc"
     * would not bind here.
     */
    @SerializedName("warehouseDesc")
    @Expose
    private String warehouseDesc;
    @SerializedName("LocationDesc")
    @Expose
    private String locationDesc;
    /**
     * This is a separate key from "ItemValue" and is held as text. Setting one never updates the
     * other.
     */
    @SerializedName("ItemValue1")
    @Expose
    private String itemValue1;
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

    public Integer getBookingLineItemHeaderId() {
        return bookingLineItemHeaderId;
    }

    public void setBookingLineItemHeaderId(Integer bookingLineItemHeaderId) {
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

    /**
     * Gson binds the field hSCode, not this accessor, so the accessor's name has no effect on the
     * JSON.
     */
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
