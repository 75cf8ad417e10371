package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationRequestAPI {

/**
 * Boxed Integer, so an unset ID stays null. Default Gson then omits the key rather than sending 0.
 */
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
/**
 * PageNumber and PageSize are both null until set. A caller paging results must set both.
 */
@SerializedName("PageSize")
@Expose
private Integer pageSize;
/**
 * Sort and filter values are Strings here but Object in LocationResponseAPI, so values cannot be
 * copied between the two classes without conversion.
 */
@SerializedName("SortOrder")
@Expose
private String sortOrder;
@SerializedName("SortColumn")
@Expose
private String sortColumn;
/**
 * TotalRecord is part of the request shape too. It stays null, and is left out of the JSON, unless
 * set.
 */
@SerializedName("TotalRecord")
@Expose
private Integer totalRecord;
@SerializedName("Filtered")
@Expose
private String filtered;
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
public String getSortOrder() {
return sortOrder;
}

/**
* 
* @param sortOrder
* The SortOrder
*/
public void setSortOrder(String sortOrder) {
this.sortOrder = sortOrder;
}

/**
* 
* @return
* The sortColumn
*/
public String getSortColumn() {
return sortColumn;
}

/**
* 
* @param sortColumn
* The SortColumn
*/
public void setSortColumn(String sortColumn) {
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
public String getFiltered() {
return filtered;
}

/**
* 
* @param filtered
* The Filtered
*/
public void setFiltered(String filtered) {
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
