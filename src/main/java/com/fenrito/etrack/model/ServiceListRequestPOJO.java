/*
 * Holds one record of work-order service data as a mutable set of boxed fields that Gson turns
 * into and out of JSON. Each field is bound to a fixed JSON key by its SerializedName annotation.
 * Data moves only through the public getter and setter pairs, which read or write one field each
 * with no checks, conversion or derived values, so whatever a caller or the JSON supplies is kept
 * exactly as given. Every field is a reference type with no initializer, so a new instance starts
 * with every value null, including one Gson builds through the implicit no-argument constructor.
 * No method depends on another, so calls may come in any order.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds JSON to the private fields directly by reflection, not through these accessors.
 * Renaming a getter, setter or field therefore leaves the JSON shape unchanged, while editing a
 * SerializedName string changes it. Keys are matched exactly, case included, so an incoming
 * "WorkOrderID" would not fill workOrderId. Keys the class does not declare are skipped by Gson's
 * default reflective adapter and leave no trace here.
 */
public class ServiceListRequestPOJO {

    /**
     * Returns null until the field is set or a non-null Mstr_WOService_Id is read. Unboxing that
     * null into an int throws NullPointerException, so a caller that needs a primitive must check
     * for null first.
     */
    public Integer getMstrWOServiceId() {
        return mstrWOServiceId;
    }

    /**
     * Accepts any value, including null, zero and negatives. No uniqueness is kept here, so two
     * instances may carry the same id.
     */
    public void setMstrWOServiceId(Integer mstrWOServiceId) {
        this.mstrWOServiceId = mstrWOServiceId;
    }

    /**
     * The accessors above this field come before its declaration. Java allows members in any
     * order, so where a declaration sits has no effect on how Gson matches keys to fields.
     */
    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Integer mstrWOServiceId;

    /**
     * The Expose annotation only matters to a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation; a default Gson ignores it. With such an instance, a
     * new field added without Expose is left out of both reading and writing. With default
     * settings null fields are omitted on output, so a fresh instance given only setWorkOrderId(5)
     * serializes as {"WorkOrder_Id":5}.
     */
    @SerializedName("WorkOrder_Id")
    @Expose
    private Integer workOrderId;

    /**
     * Nothing links this id to serviceTypeName. Setting one leaves the other as it was, so both
     * must be set together whenever they are meant to agree.
     */
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer serviceTypeId;

    /**
     * Dates and times in this class are plain strings, so Gson copies their text without parsing.
     * A value such as "31/02" is stored as given, and any format check has to happen wherever the
     * string is used.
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
     * Not derived from timeFrom and timeTo. After setTimeFrom("09:00") and setTimeTo("10:30") this
     * still holds whatever it held before, null on a fresh object, rather than 90. When read from
     * JSON, 90, "90" and 90.0 are accepted, while 90.5 or a number outside the int range makes
     * Gson fail the parse.
     */
    @SerializedName("TotalMinutes")
    @Expose
    private Integer totalMinutes;

    /**
     * Stored as a binary floating-point Double with no rounding, so a value like 0.1 is held only
     * approximately. Nothing ties it to currency, totalAmount or uNRCharge, so a change to one is
     * never reflected in the others.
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

    /**
     * status and statusType are separate fields under separate keys, and the class never derives
     * one from the other. Setting a new status leaves a stale statusType in place unless the
     * caller updates both.
     */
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
     * Unlike the Integer id fields, this one is a String. Gson's string adapter therefore keeps a
     * numeric JSON value such as 7 as the text "7", and any text at all is accepted.
     */
    @SerializedName("Mstr_Exception_Id")
    @Expose
    private String mstrExceptionId;

    @SerializedName("ExceptionDescription")
    @Expose
    private String exceptionDescription;

    /**
     * The photo and the signature are plain strings. This class neither encodes nor inspects their
     * content, and each value is held whole in the object for as long as the object lives.
     */
    @SerializedName("DamagePhoto")
    @Expose
    private String damagePhoto;

    @SerializedName("Signature")
    @Expose
    private String signature;

    /**
     * With Gson, a JSON string here goes through Boolean.parseBoolean, so "true" in any letter
     * case gives true and any other text, such as "yes", gives false. A number such as 1 is not
     * accepted. Being boxed, the field can also be null, a third state distinct from false. Its
     * key starts with a lowercase letter and must be matched exactly.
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

    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;

    /**
     * These measures are Strings, so 12.5 and "12.5" in JSON both land as the text "12.5". No
     * arithmetic happens here; turning the text into a number is left to callers.
     */
    @SerializedName("Weight")
    @Expose
    private String weight;

    @SerializedName("CBM")
    @Expose
    private String cBM;

    @SerializedName("Qty")
    @Expose
    private String qty;

    @SerializedName("NoOfLifts")
    @Expose
    private String noOfLifts;

    /**
     * Both display names here are stored independently of assignedTo and serviceTypeId. A name and
     * its id can disagree if only one is updated.
     */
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
     * The Actual values are stored apart from weight, cBM, qty and noOfLifts. Setting one never
     * copies, compares or overwrites its planned counterpart.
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
     * The five reference slots are independent of each other. Empty strings, null and repeated
     * values are all accepted without complaint.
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

    /**
     * The key for this field mixes an uppercase first letter with a lowercase "name" after the
     * underscore. JSON must use that spelling exactly for the value to be read.
     */
    @SerializedName("Receiver_name")
    @Expose
    private String receiverName;

    @SerializedName("ShowName")
    @Expose
    private String showName;

    /**
     * The paging and sorting values are carried unchecked. A page size of zero or a negative page
     * number is stored and sent as given.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;

    @SerializedName("PageSize")
    @Expose
    private Integer pageSize;

    @SerializedName("SortOrder")
    @Expose
    private String sortOrder;

    @SerializedName("SortColumn")
    @Expose
    private String sortColumn;

    /**
     * totalRecord is never computed from any list or page values. It holds only what a caller sets
     * or what the JSON supplies.
     */
    @SerializedName("TotalRecord")
    @Expose
    private Integer totalRecord;

    @SerializedName("Filtered")
    @Expose
    private String filtered;

    /**
     * Each UNR-prefixed field has the same Java type as its unprefixed counterpart but its own
     * storage and key. For example, setUNRCharge(50.0) leaves charge unchanged, and the reverse
     * holds too.
     */
    @SerializedName("UNRRequiredDate")
    @Expose
    private String uNRRequiredDate;

    @SerializedName("UNRTimeFrom")
    @Expose
    private String uNRTimeFrom;

    @SerializedName("UNRTimeTo")
    @Expose
    private String uNRTimeTo;

    @SerializedName("UNRTotalMinutes")
    @Expose
    private Integer uNRTotalMinutes;

    @SerializedName("UNRCharge")
    @Expose
    private Double uNRCharge;

    @SerializedName("UNRAssignedTo")
    @Expose
    private Integer uNRAssignedTo;

    /**
     * This key begins with an underscore, unlike the other UNR keys. JSON must spell it
     * "_UNRStatus" exactly; an input key "UNRStatus" would be skipped and leave the field null.
     */
    @SerializedName("_UNRStatus")
    @Expose
    private Integer uNRStatus;

    @SerializedName("UNRWeight")
    @Expose
    private String uNRWeight;

    @SerializedName("UNRCBM")
    @Expose
    private String uNRCBM;

    @SerializedName("UNRNoOfLifts")
    @Expose
    private String uNRNoOfLifts;

    @SerializedName("UNRComments")
    @Expose
    private String uNRComments;

    /**
     * InvoiceParty
     */
    @SerializedName("InvoiceParty")
    @Expose
    private String invoiceParty;

    /**
     * InvoicePartyContactName
     */
    @SerializedName("InvoicePartyContactName")
    @Expose
    private String invoicePartyContactName;

    /**
     * InvoicePartyContactPhone
     */
    @SerializedName("InvoicePartyContactPhone")
    @Expose
    private String invoicePartyContactPhone;

    /**
     * InvoicePartyContactEmail
     */
    @SerializedName("InvoicePartyContactEmail")
    @Expose
    private String invoicePartyContactEmail;

    /**
     * Free text with no structure imposed here. Its UNR counterpart further down is a separate
     * value under its own key.
     */
    @SerializedName("VehicleorLocationDetails")
    @Expose
    private String vehicleorLocationDetails;

    /**
     * WarehouseLocation
     */
    @SerializedName("WarehouseLocation")
    @Expose
    private String warehouseLocation;

    /**
     * StagingLocation
     */
    @SerializedName("StagingLocation")
    @Expose
    private String stagingLocation;

    /**
     * StorageType
     */
    @SerializedName("StorageType")
    @Expose
    private String storageType;

    /**
     * HoursStart
     */
    @SerializedName("HoursStart")
    @Expose
    private String hoursStart;

    /**
     * HoursFinish
     */
    @SerializedName("HoursFinish")
    @Expose
    private String hoursFinish;

    /**
     * UNRHoursStart
     */
    @SerializedName("UNRHoursStart")
    @Expose
    private String uNRHoursStart;

    /**
     * UNRHoursFinish
     */
    @SerializedName("UNRHoursFinish")
    @Expose
    private String uNRHoursFinish;

    /**
     * Kept separately from vehicleorLocationDetails, following the same pairing rule as the other
     * UNR fields.
     */
    @SerializedName("UNRVehicleorLocationDetails")
    @Expose
    private String uNRVehicleorLocationDetails;

    /**
     * HallNo
     */
    @SerializedName("HallNo")
    @Expose
    private String hallNo;

    /**
     * HallStandNo
     */
    @SerializedName("HallStandNo")
    @Expose
    private String hallStandNo;

    /**
     * These fields begin with a lowercase letter, but their accessors use the all-capital forms
     * such as getMAWB and setETA. JSON keys come only from the annotations.
     */
    @SerializedName("MAWB")
    @Expose
    private String mAWB;

    @SerializedName("HAWB")
    @Expose
    private String hAWB;

    /**
     * Held as text like the other date and time fields. No time zone or format is applied, so
     * comparisons between values must parse them first.
     */
    @SerializedName("ETA")
    @Expose
    private String eTA;

    @SerializedName("Transport_Reference")
    @Expose
    private String transportReference;

    @SerializedName("Notes")
    @Expose
    private String notes;

    /**
     * A new field whose SerializedName repeats an existing key, such as a second "Notes", makes
     * Gson reject this class with an error when it builds its adapter, so every key must stay
     * unique.
     */
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;

    /**
     * From here on, each pair reads or writes exactly the field it names. None validates, converts
     * or touches any other field.
     */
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

    /**
     * Returning a null Double into an arithmetic expression throws NullPointerException on
     * unboxing. A caller summing charges must treat null as a separate case.
     */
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

    public String getMstrExceptionId() {
        return mstrExceptionId;
    }

    public void setMstrExceptionId(String mstrExceptionId) {
        this.mstrExceptionId = mstrExceptionId;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public String getDamagePhoto() {
        return damagePhoto;
    }

    public void setDamagePhoto(String damagePhoto) {
        this.damagePhoto = damagePhoto;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the boxed value, so if (getIsCompleted()) throws NullPointerException when the field
     * is null. Boolean.TRUE.equals(getIsCompleted()) treats null as not completed without
     * throwing.
     */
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

    /**
     * Stores the value as given. Nothing here keeps it at one or above or checks it against
     * pageSize and totalRecord.
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getFiltered() {
        return filtered;
    }

    public void setFiltered(String filtered) {
        this.filtered = filtered;
    }

    public String getUNRRequiredDate() {
        return uNRRequiredDate;
    }

    public void setUNRRequiredDate(String uNRRequiredDate) {
        this.uNRRequiredDate = uNRRequiredDate;
    }

    public String getUNRTimeFrom() {
        return uNRTimeFrom;
    }

    public void setUNRTimeFrom(String uNRTimeFrom) {
        this.uNRTimeFrom = uNRTimeFrom;
    }

    public String getUNRTimeTo() {
        return uNRTimeTo;
    }

    public void setUNRTimeTo(String uNRTimeTo) {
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

    public Integer getUNRAssignedTo() {
        return uNRAssignedTo;
    }

    public void setUNRAssignedTo(Integer uNRAssignedTo) {
        this.uNRAssignedTo = uNRAssignedTo;
    }

    public Integer getUNRStatus() {
        return uNRStatus;
    }

    public void setUNRStatus(Integer uNRStatus) {
        this.uNRStatus = uNRStatus;
    }

    public String getUNRWeight() {
        return uNRWeight;
    }

    public void setUNRWeight(String uNRWeight) {
        this.uNRWeight = uNRWeight;
    }

    public String getUNRCBM() {
        return uNRCBM;
    }

    public void setUNRCBM(String uNRCBM) {
        this.uNRCBM = uNRCBM;
    }

    public String getUNRNoOfLifts() {
        return uNRNoOfLifts;
    }

    public void setUNRNoOfLifts(String uNRNoOfLifts) {
        this.uNRNoOfLifts = uNRNoOfLifts;
    }

    public String getUNRComments() {
        return uNRComments;
    }

    public void setUNRComments(String uNRComments) {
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

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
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

    public String getUNRHoursStart() {
        return uNRHoursStart;
    }

    public void setUNRHoursStart(String uNRHoursStart) {
        this.uNRHoursStart = uNRHoursStart;
    }

    public String getUNRHoursFinish() {
        return uNRHoursFinish;
    }

    public void setUNRHoursFinish(String uNRHoursFinish) {
        this.uNRHoursFinish = uNRHoursFinish;
    }

    public String getUNRVehicleorLocationDetails() {
        return uNRVehicleorLocationDetails;
    }

    public void setUNRVehicleorLocationDetails(String uNRVehicleorLocationDetails) {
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

    public String getETA() {
        return eTA;
    }

    public void setETA(String eTA) {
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
     * As with every setter here, the string is stored without trimming or a length check. Passing
     * null clears the field and, under default Gson settings, drops FlightNumber from the output.
     */
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
