/*
 * Maps a single JSON object onto plain Java fields through Gson. Gson reads and writes the private
 * fields directly by reflection and matches each one to the exact key in its SerializedName
 * annotation. The getters and setters only read or replace those fields and add no checks or
 * conversion, so each value is whatever the last parse or setter call left there. Every field is a
 * wrapper or reference type, so a key that is missing or sent as null leaves its field null.
 * Fields typed Object take whatever JSON shape arrives rather than a fixed type.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson creates instances through the implicit no-argument
 * one and then fills the fields. Each instance is mutable and holds only its own fields, with
 * nothing static or shared between instances.
 */
public class ServiceListResponsePOJO {

    /**
     * Each SerializedName value must match the JSON key character for character, including case
     * and underscores. Renaming a Java field does not affect mapping, but editing an annotation
     * string stops that key from matching and leaves the field null. Expose only changes behaviour
     * when Gson is built to exclude unannotated fields; because every field here carries it, both
     * setups map the same set.
     */
    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Integer mstrWOServiceId;
    /**
     * Gson fills Integer fields from JSON numbers and also from numeric strings such as "42". A
     * value like 4.5, or text that is not a whole number, makes the whole parse fail with a
     * JsonSyntaxException instead of leaving just this field null.
     */
    @SerializedName("WorkOrder_Id")
    @Expose
    private Integer workOrderId;
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer serviceTypeId;
    /**
     * Dates and times are kept as the raw strings from the JSON, with no parsing or format check.
     * Any comparison or arithmetic on them falls to the caller, which must cope with whatever
     * format the source sends.
     */
    @SerializedName("RequiredDate")
    @Expose
    private String requiredDate;
    @SerializedName("TimeFrom")
    @Expose
    private String timeFrom;
    @SerializedName("TimeTo")
    @Expose
    private String timeTo;
    /**
     * totalMinutes is stored as received; nothing here derives it from timeFrom and timeTo. The
     * three can disagree if the source, or a setter, changes one of them without the others.
     */
    @SerializedName("TotalMinutes")
    @Expose
    private Integer totalMinutes;
    /**
     * Charge is a Double read from a JSON number, and Gson also accepts a numeric string, so
     * "12.50" becomes 12.5. A missing key stays null, and unboxing that getter result into a
     * primitive double throws NullPointerException.
     */
    @SerializedName("Charge")
    @Expose
    private Double charge;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("AssignedTo")
    @Expose
    private Integer assignedTo;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Mstr_Show_ID")
    @Expose
    private Integer mstrShowID;
    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    /**
     * Object fields accept any JSON value. Gson turns a number into a Double (7 becomes 7.0), a
     * string into a String, true or false into a Boolean, an object into a map and an array into a
     * list. Callers must check the runtime type before casting, since a cast to Integer fails on
     * the Double that Gson produces.
     */
    @SerializedName("Mstr_Exception_Id")
    @Expose
    private Object mstrExceptionId;
    @SerializedName("ExceptionDescription")
    @Expose
    private String exceptionDescription;
    @SerializedName("DamagePhoto")
    @Expose
    private Object damagePhoto;
    @SerializedName("Signature")
    @Expose
    private Object signature;
    /**
     * The JSON key is isCompleted. Gson reads the field, not the getter, so the name
     * getIsCompleted plays no part in mapping. A missing key or a JSON null gives null, which
     * differs from false, so a test like if (getIsCompleted()) throws NullPointerException in that
     * case.
     */
    @SerializedName("isCompleted")
    @Expose
    private Boolean isCompleted;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("StandNo")
    @Expose
    private String standNo;
    /**
     * Weight, CBM, quantity and lift counts are Strings. Gson's String adapter also accepts JSON
     * numbers and booleans and stores their text, so a weight sent as 12.5 arrives as "12.5". Any
     * arithmetic needs an explicit parse, which can fail on empty or non-numeric text.
     */
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;
    @SerializedName("CBM")
    @Expose
    private String cBM;
    @SerializedName("Qty")
    @Expose
    private String qty;
    @SerializedName("NoOfLifts")
    @Expose
    private String noOfLifts;
    @SerializedName("ServiceTypeName")
    @Expose
    private String serviceTypeName;
    @SerializedName("AssigneeName")
    @Expose
    private String assigneeName;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Mstr_Customer_Id")
    @Expose
    private Integer mstrCustomerId;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Showcode")
    @Expose
    private String showcode;
    @SerializedName("ServiceNo")
    @Expose
    private String serviceNo;
    @SerializedName("StatusType")
    @Expose
    private String statusType;
    @SerializedName("DevSource")
    @Expose
    private String devSource;
    /**
     * The Actual strings sit beside weight, cBM, qty and noOfLifts as separate fields. Nothing
     * here copies one set into the other or compares them, so each pair agrees only if the
     * incoming data does.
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
     * The five WO_Ref keys map to five independent fields with no collection behind them. Adding a
     * sixth needs a new field, annotation and accessor pair.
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
    @SerializedName("Receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("ShowName")
    @Expose
    private String showName;
    /**
     * PageNumber, PageSize and TotalRecord belong to this object itself, so each deserialized
     * record carries its own copy of them. Nothing here relates the three to each other or to any
     * list that holds the records.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;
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
     * Several UNR fields take a different type from the fields they sit beside. uNRRequiredDate,
     * uNRTimeFrom, uNRTimeTo, uNRHoursStart and uNRHoursFinish are Object, while requiredDate,
     * timeFrom, timeTo, hoursStart and hoursFinish are String. Moving a value across needs a
     * runtime type check and a cast or conversion.
     */
    @SerializedName("UNRRequiredDate")
    @Expose
    private Object uNRRequiredDate;
    @SerializedName("UNRTimeFrom")
    @Expose
    private Object uNRTimeFrom;
    @SerializedName("UNRTimeTo")
    @Expose
    private Object uNRTimeTo;
    /**
     * uNRTotalMinutes and uNRCharge are typed Integer and Double, unlike the Object fields around
     * them. A value of the wrong shape therefore fails the whole parse instead of being accepted
     * as-is.
     */
    @SerializedName("UNRTotalMinutes")
    @Expose
    private Integer uNRTotalMinutes;
    @SerializedName("UNRCharge")
    @Expose
    private Double uNRCharge;
    @SerializedName("UNRAssignedTo")
    @Expose
    private Object uNRAssignedTo;
    /**
     * This key begins with an underscore, _UNRStatus, unlike the other UNR keys. A JSON key
     * UNRStatus without the underscore would not map here, and the field would stay null.
     */
    @SerializedName("_UNRStatus")
    @Expose
    private Integer uNRStatus;
    @SerializedName("UNRWeight")
    @Expose
    private Object uNRWeight;
    @SerializedName("UNRCBM")
    @Expose
    private Object uNRCBM;
    @SerializedName("UNRNoOfLifts")
    @Expose
    private Object uNRNoOfLifts;
    @SerializedName("UNRComments")
    @Expose
    private Object uNRComments;
    /**
     * The invoice party contact fields are free text held exactly as received. No format check is
     * applied to the phone or email value, and an empty string is kept as an empty string rather
     * than turned into null.
     */
    @SerializedName("InvoiceParty")
    @Expose
    private String invoiceParty;
    @SerializedName("InvoicePartyContactName")
    @Expose
    private String invoicePartyContactName;
    @SerializedName("InvoicePartyContactPhone")
    @Expose
    private String invoicePartyContactPhone;
    @SerializedName("InvoicePartyContactEmail")
    @Expose
    private String invoicePartyContactEmail;
    /**
     * vehicleorLocationDetails is a String, while uNRVehicleorLocationDetails further down is
     * Object. Copying between them needs a type check rather than a plain assignment.
     */
    @SerializedName("VehicleorLocationDetails")
    @Expose
    private String vehicleorLocationDetails;
    @SerializedName("WarehouseLocation")
    @Expose
    private String warehouseLocation;
    @SerializedName("StagingLocation")
    @Expose
    private String stagingLocation;
    @SerializedName("StorageType")
    @Expose
    private Object storageType;
    @SerializedName("HoursStart")
    @Expose
    private String hoursStart;
    @SerializedName("HoursFinish")
    @Expose
    private String hoursFinish;
    @SerializedName("UNRHoursStart")
    @Expose
    private Object uNRHoursStart;
    @SerializedName("UNRHoursFinish")
    @Expose
    private Object uNRHoursFinish;
    @SerializedName("UNRVehicleorLocationDetails")
    @Expose
    private Object uNRVehicleorLocationDetails;
    /**
     * hallNo and hallStandNo are separate from standNo above. Nothing here keeps the three in step
     * or builds one from the others.
     */
    @SerializedName("HallNo")
    @Expose
    private String hallNo;
    @SerializedName("HallStandNo")
    @Expose
    private String hallStandNo;
    @SerializedName("MAWB")
    @Expose
    private String mAWB;
    @SerializedName("HAWB")
    @Expose
    private String hAWB;
    /**
     * eTA is Object rather than String, so a timestamp sent as text arrives as a String, while a
     * numeric one arrives as a Double.
     */
    @SerializedName("ETA")
    @Expose
    private Object eTA;
    @SerializedName("Transport_Reference")
    @Expose
    private String transportReference;
    @SerializedName("Notes")
    @Expose
    private String notes;
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;

    /**
     * Each accessor below is a plain read or write of one field, with no validation or side
     * effect. A setter accepts null, and when this object is serialized again Gson drops null
     * fields unless serializeNulls is enabled, so that key disappears from the output.
     */
    public Integer getMstrWOServiceId() {
        return mstrWOServiceId;
    }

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

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Integer assignedTo) {
        this.assignedTo = assignedTo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getMstrShowID() {
        return mstrShowID;
    }

    public void setMstrShowID(Integer mstrShowID) {
        this.mstrShowID = mstrShowID;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Object getMstrExceptionId() {
        return mstrExceptionId;
    }

    /**
     * setMstrExceptionId accepts any Object, so a caller can store a type the JSON parse would
     * never produce. When the object is written back, Gson serializes the value by its runtime
     * class.
     */
    public void setMstrExceptionId(Object mstrExceptionId) {
        this.mstrExceptionId = mstrExceptionId;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public Object getDamagePhoto() {
        return damagePhoto;
    }

    public void setDamagePhoto(Object damagePhoto) {
        this.damagePhoto = damagePhoto;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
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

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    /**
     * The accessor pair for CBM maps to the field cBM; only the annotation on that field decides
     * the JSON key, not these method names.
     */
    public String getCBM() {
        return cBM;
    }

    public void setCBM(String cBM) {
        this.cBM = cBM;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNoOfLifts() {
        return noOfLifts;
    }

    public void setNoOfLifts(String noOfLifts) {
        this.noOfLifts = noOfLifts;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getMstrCustomerId() {
        return mstrCustomerId;
    }

    public void setMstrCustomerId(Integer mstrCustomerId) {
        this.mstrCustomerId = mstrCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShowcode() {
        return showcode;
    }

    public void setShowcode(String showcode) {
        this.showcode = showcode;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getDevSource() {
        return devSource;
    }

    public void setDevSource(String devSource) {
        this.devSource = devSource;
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

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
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

    /**
     * getTotalRecord returns the Integer as parsed, or null if the key was absent. Unboxing it
     * into an int for a loop bound or a page calculation throws NullPointerException in that case.
     */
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

    /**
     * Returns the Object exactly as Gson built it. A date sent as text comes back as a String and
     * needs a cast before any string handling, while a JSON null comes back as null.
     */
    public Object getUNRRequiredDate() {
        return uNRRequiredDate;
    }

    public void setUNRRequiredDate(Object uNRRequiredDate) {
        this.uNRRequiredDate = uNRRequiredDate;
    }

    public Object getUNRTimeFrom() {
        return uNRTimeFrom;
    }

    public void setUNRTimeFrom(Object uNRTimeFrom) {
        this.uNRTimeFrom = uNRTimeFrom;
    }

    public Object getUNRTimeTo() {
        return uNRTimeTo;
    }

    public void setUNRTimeTo(Object uNRTimeTo) {
        this.uNRTimeTo = uNRTimeTo;
    }

    public Integer getUNRTotalMinutes() {
        return uNRTotalMinutes;
    }

    public void setUNRTotalMinutes(Integer uNRTotalMinutes) {
        this.uNRTotalMinutes = uNRTotalMinutes;
    }

    public Double getUNRCharge() {
        return uNRCharge;
    }

    public void setUNRCharge(Double uNRCharge) {
        this.uNRCharge = uNRCharge;
    }

    public Object getUNRAssignedTo() {
        return uNRAssignedTo;
    }

    public void setUNRAssignedTo(Object uNRAssignedTo) {
        this.uNRAssignedTo = uNRAssignedTo;
    }

    public Integer getUNRStatus() {
        return uNRStatus;
    }

    public void setUNRStatus(Integer uNRStatus) {
        this.uNRStatus = uNRStatus;
    }

    public Object getUNRWeight() {
        return uNRWeight;
    }

    public void setUNRWeight(Object uNRWeight) {
        this.uNRWeight = uNRWeight;
    }

    public Object getUNRCBM() {
        return uNRCBM;
    }

    public void setUNRCBM(Object uNRCBM) {
        this.uNRCBM = uNRCBM;
    }

    public Object getUNRNoOfLifts() {
        return uNRNoOfLifts;
    }

    public void setUNRNoOfLifts(Object uNRNoOfLifts) {
        this.uNRNoOfLifts = uNRNoOfLifts;
    }

    public Object getUNRComments() {
        return uNRComments;
    }

    public void setUNRComments(Object uNRComments) {
        this.uNRComments = uNRComments;
    }

    public String getInvoiceParty() {
        return invoiceParty;
    }

    public void setInvoiceParty(String invoiceParty) {
        this.invoiceParty = invoiceParty;
    }

    public String getInvoicePartyContactName() {
        return invoicePartyContactName;
    }

    public void setInvoicePartyContactName(String invoicePartyContactName) {
        this.invoicePartyContactName = invoicePartyContactName;
    }

    public String getInvoicePartyContactPhone() {
        return invoicePartyContactPhone;
    }

    public void setInvoicePartyContactPhone(String invoicePartyContactPhone) {
        this.invoicePartyContactPhone = invoicePartyContactPhone;
    }

    public String getInvoicePartyContactEmail() {
        return invoicePartyContactEmail;
    }

    public void setInvoicePartyContactEmail(String invoicePartyContactEmail) {
        this.invoicePartyContactEmail = invoicePartyContactEmail;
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

    /**
     * The start and finish strings are not parsed here. Any span of hours must be computed by the
     * caller from whatever format arrives, and nothing checks that finish comes after start.
     */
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

    public Object getUNRHoursStart() {
        return uNRHoursStart;
    }

    public void setUNRHoursStart(Object uNRHoursStart) {
        this.uNRHoursStart = uNRHoursStart;
    }

    public Object getUNRHoursFinish() {
        return uNRHoursFinish;
    }

    public void setUNRHoursFinish(Object uNRHoursFinish) {
        this.uNRHoursFinish = uNRHoursFinish;
    }

    public Object getUNRVehicleorLocationDetails() {
        return uNRVehicleorLocationDetails;
    }

    public void setUNRVehicleorLocationDetails(Object uNRVehicleorLocationDetails) {
        this.uNRVehicleorLocationDetails = uNRVehicleorLocationDetails;
    }

    public String getHallNo() {
        return hallNo;
    }

    public void setHallNo(String hallNo) {
        this.hallNo = hallNo;
    }

    public String getHallStandNo() {
        return hallStandNo;
    }

    public void setHallStandNo(String hallStandNo) {
        this.hallStandNo = hallStandNo;
    }

    /**
     * getMAWB and getHAWB return the stored strings unchanged, with no trimming or case change.
     * Two values that differ only in spacing therefore compare as different.
     */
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

    public Object getETA() {
        return eTA;
    }

    public void setETA(Object eTA) {
        this.eTA = eTA;
    }

    public String getTransportReference() {
        return transportReference;
    }

    public void setTransportReference(String transportReference) {
        this.transportReference = transportReference;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * The setter stores the reference it is given. Because String is immutable, later changes to
     * the caller's variables cannot alter the value held here.
     */
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

}
