/*
 * Holds one booking record as Gson binds it from or writes it to JSON. Each private field carries
 * its exact JSON key in @SerializedName, and Gson reads and writes the fields directly by
 * reflection, so the public getters and setters serve only the app's own code. Quantities,
 * weights, volumes, dates and times are all held as text, three ids are Double and ServiceType_Id
 * is Integer. Nothing is validated or converted, so any value is null when its key is absent, and
 * callers must parse the strings themselves.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDatum {

    @SerializedName("Receiver_name")
    @Expose
    private String Receiver_name;

    @SerializedName("WarehouseLocation")
    @Expose
    private String WarehouseLocation;

    @SerializedName("StagingLocation")
    @Expose
    private String StagingLocation;

    /**
     * Measurements are typed String, so Gson's String adapter also accepts a JSON number here and
     * keeps its literal text, e.g. 12.5 becomes "12.5". Arithmetic needs an explicit parse, which
     * throws on empty or non-numeric text.
     */
    @SerializedName("ActualWeight")
    @Expose
    private String ActualWeight;

    @SerializedName("ActualQty")
    @Expose
    private String ActualQty;

    @SerializedName("ActualCBM")
    @Expose
    private String ActualCBM;

    @SerializedName("InvoiceNo")
    @Expose
    private String InvoiceNo;

    @SerializedName("ShowName")
    @Expose
    private String ShowName;

    @SerializedName("ExhibitorName")
    @Expose
    private String ExhibitorName;

    @SerializedName("HallNumber")
    @Expose
    private String HallNumber;

    @SerializedName("StandNumber")
    @Expose
    private String StandNumber;

    /**
     * RequiredDate, TimeFrom and TimeTo are kept as raw strings in whatever format arrives; no
     * date parsing happens in this class.
     */
    @SerializedName("RequiredDate")
    @Expose
    private String RequiredDate;

    @SerializedName("CompanyName")
    @Expose
    private String CompanyName;

    @SerializedName("ContactName")
    @Expose
    private String ContactName;

    @SerializedName("ContactNumber")
    @Expose
    private String ContactNumber;

    @SerializedName("ServiceNumber")
    @Expose
    private String ServiceNumber;

    @SerializedName("ServiceName")
    @Expose
    private String ServiceName;

    @SerializedName("Quantity")
    @Expose
    private String Quantity;

    @SerializedName("Volume")
    @Expose
    private String Volume;

    @SerializedName("Weight")
    @Expose
    private String Weight;

    @SerializedName("ServiceTransportReference")
    @Expose
    private String ServiceTransportReference;

    @SerializedName("TimeFrom")
    @Expose
    private String TimeFrom;

    @SerializedName("TimeTo")
    @Expose
    private String TimeTo;

    @SerializedName("VehicleNo")
    @Expose
    private String VehicleNo;

    @SerializedName("DriverName")
    @Expose
    private String DriverName;

    @SerializedName("DriverPhoneNumber")
    @Expose
    private String DriverPhoneNumber;

    @SerializedName("VehicleorLocationDetails")
    @Expose
    private String VehicleorLocationDetails;

    /**
     * Gson turns a JSON number into a Double here, so an id sent as 42 is held as 42.0 and its
     * toString gives "42.0". Convert with intValue() or longValue() before using it as a
     * whole-number key, and check for null first, since a missing key leaves it null.
     */
    @SerializedName("SlotDetailID")
    @Expose
    private Double SlotDetailID;

    /**
     * Being Integer, this field rejects a JSON number with a fraction: a value like 2.5 makes Gson
     * throw JsonSyntaxException and the whole object fails to parse, unlike the Double ids around
     * it.
     */
    @SerializedName("ServiceType_Id")
    @Expose
    private Integer ServiceType_Id;

    @SerializedName("Mstr_Show_ID")
    @Expose
    private Double Mstr_Show_ID;

    /**
     * Status and StatusName are independent strings; nothing here keeps them consistent, so code
     * that sets one must set the other itself if both are shown.
     */
    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("StatusName")
    @Expose
    private String StatusName;

    @SerializedName("Mstr_WOService_Id")
    @Expose
    private Double Mstr_WOService_Id;

    @SerializedName("Comments")
    @Expose
    private String Comments;


    /**
     * Accessors return the stored reference as is, with no default, so a getter returns null for
     * any key the JSON lacked.
     */
    public String getReceiver_name() {
        return Receiver_name;
    }

    /**
     * The parameter name differs from the field only in case, which is why the bare assignment
     * reaches the field. Renaming the parameter to match the field exactly would make this assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setReceiver_name(String receiver_name) {
        Receiver_name = receiver_name;
    }

    public String getWarehouseLocation() {
        return WarehouseLocation;
    }

    public void setWarehouseLocation(String warehouseLocation) {
        WarehouseLocation = warehouseLocation;
    }

    public String getStagingLocation() {
        return StagingLocation;
    }

    public void setStagingLocation(String stagingLocation) {
        StagingLocation = stagingLocation;
    }

    public String getActualWeight() {
        return ActualWeight;
    }

    public void setActualWeight(String actualWeight) {
        ActualWeight = actualWeight;
    }

    public String getActualQty() {
        return ActualQty;
    }

    public void setActualQty(String actualQty) {
        ActualQty = actualQty;
    }

    public String getActualCBM() {
        return ActualCBM;
    }

    public void setActualCBM(String actualCBM) {
        ActualCBM = actualCBM;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getShowName() {
        return ShowName;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public String getExhibitorName() {
        return ExhibitorName;
    }

    public void setExhibitorName(String exhibitorName) {
        ExhibitorName = exhibitorName;
    }

    public String getHallNumber() {
        return HallNumber;
    }

    public void setHallNumber(String hallNumber) {
        HallNumber = hallNumber;
    }

    public String getStandNumber() {
        return StandNumber;
    }

    public void setStandNumber(String standNumber) {
        StandNumber = standNumber;
    }

    public String getRequiredDate() {
        return RequiredDate;
    }

    public void setRequiredDate(String requiredDate) {
        RequiredDate = requiredDate;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getServiceNumber() {
        return ServiceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        ServiceNumber = serviceNumber;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getServiceTransportReference() {
        return ServiceTransportReference;
    }

    public void setServiceTransportReference(String serviceTransportReference) {
        ServiceTransportReference = serviceTransportReference;
    }

    public String getTimeFrom() {
        return TimeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        TimeFrom = timeFrom;
    }

    public String getTimeTo() {
        return TimeTo;
    }

    public void setTimeTo(String timeTo) {
        TimeTo = timeTo;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverPhoneNumber() {
        return DriverPhoneNumber;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        DriverPhoneNumber = driverPhoneNumber;
    }

    public String getVehicleorLocationDetails() {
        return VehicleorLocationDetails;
    }

    public void setVehicleorLocationDetails(String vehicleorLocationDetails) {
        VehicleorLocationDetails = vehicleorLocationDetails;
    }

    /**
     * Returns the boxed Double, so auto-unboxing into a double throws NullPointerException when
     * the key was absent.
     */
    public Double getSlotDetailID() {
        return SlotDetailID;
    }

    public void setSlotDetailID(Double slotDetailID) {
        SlotDetailID = slotDetailID;
    }

    /**
     * The same null rule applies here: unboxing to int fails when ServiceType_Id was missing from
     * the JSON.
     */
    public Integer getServiceType_Id() {
        return ServiceType_Id;
    }

    public void setServiceType_Id(Integer serviceType_Id) {
        ServiceType_Id = serviceType_Id;
    }

    public Double getMstr_Show_ID() {
        return Mstr_Show_ID;
    }

    public void setMstr_Show_ID(Double mstr_Show_ID) {
        Mstr_Show_ID = mstr_Show_ID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public Double getMstr_WOService_Id() {
        return Mstr_WOService_Id;
    }

    public void setMstr_WOService_Id(Double mstr_WOService_Id) {
        Mstr_WOService_Id = mstr_WOService_Id;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
