/*
 * Carries the fields of one scan as a Gson-mapped object, each field bound to a JSON key by
 * @SerializedName. Accessors only read or assign their field, so the object is filled field by
 * field and serialized or deserialized whole; no method checks or derives a value.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanRequestPojo {

@SerializedName("Type")
@Expose
private String type;
@SerializedName("LineItemID")
@Expose
private String lineItemID;
/**
 * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double for
 * any number, a Boolean, or a map or list for nested values; callers must check the type before
 * casting.
 */
@SerializedName("Source")
@Expose
private Object source;
/**
 * Keys absent from the JSON leave boxed fields such as jobID and statusID null, so unboxing them
 * to int throws NullPointerException.
 */
@SerializedName("Job_ID")
@Expose
private Integer jobID;
@SerializedName("Job_Number")
@Expose
private String jobNumber;
@SerializedName("Status_ID")
@Expose
private Integer statusID;
@SerializedName("MAWB")
@Expose
private String mAWB;
@SerializedName("HAWB")
@Expose
private String hAWB;
@SerializedName("Exhibitor_Name")
@Expose
private String exhibitorName;
@SerializedName("StandNo")
@Expose
private String standNo;
@SerializedName("Item_Description")
@Expose
private String itemDescription;

public String getItemDescription() {
    return itemDescription;
}

public void setItemDescription(String itemDescription) {
    this.itemDescription = itemDescription;
}

public String getExhibitorName() {
    return exhibitorName;
}

public void setExhibitorName(String exhibitorName) {
    this.exhibitorName = exhibitorName;
}

public String getShowName() {
    return showName;
}

public void setShowName(String showName) {
    this.showName = showName;
}

public String getStandNo() {
    return standNo;
}

public void setStandNo(String standNo) {
    this.standNo = standNo;
}

public String getMAWB() {
    return mAWB;
}

public void setMAWB(String mAWB) {
    this.mAWB = mAWB;
}

public String getHAWB() {
    return hAWB;
}

public void setHAWB(String hAWB) {
    this.hAWB = hAWB;
}

public String getStatus() {
    return status;
}

public void setStatus(String status) {
    this.status = status;
}

public String getQty() {
    return qty;
}

public void setQty(String qty) {
    this.qty = qty;
}

public Integer getWarehouseID() {
    return warehouseID;
}

public void setWarehouseID(Integer warehouseID) {
    this.warehouseID = warehouseID;
}

public Integer getLocationID() {
    return locationID;
}

public void setLocationID(Integer locationID) {
    this.locationID = locationID;
}

@SerializedName("Show_Name")
@Expose
private String showName;
@SerializedName("Status")
@Expose
private String status;
/**
 * Qty is a String, so a quantity like "5" is sent and received as text.
 */
@SerializedName("Qty")
@Expose
private String qty;
/**
 * WarehouseID and LocationID are Integer keys, while Warehouse and Location below are separate
 * String keys; both pairs travel in the same JSON, and setting one pair does not fill the other.
 */
@SerializedName("WarehouseID")
@Expose
private Integer warehouseID;
@SerializedName("LocationID")
@Expose
private Integer locationID;
@SerializedName("Warehouse")
@Expose
private String warehouse;
@SerializedName("Location")
@Expose
private String location;

/**
* 
* @return
* The type
*/
public String getType() {
return type;
}

/**
* 
* @param type
* The Type
*/
public void setType(String type) {
this.type = type;
}

/**
* 
* @return
* The lineItemID
*/
public String getLineItemID() {
return lineItemID;
}

/**
* 
* @param lineItemID
* The LineItemID
*/
public void setLineItemID(String lineItemID) {
this.lineItemID = lineItemID;
}

/**
* 
* @return
* The warehouse
*/
public String getWarehouse() {
return warehouse;
}

/**
* 
* @param warehouse
* The Warehouse
*/
public void setWarehouse(String warehouse) {
this.warehouse = warehouse;
}

/**
* 
* @return
* The location
*/
public String getLocation() {
return location;
}

/**
* 
* @param location
* The Location
*/
public void setLocation(String location) {
this.location = location;
}

/**
* 
* @return
* The jobID
*/
public Integer getJobID() {
return jobID;
}

/**
* 
* @param jobID
* The Job_ID
*/
public void setJobID(Integer jobID) {
this.jobID = jobID;
}

/**
* 
* @return
* The statusID
*/
public Integer getStatusID() {
return statusID;
}

/**
* 
* @param statusID
* The Status_ID
*/
public void setStatusID(Integer statusID) {
this.statusID = statusID;
}

/**
* 
* @return
* The jobNumber
*/
public String getJobNumber() {
return jobNumber;
}

/**
* 
* @param jobNumber
* The Job_Number
*/
public void setJobNumber(String jobNumber) {
this.jobNumber = jobNumber;
}

/**
 * The setter takes any Object, so what Gson writes depends on the runtime type assigned; for
 * example, a String becomes a JSON string and a Map becomes a nested object.
 */
public Object getSource() {
    return source;
}

public void setSource(Object source) {
    this.source = source;
}

}
