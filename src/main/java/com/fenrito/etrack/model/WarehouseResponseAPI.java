/*
 * Holds one warehouse record together with paging and sorting fields, all bound to JSON keys for
 * Gson through @SerializedName. The class has only getter and setter pairs, with no logic and no
 * checks between fields. Integer fields stay null when their key is absent, and the three Object
 * fields take whatever JSON type arrives.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarehouseResponseAPI {

    /**
     * WID and WarehouseID are distinct keys, one an Integer and one a String. Each field is filled
     * only from its own key.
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
     * The time zone is kept as the raw string from the payload; nothing here turns it into a zone
     * object or checks it.
     */
    @SerializedName("TimeZone")
    @Expose
    private String timeZone;
    @SerializedName("Create_User")
    @Expose
    private String createUser;
    /**
     * pageNumber, pageSize and totalRecord are stored but never combined here. With integer
     * division, a caller computing pages from 45 records at 20 per page gets 2, not 3, unless it
     * rounds up.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
    /**
     * sortOrder, sortColumn and filtered are Objects, so text comes back as a String, numbers as a
     * Double, and JSON objects as a map. Callers must check the type before casting.
     */
    @SerializedName("SortOrder")
    @Expose
    private Object sortOrder;
    @SerializedName("SortColumn")
    @Expose
    private Object sortColumn;
    @SerializedName("TotalRecord")
    @Expose
    private Integer totalRecord;
    @SerializedName("Filtered")
    @Expose
    private Object filtered;
    /**
     * markForDelete is a boxed Integer and may be null. Comparing it to a number with == unboxes
     * it and throws NullPointerException when it is null.
     */
    @SerializedName("Mark_For_Delete")
    @Expose
    private Integer markForDelete;

    /**
     * The getter and setter for wID are named WID, but the JSON key comes from the field
     * annotation, not from these accessor names.
     */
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
