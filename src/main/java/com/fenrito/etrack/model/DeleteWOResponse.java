/*
 * Holds one flat record of work-order service data and binds it to JSON through Gson. Each private
 * field is tied to one JSON key by @SerializedName, and the public accessors only read or write
 * that field, with no checks or conversion. Gson reaches the fields directly by reflection when
 * parsing or writing, so the getters and setters take no part in the mapping. No field has an
 * initializer, so a key absent from the input leaves its field null; that is why every number and
 * flag uses a boxed type. Instances share no state and need no call order.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one, which Gson can use to
 * create an instance before it sets the fields. No equals, hashCode or toString is declared
 * either, so two instances holding the same values compare unequal and print as the default object
 * identity.
 */
public class DeleteWOResponse
{

    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Integer mstrWOServiceId;
    /**
     * Integer rather than int: when WorkOrder_Id is absent or JSON null this stays null, and
     * unboxing it, as in int id = getWorkOrderId(), throws NullPointerException.
     */
    @SerializedName("WorkOrder_Id")
    @Expose
    private Integer workOrderId;
    /**
     * ServiceType_Id is a numeric key, and ServiceTypeName further down is a separate text key;
     * nothing here keeps the two consistent.
     */
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer serviceTypeId;
    /**
     * Dates and times are kept as raw strings exactly as received. Nothing in this class parses or
     * checks their format, so comparing or ordering them needs the caller to parse them first.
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
     * Gson reads an Integer with JsonReader.nextInt, which also accepts a numeric string: 90 or
     * "90" both give 90. A value of 90.5, or one beyond 2147483647, makes parsing fail with
     * JsonSyntaxException rather than rounding or wrapping.
     */
    @SerializedName("TotalMinutes")
    @Expose
    private Integer totalMinutes;
    /**
     * Charge is a binary Double, so sums can carry rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004. Totals built from these values may need rounding before display or
     * comparison.
     */
    @SerializedName("Charge")
    @Expose
    private Double charge;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * AssignedTo holds a numeric id while AssigneeName, further down, holds text. They are
     * separate keys, and nothing here keeps them in step with each other.
     */
    @SerializedName("AssignedTo")
    @Expose
    private Integer assignedTo;
    /**
     * Status is numeric and StatusType is a separate string key; setting one never updates the
     * other.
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
    /**
     * TotalAmount is another Double, kept apart from Charge; nothing here sums or checks the two
     * against each other.
     */
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;

    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    /**
     * Unlike the Mstr_ ids typed Integer, this one is a String, so it must be compared with equals
     * rather than numerically. A JSON number here is taken as its text: 7 becomes "7".
     */
    @SerializedName("Mstr_Exception_Id")
    @Expose
    private String mstrExceptionId;
    @SerializedName("ExceptionDescription")
    @Expose
    private String exceptionDescription;
    /**
     * DamagePhoto and Signature are plain strings held whole in memory with the rest of the
     * record; their content is not interpreted here.
     */
    @SerializedName("DamagePhoto")
    @Expose
    private String damagePhoto;
    @SerializedName("Signature")
    @Expose
    private String signature;
    /**
     * Gson reads this Boolean from JSON true or false. It also reads it from a string through
     * Boolean.parseBoolean, so "true" in any letter case gives true, and any other text, such as
     * "yes", gives false.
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
     * Weight, CBM, Qty and NoOfLifts are strings. Arithmetic on them needs parsing:
     * Double.parseDouble on null throws NullPointerException, and on an empty string it throws
     * NumberFormatException.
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
    /**
     * Mstr_Customer_Id is numeric and CustomerName is text; both are stored as received, and
     * neither is looked up from the other.
     */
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
     * The Actual fields are keys separate from Weight, CBM, Qty and NoOfLifts above. Each is
     * stored independently, and nothing copies or compares one to its counterpart.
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
     * WO_Ref1 to WO_Ref5 are five independent string keys with no array or list behind them. A
     * sixth would need its own field, annotations, getter and setter.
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
     * PageNumber, PageSize, SortOrder, SortColumn, TotalRecord and Filtered sit on each record
     * like any other field; nothing in this class uses them to page, sort or filter anything.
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
    @SerializedName("TotalRecord")
    @Expose
    private Integer totalRecord;
    @SerializedName("Filtered")
    @Expose
    private String filtered;

    /**
     * Each UNR-prefixed field is its own JSON key beside an unprefixed one, such as UNRTimeFrom
     * beside TimeFrom. The two are never synced here, so setting one leaves the other as it was.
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
     * This JSON key starts with an underscore, unlike the other UNR keys. Gson matches keys
     * exactly, so only input carrying _UNRStatus fills this field, and output writes it back under
     * that same name.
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
     * InvoiceParty and its contact name, phone and email are free strings with no format check;
     * any text, including an empty string, is stored as given.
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
    private String storageType;
    /**
     * HoursStart and HoursFinish are strings, so no duration is derived from them here;
     * TotalMinutes is a separate key and is not recomputed when these change.
     */
    @SerializedName("HoursStart")
    @Expose
    private String hoursStart;
    @SerializedName("HoursFinish")
    @Expose
    private String hoursFinish;
    @SerializedName("UNRHoursStart")
    @Expose
    private String uNRHoursStart;
    @SerializedName("UNRHoursFinish")
    @Expose
    private String uNRHoursFinish;
    @SerializedName("UNRVehicleorLocationDetails")
    @Expose
    private String uNRVehicleorLocationDetails;
    @SerializedName("HallNo")
    @Expose
    private String hallNo;
    @SerializedName("HallStandNo")
    @Expose
    private String hallStandNo;
    /**
     * MAWB, HAWB, ETA, Transport_Reference, Notes and FlightNumber are plain text keys, carried
     * through unchanged in both directions.
     */
    @SerializedName("MAWB")
    @Expose
    private String mAWB;
    @SerializedName("HAWB")
    @Expose
    private String hAWB;
    @SerializedName("ETA")
    @Expose
    private String eTA;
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
     * Each storage group pairs an Integer field with string volume and quantity keys: EmpTyStorage
     * with ESVolume and ESQuantity, PriorityStorage with PS, AccessibleStorage with AS,
     * FullGoodsStorage with FGS, and OTHERStorage with OS. Nothing ties a pair to its Integer, so
     * a volume may be set while its Integer is null.
     */
    @SerializedName("EmpTyStorage")
    @Expose
    private Integer empTyStorage;
    @SerializedName("ESVolume")
    @Expose
    private String eSVolume;
    @SerializedName("ESQuantity")
    @Expose
    private String eSQuantity;
    @SerializedName("PriorityStorage")
    @Expose
    private Integer priorityStorage;
    @SerializedName("PSVolume")
    @Expose
    private String pSVolume;
    @SerializedName("PSQuantity")
    @Expose
    private String pSQuantity;
    @SerializedName("AccessibleStorage")
    @Expose
    private Integer accessibleStorage;
    @SerializedName("ASVolume")
    @Expose
    private String aSVolume;
    @SerializedName("ASQuantity")
    @Expose
    private String aSQuantity;
    @SerializedName("FullGoodsStorage")
    @Expose
    private Integer fullGoodsStorage;
    @SerializedName("FGSVolume")
    @Expose
    private String fGSVolume;
    @SerializedName("FGSQuantity")
    @Expose
    private String fGSQuantity;
    @SerializedName("OTHERStorage")
    @Expose
    private Integer oTHERStorage;
    @SerializedName("OSVolume")
    @Expose
    private String oSVolume;
    @SerializedName("OSQuantity")
    @Expose
    private String oSQuantity;
    /**
     * CustSignature and CustSignatureDate are stored apart from Signature above; each keeps
     * whatever string the JSON held.
     */
    @SerializedName("CustSignature")
    @Expose
    private String custSignature;
    @SerializedName("CustSignatureDate")
    @Expose
    private String custSignatureDate;
    /**
     * AssignedTime, InProgressTime and CompletedTime are text. Their order is not checked, so a
     * completed time earlier than an assigned one is kept as given.
     */
    @SerializedName("AssignedTime")
    @Expose
    private String assignedTime;
    @SerializedName("InProgressTime")
    @Expose
    private String inProgressTime;
    @SerializedName("CompletedTime")
    @Expose
    private String completedTime;
    /**
     * These Actual keys repeat the quantity and volume pairs of the storage groups above, in the
     * same ES, PS, AS, FGS and OS order. Each is stored independently of the matching
     * ESVolume-style field.
     */
    @SerializedName("ESActualQuantity")
    @Expose
    private String eSActualQuantity;
    @SerializedName("ESActualVolume")
    @Expose
    private String eSActualVolume;
    @SerializedName("PSActualQuantity")
    @Expose
    private String pSActualQuantity;
    @SerializedName("PSActualVolume")
    @Expose
    private String pSActualVolume;
    @SerializedName("ASActualQuantity")
    @Expose
    private String aSActualQuantity;
    @SerializedName("ASActualVolume")
    @Expose
    private String aSActualVolume;
    @SerializedName("FGSActualQuantity")
    @Expose
    private String fGSActualQuantity;
    @SerializedName("FGSActualVolume")
    @Expose
    private String fGSActualVolume;
    @SerializedName("OSActualQuantity")
    @Expose
    private String oSActualQuantity;
    @SerializedName("OSActualVolume")
    @Expose
    private String oSActualVolume;

    /**
     * A Boolean rather than boolean, so three states are possible: true, false, or null when
     * Is_Delete_Mobile is absent. Testing it with if (getIsDeleteMobile()) throws
     * NullPointerException in the null case.
     */
    @SerializedName("Is_Delete_Mobile")
    @Expose
    private Boolean isDeleteMobile;

    /**
     * Each getter returns the field as stored, null included, with no default substituted; callers
     * must null-check before unboxing the value or calling methods on it.
     */
    public Integer getMstrWOServiceId() {
        return mstrWOServiceId;
    }

    /**
     * Each setter stores its argument unchecked, null included. A field set to null is left out
     * when Gson writes JSON, unless the Gson instance was built with serializeNulls.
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

    /**
     * Returns the value Gson parsed from TotalMinutes. It is not derived from TimeFrom and TimeTo,
     * so the three can disagree if a caller changes only some of them.
     */
    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    /**
     * Returns the stored boxed Double itself; Double is immutable, so a caller cannot alter the
     * stored charge through the returned object.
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
     * Returns the boxed flag. A null value throws NullPointerException in a plain condition, while
     * Boolean.TRUE.equals(getIsCompleted()) treats null as false.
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

    /**
     * The accessor for field cBM is named getCBM. JSON naming never comes from accessor names,
     * only from the field annotation, here CBM.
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

    /**
     * Returns the UNR date string as stored; it is not derived from RequiredDate, so the two stay
     * independent.
     */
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

    /**
     * Returns the field bound to key _UNRStatus, not a value derived from Status; the two are
     * unrelated here.
     */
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

    /**
     * The accessors for mAWB, hAWB and eTA use upper-case names. Only the annotations decide the
     * JSON keys, so renaming any accessor does not change the wire format.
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

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Returns the Integer for EmpTyStorage exactly as stored; it is not computed from ESVolume or
     * ESQuantity.
     */
    public Integer getEmpTyStorage() {
        return empTyStorage;
    }

    public void setEmpTyStorage(Integer empTyStorage) {
        this.empTyStorage = empTyStorage;
    }

    public String getESVolume() {
        return eSVolume;
    }

    public void setESVolume(String eSVolume) {
        this.eSVolume = eSVolume;
    }

    public String getESQuantity() {
        return eSQuantity;
    }

    public void setESQuantity(String eSQuantity) {
        this.eSQuantity = eSQuantity;
    }

    public Integer getPriorityStorage() {
        return priorityStorage;
    }

    public void setPriorityStorage(Integer priorityStorage) {
        this.priorityStorage = priorityStorage;
    }

    public String getPSVolume() {
        return pSVolume;
    }

    public void setPSVolume(String pSVolume) {
        this.pSVolume = pSVolume;
    }

    public String getPSQuantity() {
        return pSQuantity;
    }

    public void setPSQuantity(String pSQuantity) {
        this.pSQuantity = pSQuantity;
    }

    public Integer getAccessibleStorage() {
        return accessibleStorage;
    }

    public void setAccessibleStorage(Integer accessibleStorage) {
        this.accessibleStorage = accessibleStorage;
    }

    public String getASVolume() {
        return aSVolume;
    }

    public void setASVolume(String aSVolume) {
        this.aSVolume = aSVolume;
    }

    public String getASQuantity() {
        return aSQuantity;
    }

    public void setASQuantity(String aSQuantity) {
        this.aSQuantity = aSQuantity;
    }

    public Integer getFullGoodsStorage() {
        return fullGoodsStorage;
    }

    public void setFullGoodsStorage(Integer fullGoodsStorage) {
        this.fullGoodsStorage = fullGoodsStorage;
    }

    public String getFGSVolume() {
        return fGSVolume;
    }

    public void setFGSVolume(String fGSVolume) {
        this.fGSVolume = fGSVolume;
    }

    public String getFGSQuantity() {
        return fGSQuantity;
    }

    public void setFGSQuantity(String fGSQuantity) {
        this.fGSQuantity = fGSQuantity;
    }

    public Integer getOTHERStorage() {
        return oTHERStorage;
    }

    public void setOTHERStorage(Integer oTHERStorage) {
        this.oTHERStorage = oTHERStorage;
    }

    public String getOSVolume() {
        return oSVolume;
    }

    public void setOSVolume(String oSVolume) {
        this.oSVolume = oSVolume;
    }

    public String getOSQuantity() {
        return oSQuantity;
    }

    public void setOSQuantity(String oSQuantity) {
        this.oSQuantity = oSQuantity;
    }

    public String getCustSignature() {
        return custSignature;
    }

    public void setCustSignature(String custSignature) {
        this.custSignature = custSignature;
    }

    public String getCustSignatureDate() {
        return custSignatureDate;
    }

    public void setCustSignatureDate(String custSignatureDate) {
        this.custSignatureDate = custSignatureDate;
    }

    public String getAssignedTime() {
        return assignedTime;
    }

    public void setAssignedTime(String assignedTime) {
        this.assignedTime = assignedTime;
    }

    public String getInProgressTime() {
        return inProgressTime;
    }

    public void setInProgressTime(String inProgressTime) {
        this.inProgressTime = inProgressTime;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    /**
     * Returns the string from ESActualQuantity as stored; no parsing or comparison with ESQuantity
     * happens here.
     */
    public String getESActualQuantity() {
        return eSActualQuantity;
    }

    public void setESActualQuantity(String eSActualQuantity) {
        this.eSActualQuantity = eSActualQuantity;
    }

    public String getESActualVolume() {
        return eSActualVolume;
    }

    public void setESActualVolume(String eSActualVolume) {
        this.eSActualVolume = eSActualVolume;
    }

    public String getPSActualQuantity() {
        return pSActualQuantity;
    }

    public void setPSActualQuantity(String pSActualQuantity) {
        this.pSActualQuantity = pSActualQuantity;
    }

    public String getPSActualVolume() {
        return pSActualVolume;
    }

    public void setPSActualVolume(String pSActualVolume) {
        this.pSActualVolume = pSActualVolume;
    }

    public String getASActualQuantity() {
        return aSActualQuantity;
    }

    public void setASActualQuantity(String aSActualQuantity) {
        this.aSActualQuantity = aSActualQuantity;
    }

    public String getASActualVolume() {
        return aSActualVolume;
    }

    public void setASActualVolume(String aSActualVolume) {
        this.aSActualVolume = aSActualVolume;
    }

    public String getFGSActualQuantity() {
        return fGSActualQuantity;
    }

    public void setFGSActualQuantity(String fGSActualQuantity) {
        this.fGSActualQuantity = fGSActualQuantity;
    }

    public String getFGSActualVolume() {
        return fGSActualVolume;
    }

    public void setFGSActualVolume(String fGSActualVolume) {
        this.fGSActualVolume = fGSActualVolume;
    }

    public String getOSActualQuantity() {
        return oSActualQuantity;
    }

    public void setOSActualQuantity(String oSActualQuantity) {
        this.oSActualQuantity = oSActualQuantity;
    }

    public String getOSActualVolume() {
        return oSActualVolume;
    }

    public void setOSActualVolume(String oSActualVolume) {
        this.oSActualVolume = oSActualVolume;
    }
    /**
     * Returns null, not false, when the key was absent in the parsed JSON.
     */
    public Boolean getIsDeleteMobile() {
        return isDeleteMobile;
    }

    /**
     * Passing false differs from passing null: false is always written out as false, while null
     * drops the key unless serializeNulls is on.
     */
    public void setIsDeleteMobile(Boolean isDeleteMobile) {
        this.isDeleteMobile = isDeleteMobile;
    }


}
