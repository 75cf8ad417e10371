/*
 * Holds one record that Gson decodes from a JSON object. Each private field is bound to a JSON key
 * through @SerializedName, so Java field names can be renamed freely, but the quoted keys must
 * match the payload exactly. The class does no work of its own: callers read and write it only
 * through the getter and setter pairs, and nothing checks one field against another. Boxed Integer
 * fields stay null when their key is missing or null. Most measured amounts are kept as text, and
 * two fields are typed Object.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Serviceresponsepojo {

    /**
     * Key spellings mix underscores and camel case, as in Mstr_WOService_Id beside ServiceType_Id
     * and ServiceName. Gson matches keys case-sensitively and skips an unmatched key without
     * error, so a mistyped key shows up only as a field left null.
     */
    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Integer mstrWOServiceId;
    @SerializedName("WorkOrder_Id")
    @Expose
    private Integer workOrderId;
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer serviceTypeId;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    /**
     * The date and time stay plain strings and nothing here parses them. Whatever format the
     * payload uses reaches callers unchanged, and any comparison or date arithmetic is up to them.
     */
    @SerializedName("RequiredDate")
    @Expose
    private String requiredDate;
    @SerializedName("TimeFrom")
    @Expose
    private String timeFrom;
    /**
     * Gson's Integer reading accepts a whole number such as 90 or a numeric string such as "90". A
     * fractional value such as 90.5 throws JsonSyntaxException and fails the whole parse, not just
     * this field.
     */
    @SerializedName("TotalMinutes")
    @Expose
    private Integer totalMinutes;
    @SerializedName("AssignedTo")
    @Expose
    private Integer assignedTo;
    /**
     * Status is free text with no enum or check, so any value in the payload is accepted as it
     * stands.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Showcode")
    @Expose
    private String showcode;
    @SerializedName("CustName")
    @Expose
    private String custName;
    @SerializedName("Mstr_Show_ID")
    @Expose
    private Integer mstrShowID;
    @SerializedName("Mstr_Customer_Id")
    @Expose
    private Integer mstrCustomerId;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("StandNo")
    @Expose
    private String standNo;
    /**
     * For a String field, Gson stores a JSON number as its text, so 12.5 arrives as "12.5".
     * Callers must parse it and must handle empty or non-numeric text themselves.
     */
    @SerializedName("Weight")
    @Expose
    private String weight;
    /**
     * The field is cBM but its accessors are getCBM and setCBM. Only the field annotation decides
     * the JSON key, so renaming the accessors leaves the JSON unchanged.
     */
    @SerializedName("CBM")
    @Expose
    private String cBM;
    @SerializedName("NoOfLifts")
    @Expose
    private String noOfLifts;
    @SerializedName("ServiceNo")
    @Expose
    private String serviceNo;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("ShowName")
    @Expose
    private String showName;
    @SerializedName("Qty")
    @Expose
    private String qty;
    @SerializedName("Contact_Name")
    @Expose
    private String contactName;
    @SerializedName("Contact_Phone")
    @Expose
    private String contactPhone;
    @SerializedName("Mstr_Exception_Id")
    @Expose
    private Integer mstrExceptionId;
    /**
     * Because this field is typed Object, Gson fills it with whatever shape arrives. Text becomes
     * a String, any number becomes a Double (5 becomes 5.0), a JSON object becomes a map, an array
     * becomes a list, and null stays null. Callers must check the type before casting.
     */
    @SerializedName("Exception")
    @Expose
    private Object exception;
    @SerializedName("Signature")
    @Expose
    private String signature;
    @SerializedName("DamagePhoto")
    @Expose
    private String damagePhoto;
    @SerializedName("ExceptionDescription")
    @Expose
    private String exceptionDescription;
    /**
     * The actual values are held apart from weight, cBM, qty and noOfLifts. Nothing in this class
     * copies or compares the two sets, so each must be set and read on its own.
     */
    @SerializedName("ActualWeight")
    @Expose
    private String actualWeight;
    @SerializedName("ActualCBM")
    @Expose
    private String actualCBM;
    @SerializedName("ActualQty")
    @Expose
    private String actualQty;
    @SerializedName("ActualNoOfLifts")
    @Expose
    private String actualNoOfLifts;
    /**
     * The five WO_Ref values are separate fields, not an array. Adding another one takes a new
     * field with its own key and accessor pair.
     */
    @SerializedName("WO_Ref1")
    @Expose
    private String wORef1;
    @SerializedName("WO_Ref2")
    @Expose
    private String wORef2;
    @SerializedName("WO_Ref3")
    @Expose
    private String wORef3;
    @SerializedName("WO_Ref4")
    @Expose
    private String wORef4;
    @SerializedName("WO_Ref5")
    @Expose
    private String wORef5;
    @SerializedName("VehicleorLocationDetails")
    @Expose
    private String vehicleorLocationDetails;
    @SerializedName("WarehouseLocation")
    @Expose
    private String warehouseLocation;
    @SerializedName("StagingLocation")
    @Expose
    private String stagingLocation;
    /**
     * Like exception, this field is decoded as whatever JSON type arrives, so it needs the same
     * type check before use.
     */
    @SerializedName("StorageType")
    @Expose
    private Object storageType;
    /**
     * Start and finish are independent strings; nothing checks that the finish comes after the
     * start.
     */
    @SerializedName("HoursStart")
    @Expose
    private String hoursStart;
    @SerializedName("HoursFinish")
    @Expose
    private String hoursFinish;


    /**
     * Getters hand back the field directly. For Integer fields this may be null, and unboxing null
     * into an int throws NullPointerException.
     */
    public Integer getMstrWOServiceId() {
        return mstrWOServiceId;
    }

    /**
     * Setters store the argument with no validation. A field set to null is left out when
     * serialized with default Gson settings, because Gson omits nulls unless serializeNulls is
     * enabled.
     */
    public void setMstrWOServiceId(Integer mstrWOServiceId) {
        this.mstrWOServiceId = mstrWOServiceId;
    }

    public Integer getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Integer workOrderId) {
        this.workOrderId = workOrderId;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRequiredDate() {
        return requiredDate;
    }

    public void setRequiredDate(String requiredDate) {
        this.requiredDate = requiredDate;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public Integer getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Integer assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Integer getMstrShowID() {
        return mstrShowID;
    }

    public void setMstrShowID(Integer mstrShowID) {
        this.mstrShowID = mstrShowID;
    }

    public Integer getMstrCustomerId() {
        return mstrCustomerId;
    }

    public void setMstrCustomerId(Integer mstrCustomerId) {
        this.mstrCustomerId = mstrCustomerId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStandNo() {
        return standNo;
    }

    public void setStandNo(String standNo) {
        this.standNo = standNo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCBM() {
        return cBM;
    }

    public void setCBM(String cBM) {
        this.cBM = cBM;
    }

    public String getNoOfLifts() {
        return noOfLifts;
    }

    public void setNoOfLifts(String noOfLifts) {
        this.noOfLifts = noOfLifts;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Integer getMstrExceptionId() {
        return mstrExceptionId;
    }

    public void setMstrExceptionId(Integer mstrExceptionId) {
        this.mstrExceptionId = mstrExceptionId;
    }

    /**
     * This getter returns the raw decoded value. A numeric id sent under this key comes back as a
     * Double, so casting the result to Integer throws ClassCastException.
     */
    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDamagePhoto() {
        return damagePhoto;
    }

    public void setDamagePhoto(String damagePhoto) {
        this.damagePhoto = damagePhoto;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getActualCBM() {
        return actualCBM;
    }

    public void setActualCBM(String actualCBM) {
        this.actualCBM = actualCBM;
    }

    public String getActualQty() {
        return actualQty;
    }

    public void setActualQty(String actualQty) {
        this.actualQty = actualQty;
    }

    public String getActualNoOfLifts() {
        return actualNoOfLifts;
    }

    public void setActualNoOfLifts(String actualNoOfLifts) {
        this.actualNoOfLifts = actualNoOfLifts;
    }

    public String getWORef1() {
        return wORef1;
    }

    public void setWORef1(String wORef1) {
        this.wORef1 = wORef1;
    }

    public String getWORef2() {
        return wORef2;
    }

    public void setWORef2(String wORef2) {
        this.wORef2 = wORef2;
    }

    public String getWORef3() {
        return wORef3;
    }

    public void setWORef3(String wORef3) {
        this.wORef3 = wORef3;
    }

    public String getWORef4() {
        return wORef4;
    }

    public void setWORef4(String wORef4) {
        this.wORef4 = wORef4;
    }

    public String getWORef5() {
        return wORef5;
    }

    public void setWORef5(String wORef5) {
        this.wORef5 = wORef5;
    }

    public String getVehicleorLocationDetails() {
        return vehicleorLocationDetails;
    }

    public void setVehicleorLocationDetails(String vehicleorLocationDetails) {
        this.vehicleorLocationDetails = vehicleorLocationDetails;
    }

    public String getWarehouseLocation() {
        return warehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        this.warehouseLocation = warehouseLocation;
    }

    public String getStagingLocation() {
        return stagingLocation;
    }

    public void setStagingLocation(String stagingLocation) {
        this.stagingLocation = stagingLocation;
    }

    public Object getStorageType() {
        return storageType;
    }

    public void setStorageType(Object storageType) {
        this.storageType = storageType;
    }

    public String getHoursStart() {
        return hoursStart;
    }

    public void setHoursStart(String hoursStart) {
        this.hoursStart = hoursStart;
    }

    public String getHoursFinish() {
        return hoursFinish;
    }

    public void setHoursFinish(String hoursFinish) {
        this.hoursFinish = hoursFinish;
    }

}
