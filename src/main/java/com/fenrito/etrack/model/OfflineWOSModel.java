/*
 * Holds one line item of a job as a flat record of text values, with the Integer AutoID as the
 * only field that is not a String. Every field is public and also has a plain getter and setter,
 * so callers can read or write either way and both reach the same storage. No method validates,
 * converts or copies anything. Measurements, quantity, value and flags are kept as strings, so any
 * arithmetic or comparison needs parsing by the caller.
 */
package com.fenrito.etrack.model;

public class OfflineWOSModel {

    /**
     * No annotations are present, so any reflection-based mapping sees these field names exactly
     * as written, capital letters and underscores included; renaming a field changes that name.
     */
    public String InvoiceNo;
    public String ItemDesc;
    public String PackageType;
    public String Packge_Id;
    public String Booking_LineItem_Detail_Id;
    public String Booking_LineItem_Header_Id;
    public String ItemName;
    public String ItemType;
    /**
     * ItemQTY and the dimension fields below are strings; a value such as "2" or "10.5" is stored
     * unparsed, and an empty or non-numeric string is accepted as readily as a number.
     */
    public String ItemQTY;
    public String Length;
    public String Breadth;
    /**
     * The field and its accessors are spelled Hieght, so code that refers to it must use that
     * exact spelling.
     */
    public String Hieght;
    public String ItemValue;
    public String JobNumber;
    public String RefNumber;
    public String LineItem_HSStatus;
    public String HSCode;
    public String QRCode;
    public String ItemImage;
    public String ItemStatus;
    public String Volume;
    public String Currency;
    public String Weight;
    public String Mstr_Job_id;
    public String Participants;
    public String Warehouse;
    public String LocationID;
    /**
     * warehouseDesc starts lower-case unlike its neighbours, while its accessors still read
     * getWarehouseDesc and setWarehouseDesc.
     */
    public String warehouseDesc;
    public String LocationDesc;
    /**
     * ItemValue1 is a separate field from ItemValue; setting one leaves the other unchanged.
     */
    public String ItemValue1;
    public String Printed;
    public String Emailed;
    public String ServiceTypeName;

    /**
     * The accessor pairs for Service_Id, AutoID and CheckedStatus sit above their fields; Java
     * lets a method use a field declared later in the class body, so this order has no effect.
     */
    public String getService_Id() {
        return Service_Id;
    }

    public void setService_Id(String service_Id) {
        Service_Id = service_Id;
    }

    public String Service_Id;

    /**
     * AutoID is a boxed Integer and starts as null, so unboxing it to int before it has been set
     * throws NullPointerException.
     */
    public Integer getAutoID() {
        return AutoID;
    }

    public void setAutoID(Integer autoID) {
        AutoID = autoID;
    }

    public Integer AutoID;

    /**
     * Kept as a String rather than a Boolean, so whatever text a caller sets, such as "true" or
     * "1", comes back unchanged and comparing it is left to the caller.
     */
    public String getCheckedStatus() {
        return CheckedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        CheckedStatus = checkedStatus;
    }

    public String CheckedStatus;

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    /**
     * Setters assign the argument directly, null included, replacing any earlier value with no
     * check.
     */
    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getPackageType() {
        return PackageType;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public String getPackge_Id() {
        return Packge_Id;
    }

    public void setPackge_Id(String packge_Id) {
        Packge_Id = packge_Id;
    }

    public String getBooking_LineItem_Detail_Id() {
        return Booking_LineItem_Detail_Id;
    }

    public void setBooking_LineItem_Detail_Id(String booking_LineItem_Detail_Id) {
        Booking_LineItem_Detail_Id = booking_LineItem_Detail_Id;
    }

    public String getBooking_LineItem_Header_Id() {
        return Booking_LineItem_Header_Id;
    }

    public void setBooking_LineItem_Header_Id(String booking_LineItem_Header_Id) {
        Booking_LineItem_Header_Id = booking_LineItem_Header_Id;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getItemQTY() {
        return ItemQTY;
    }

    public void setItemQTY(String itemQTY) {
        ItemQTY = itemQTY;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getBreadth() {
        return Breadth;
    }

    public void setBreadth(String breadth) {
        Breadth = breadth;
    }

    public String getHieght() {
        return Hieght;
    }

    public void setHieght(String hieght) {
        Hieght = hieght;
    }

    public String getItemValue() {
        return ItemValue;
    }

    public void setItemValue(String itemValue) {
        ItemValue = itemValue;
    }

    public String getJobNumber() {
        return JobNumber;
    }

    public void setJobNumber(String jobNumber) {
        JobNumber = jobNumber;
    }

    public String getRefNumber() {
        return RefNumber;
    }

    public void setRefNumber(String refNumber) {
        RefNumber = refNumber;
    }

    public String getLineItem_HSStatus() {
        return LineItem_HSStatus;
    }

    public void setLineItem_HSStatus(String lineItem_HSStatus) {
        LineItem_HSStatus = lineItem_HSStatus;
    }

    public String getHSCode() {
        return HSCode;
    }

    /**
     * Here the parameter shares the field's name, so this. is needed; without it the assignment
     * would set the parameter to itself and leave the field unchanged.
     */
    public void setHSCode(String HSCode) {
        this.HSCode = HSCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getItemImage() {
        return ItemImage;
    }

    public void setItemImage(String itemImage) {
        ItemImage = itemImage;
    }

    public String getItemStatus() {
        return ItemStatus;
    }

    public void setItemStatus(String itemStatus) {
        ItemStatus = itemStatus;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getMstr_Job_id() {
        return Mstr_Job_id;
    }

    public void setMstr_Job_id(String mstr_Job_id) {
        Mstr_Job_id = mstr_Job_id;
    }

    public String getParticipants() {
        return Participants;
    }

    public void setParticipants(String participants) {
        Participants = participants;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public String getWarehouseDesc() {
        return warehouseDesc;
    }

    public void setWarehouseDesc(String warehouseDesc) {
        this.warehouseDesc = warehouseDesc;
    }

    public String getLocationDesc() {
        return LocationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        LocationDesc = locationDesc;
    }

    public String getItemValue1() {
        return ItemValue1;
    }

    public void setItemValue1(String itemValue1) {
        ItemValue1 = itemValue1;
    }

    public String getPrinted() {
        return Printed;
    }

    public void setPrinted(String printed) {
        Printed = printed;
    }

    public String getEmailed() {
        return Emailed;
    }

    public void setEmailed(String emailed) {
        Emailed = emailed;
    }

    /**
     * ServiceTypeName is stored apart from Service_Id; setting one does not update the other.
     */
    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }
}
