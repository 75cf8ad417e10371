package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class is the Gson mapping for one scan response record. It implements Serializable so an
 * instance can be passed whole between components.
 */
public class ScanResponsePojo implements Serializable {

    /**
     * Each SerializedName must match the response key exactly, including case and underscores. A
     * renamed or mistyped key leaves its field null without any error. Expose only matters when
     * Gson is built with excludeFieldsWithoutExposeAnnotation, and every field here carries it.
     */
    @SerializedName("Item_Description")
    @Expose
    private String itemDescription;

    @SerializedName("Exhibitor_Name")
    @Expose
    private String exhibitorName;

    @SerializedName("Show_Name")
    @Expose
    private String showName;

    @SerializedName("StandNo")
    @Expose
    private String standNo;

    /**
     * Because the field name starts with a single lowercase letter, the accessors are getMAWB and
     * setMAWB.
     */
    @SerializedName("MAWB")
    @Expose
    private String mAWB;

    @SerializedName("HAWB")
    @Expose
    private String hAWB;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Qty arrives as text, not a number, so it must be parsed before any arithmetic.
     */
    @SerializedName("Qty")
    @Expose
    private String qty;

    /**
     * The ID fields are boxed Integers so that a missing key or a JSON null leaves them null.
     * Unboxing one into an int then throws a NullPointerException, so check for null first.
     */
    @SerializedName("WarehouseID")
    @Expose
    private Integer warehouseID;

    @SerializedName("LocationID")
    @Expose
    private Integer locationID;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("LineItemID")
    @Expose
    private String lineItemID;

    @SerializedName("Warehouse")
    @Expose
    private String warehouse;

    @SerializedName("Location")
    @Expose
    private String location;

    @SerializedName("Job_ID")
    @Expose
    private Integer jobID;

    @SerializedName("Status_ID")
    @Expose
    private Integer statusID;

    @SerializedName("Job_Number")
    @Expose
    private String jobNumber;

    /**
     * Source is typed Object, so Gson fills it with whatever shape the JSON holds: a Double for
     * numbers, a String, a Boolean, an ArrayList for arrays or a LinkedTreeMap for objects.
     * Callers must check the runtime type before casting. Java serialization of this class also
     * needs that value to be serializable.
     */
    @SerializedName("Source")
    @Expose
    private Object source;

    /**
     * @return The itemDescription
     */
    public String getItemDescription() {
        return itemDescription;
    }

    /**
     * @param itemDescription The Item_Description
     */
    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    /**
     * @return The exhibitorName
     */
    public String getExhibitorName() {
        return exhibitorName;
    }

    /**
     * @param exhibitorName The Exhibitor_Name
     */
    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    /**
     * @return The showName
     */
    public String getShowName() {
        return showName;
    }

    /**
     * @param showName The Show_Name
     */
    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * @return The standNo
     */
    public String getStandNo() {
        return standNo;
    }

    /**
     * @param standNo The StandNo
     */
    public void setStandNo(String standNo) {
        this.standNo = standNo;
    }

    /**
     * @return The mAWB
     */
    public String getMAWB() {
        return mAWB;
    }

    /**
     * @param mAWB The MAWB
     */
    public void setMAWB(String mAWB) {
        this.mAWB = mAWB;
    }

    /**
     * @return The hAWB
     */
    public String getHAWB() {
        return hAWB;
    }

    /**
     * @param hAWB The HAWB
     */
    public void setHAWB(String hAWB) {
        this.hAWB = hAWB;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * @param qty The Qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * @return The warehouseID
     */
    public Integer getWarehouseID() {
        return warehouseID;
    }

    /**
     * @param warehouseID The WarehouseID
     */
    public void setWarehouseID(Integer warehouseID) {
        this.warehouseID = warehouseID;
    }

    /**
     * @return The locationID
     */
    public Integer getLocationID() {
        return locationID;
    }

    /**
     * @param locationID The LocationID
     */
    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The lineItemID
     */
    public String getLineItemID() {
        return lineItemID;
    }

    /**
     * @param lineItemID The LineItemID
     */
    public void setLineItemID(String lineItemID) {
        this.lineItemID = lineItemID;
    }

    /**
     * @return The warehouse
     */
    public String getWarehouse() {
        return warehouse;
    }

    /**
     * @param warehouse The Warehouse
     */
    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * @return The location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @param location The Location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @return The jobID
     */
    public Integer getJobID() {
        return jobID;
    }

    /**
     * @param jobID The Job_ID
     */
    public void setJobID(Integer jobID) {
        this.jobID = jobID;
    }

    /**
     * @return The statusID
     */
    public Integer getStatusID() {
        return statusID;
    }

    /**
     * @param statusID The Status_ID
     */
    public void setStatusID(Integer statusID) {
        this.statusID = statusID;
    }

    /**
     * @return The jobNumber
     */
    public String getJobNumber() {
        return jobNumber;
    }

    /**
     * @param jobNumber The Job_Number
     */
    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    /**
     * @return The source
     */
    public Object getSource() {
        return source;
    }

    /**
     * @param source The Source
     */
    public void setSource(Object source) {
        this.source = source;
    }

}
