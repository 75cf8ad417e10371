package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model parsed from the location response. It uses the same keys as LocationRequestAPI, but
 * the sort and filter fields are typed Object.
 */
public class LocationResponseAPI {

@SerializedName("LocationID")
@Expose
private Integer locationID;
@SerializedName("Warehouse")
@Expose
private Integer warehouse;
@SerializedName("WarehouseID")
@Expose
private String warehouseID;
@SerializedName("Description")
@Expose
private String description;
@SerializedName("PageNumber")
@Expose
private Integer pageNumber;
@SerializedName("PageSize")
@Expose
private Integer pageSize;
/**
 * Declared Object so any JSON shape parses. Gson yields a String, a Boolean, a Double for any
 * number, a map for an object, a list for an array, or null. Callers must check the type before
 * casting.
 */
@SerializedName("SortOrder")
@Expose
private Object sortOrder;
@SerializedName("SortColumn")
@Expose
private Object sortColumn;
/**
 * Null when the key is absent, and unboxing it to int then throws NullPointerException.
 */
@SerializedName("TotalRecord")
@Expose
private Integer totalRecord;
@SerializedName("Filtered")
@Expose
private Object filtered;
/**
 * Integer rather than Boolean, so a JSON true or false under this key fails to parse.
 */
@SerializedName("Mark_For_Delete")
@Expose
private Integer markForDelete;

/**
* 
* @return
* The locationID
*/
public Integer getLocationID() {
return locationID;
}

/**
* 
* @param locationID
* The LocationID
*/
public void setLocationID(Integer locationID) {
this.locationID = locationID;
}

/**
* 
* @return
* The warehouse
*/
public Integer getWarehouse() {
return warehouse;
}

/**
* 
* @param warehouse
* The Warehouse
*/
public void setWarehouse(Integer warehouse) {
this.warehouse = warehouse;
}

/**
* 
* @return
* The warehouseID
*/
public String getWarehouseID() {
return warehouseID;
}

/**
* 
* @param warehouseID
* The WarehouseID
*/
public void setWarehouseID(String warehouseID) {
this.warehouseID = warehouseID;
}

/**
* 
* @return
* The description
*/
public String getDescription() {
return description;
}

/**
* 
* @param description
* The Description
*/
public void setDescription(String description) {
this.description = description;
}

/**
* 
* @return
* The pageNumber
*/
public Integer getPageNumber() {
return pageNumber;
}

/**
* 
* @param pageNumber
* The PageNumber
*/
public void setPageNumber(Integer pageNumber) {
this.pageNumber = pageNumber;
}

/**
* 
* @return
* The pageSize
*/
public Integer getPageSize() {
return pageSize;
}

/**
* 
* @param pageSize
* The PageSize
*/
public void setPageSize(Integer pageSize) {
this.pageSize = pageSize;
}

/**
* 
* @return
* The sortOrder
*/
public Object getSortOrder() {
return sortOrder;
}

/**
* 
* @param sortOrder
* The SortOrder
*/
public void setSortOrder(Object sortOrder) {
this.sortOrder = sortOrder;
}

/**
* 
* @return
* The sortColumn
*/
public Object getSortColumn() {
return sortColumn;
}

/**
* 
* @param sortColumn
* The SortColumn
*/
public void setSortColumn(Object sortColumn) {
this.sortColumn = sortColumn;
}

/**
* 
* @return
* The totalRecord
*/
public Integer getTotalRecord() {
return totalRecord;
}

/**
* 
* @param totalRecord
* The TotalRecord
*/
public void setTotalRecord(Integer totalRecord) {
this.totalRecord = totalRecord;
}

/**
* 
* @return
* The filtered
*/
public Object getFiltered() {
return filtered;
}

/**
* 
* @param filtered
* The Filtered
*/
public void setFiltered(Object filtered) {
this.filtered = filtered;
}

/**
* 
* @return
* The markForDelete
*/
public Integer getMarkForDelete() {
return markForDelete;
}

/**
* 
* @param markForDelete
* The Mark_For_Delete
*/
public void setMarkForDelete(Integer markForDelete) {
this.markForDelete = markForDelete;
}

}
