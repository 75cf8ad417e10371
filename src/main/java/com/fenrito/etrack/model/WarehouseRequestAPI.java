/*
 * Bean of fourteen paired getters and setters that Gson turns into the warehouse-list request
 * JSON. Each field maps to the key in its @SerializedName, and callers fill only the fields a
 * query needs. Nothing in the class validates or links fields, so paging values, sort settings and
 * filters pass through exactly as set.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the warehouse list. It mirrors WarehouseResponseAPI field for field and key
 * for key. Fields left null are omitted under Gson's default settings.
 */
public class WarehouseRequestAPI {

    /**
     * WID (Integer) and WarehouseID (String) are separate JSON keys; setting one does not fill the
     * other.
     */
    @SerializedName("WID")
    @Expose
    private Integer wID;
    @SerializedName("WarehouseID")
    @Expose
    private String warehouseID;
    @SerializedName("Warehouse_Name")
    @Expose
    private String warehouseName;
    @SerializedName("CountryID")
    @Expose
    private Integer countryID;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * TimeZone is sent as free text, and no format is checked here.
     */
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;
    @SerializedName("Create_User")
    @Expose
    private String createUser;
    /**
     * PageNumber and PageSize are sent as given. The class enforces no range, so a zero or
     * negative value reaches the server unchanged.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * SortOrder, SortColumn and Filtered are typed Object, so Gson writes the runtime value that
     * is set: a String gives a JSON string, a Number a JSON number, and a Map a JSON object.
     */
    @SerializedName("SortOrder")
    @Expose
    private Object sortOrder;
    @SerializedName("SortColumn")
    @Expose
    private Object sortColumn;
    /**
     * TotalRecord and Mark_For_Delete are boxed Integers, so leaving them unset drops their keys
     * from the JSON instead of sending 0.
     */
    @SerializedName("TotalRecord")
    @Expose
    private Integer totalRecord;
    @SerializedName("Filtered")
    @Expose
    private Object filtered;
    @SerializedName("Mark_For_Delete")
    @Expose
    private Integer markForDelete;

    public Integer getWID() {
        return wID;
    }

    public void setWID(Integer wID) {
        this.wID = wID;
    }

    public String getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Integer getCountryID() {
        return countryID;
    }

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Object getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Object getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(Object sortColumn) {
        this.sortColumn = sortColumn;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    public Object getFiltered() {
        return filtered;
    }

    public void setFiltered(Object filtered) {
        this.filtered = filtered;
    }

    public Integer getMarkForDelete() {
        return markForDelete;
    }

    public void setMarkForDelete(Integer markForDelete) {
        this.markForDelete = markForDelete;
    }

}
