/*
 * Holds one booking line item as received in JSON. Gson deserialises it into private fields bound
 * to fixed, case-sensitive keys by @SerializedName, and the getters and setters return and store
 * values unchanged. It shares most keys with WosMainRequestD but declares JobNumber, QRCode,
 * ItemImage, Warehouse, LocationDesc, ItemValue1 and Emailed as Object, so those accept any JSON
 * shape and callers must check the runtime type. It adds ServiceTypeName and Service_Id, and it
 * implements Serializable so whole instances can pass through Java object serialization.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization needs every non-null field value to be serializable. The Object-typed fields
 * must hold such values, or writing the instance throws NotSerializableException.
 */
public class WosMainResponseD implements Serializable {

    /**
     * Uses the same key as the request's detail id. Both are Integer, so a value read here can be
     * set on WosMainRequestD without conversion.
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
     * Quantity, dimensions and item value are boxed Doubles. An absent key yields null, and
     * unboxing a getter result then throws NullPointerException.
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
     * The key must arrive spelled exactly "Hieght", matching WosMainRequestD. The annotation
     * value, not the field or accessor name, decides the JSON key.
     */
    @SerializedName("Hieght")
    @Expose
    private Double hieght;
    @SerializedName("ItemValue")
    @Expose
    private Double itemValue;
    /**
     * Declared as Object, so Gson's default handling stores a JSON string as String, a number as
     * Double, an object as a map and an array as a list. WosMainRequestD declares JobNumber as
     * String, so copying this value across needs a type check and a conversion.
     */
    @SerializedName("JobNumber")
    @Expose
    private Object jobNumber;
    @SerializedName("RefNumber")
    @Expose
    private String refNumber;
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
     * LineItem_HSStatus and HSCode keep concrete types, so a value of the wrong JSON type fails
     * parsing instead of being stored.
     */
    @SerializedName("LineItem_HSStatus")
    @Expose
    private Integer lineItemHSStatus;
    @SerializedName("HSCode")
    @Expose
    private String hSCode;
    /**
     * QRCode and ItemImage are Object here but String in WosMainRequestD. A JSON object or array
     * for these keys is therefore accepted here, whereas the request type would fail to parse it.
     */
    @SerializedName("QRCode")
    @Expose
    private Object qRCode;
    @SerializedName("ItemImage")
    @Expose
    private Object itemImage;
    @SerializedName("ItemStatus")
    @Expose
    private Boolean itemStatus;

    @SerializedName("Mstr_Job_id")
    @Expose
    private Integer mstrJobId;
    @SerializedName("Participants")
    @Expose
    private String participants;
    /**
     * Warehouse is Object while LocationID stays Integer. Under Gson's default Object handling, a
     * whole number read into Warehouse arrives as a Double, for example 3.0, not as an Integer.
     */
    @SerializedName("Warehouse")
    @Expose
    private Object warehouse;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    @SerializedName("warehouseDesc")
    @Expose
    private String warehouseDesc;
    @SerializedName("LocationDesc")
    @Expose
    private Object locationDesc;
    /**
     * ItemValue1 is Object and separate from the numeric ItemValue key, and nothing here links the
     * two.
     */
    @SerializedName("ItemValue1")
    @Expose
    private Object itemValue1;
    @SerializedName("Printed")
    @Expose
    private String printed;
    @SerializedName("Emailed")
    @Expose
    private Object emailed;

    /**
     * These two fields start with capital letters, and their setters assign them without "this.".
     * That works only because the parameter names differ from the field names in case; a parameter
     * named exactly like the field would shadow it, and the assignment would change nothing.
     */
    @SerializedName("ServiceTypeName")
    @Expose
    private String ServiceTypeName;

    /**
     * Service_Id is kept as a String, so a numeric JSON value is stored in its text form.
     */
    @SerializedName("Service_Id")
    @Expose
    private String Service_Id;


    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public String getService_Id() {
        return Service_Id;
    }

    public void setService_Id(String service_Id) {
        Service_Id = service_Id;
    }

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

    public Object getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Object warehouse) {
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

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    /**
     * Emailed is Object here but String in WosMainRequestD, while Printed stays String in both.
     */
    public Object getEmailed() {
        return emailed;
    }

    public void setEmailed(Object emailed) {
        this.emailed = emailed;
    }

}
