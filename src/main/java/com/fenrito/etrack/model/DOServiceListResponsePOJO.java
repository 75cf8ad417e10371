/*
 * Holds one delivery-order record as Gson reads it from JSON or writes it to JSON. Each private
 * field is bound to an exact, case-sensitive JSON key through @SerializedName, and @Expose marks
 * it for inclusion when Gson is built to require that annotation. The class has no logic: every
 * getter and setter reads or writes its field directly, with no validation, conversion or derived
 * value. Numbers are boxed as Integer or Double, so a key that is absent or null in the JSON
 * leaves the field null rather than zero. Alongside order, customer, shipment and payment data,
 * the same object carries paging, sorting, filtering and date-range keys.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOServiceListResponsePOJO {

    /**
     * Gson matches the annotation string, not the Java field name. Renaming a field is harmless,
     * but changing a key string such as "Tbl_Tx_DeliveryOrder_ID" makes the value stay null on
     * parse and be written under the new key on output, with no error.
     */
    @SerializedName("Tbl_Tx_DeliveryOrder_ID")
    @Expose
    private Integer tblTxDeliveryOrderID;
    /**
     * Kept as a String, so the reference is stored exactly as sent; text such as "00123" keeps its
     * leading zeros.
     */
    @SerializedName("Reference_Number")
    @Expose
    private String referenceNumber;
    /**
     * Booking, show and job ids are Integer. A JSON number with a fractional part under any of
     * these keys, such as 12.5, makes the whole parse fail rather than being truncated to 12.
     */
    @SerializedName("Tbl_Tx_Booking_ID")
    @Expose
    private Integer tblTxBookingID;
    @SerializedName("Mstr_Show_ID")
    @Expose
    private Integer mstrShowID;
    @SerializedName("Job_ID")
    @Expose
    private Integer jobID;
    /**
     * Each name and signature travels as plain text exactly as received; nothing in this class
     * decodes a signature, checks it or ties it to its name.
     */
    @SerializedName("Customer_FullName")
    @Expose
    private String customerFullName;
    @SerializedName("Customer_Signature")
    @Expose
    private String customerSignature;
    @SerializedName("Agility_FullName")
    @Expose
    private String agilityFullName;
    @SerializedName("Agility_Signature")
    @Expose
    private String agilitySignature;
    /**
     * Stand and hall numbers are Strings, so values that mix letters and digits pass through
     * unchanged.
     */
    @SerializedName("Stand_No")
    @Expose
    private String standNo;
    @SerializedName("Hall_No")
    @Expose
    private String hallNo;
    /**
     * These keys are all upper case and must arrive that way. The lower-case first letter of the
     * field names (mAWB, hAWB, oBL, hBL, mODE) matters only to Java code, which reaches them
     * through getMAWB, getHAWB and so on.
     */
    @SerializedName("MAWB")
    @Expose
    private String mAWB;
    @SerializedName("HAWB")
    @Expose
    private String hAWB;
    @SerializedName("OBL")
    @Expose
    private String oBL;
    @SerializedName("HBL")
    @Expose
    private String hBL;
    @SerializedName("MODE")
    @Expose
    private String mODE;
    /**
     * Vessel, flight and vehicle numbers are separate fields, and nothing here requires any
     * particular one to be filled, so any or all may be null.
     */
    @SerializedName("Vessel_Number")
    @Expose
    private String vesselNumber;
    @SerializedName("Flight_Number")
    @Expose
    private String flightNumber;
    @SerializedName("Vehicle_Number")
    @Expose
    private String vehicleNumber;
    /**
     * Status is a free String rather than an enum, so any value the server sends is accepted, and
     * a comparison against it must match its exact spelling and case.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Organizer_Id and Collected_By are Integer. A JSON string that is not a whole number under
     * either key fails the parse of the whole object instead of leaving the field null.
     */
    @SerializedName("Organizer_Id")
    @Expose
    private Integer organizerId;
    @SerializedName("Collected_By")
    @Expose
    private Integer collectedBy;
    @SerializedName("Payment_Type")
    @Expose
    private String paymentType;
    /**
     * CC_Type is an Integer, while the number, holder name and expiry below are Strings.
     * Expiry_Date is never parsed as a date, so its format is whatever the JSON holds.
     */
    @SerializedName("CC_Type")
    @Expose
    private Integer cCType;
    @SerializedName("CC_Number")
    @Expose
    private String cCNumber;
    @SerializedName("CC_HolderName")
    @Expose
    private String cCHolderName;
    @SerializedName("Expiry_Date")
    @Expose
    private String expiryDate;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Amounts are Double, so arithmetic on them is binary floating point: 0.1 plus 0.2 gives
     * 0.30000000000000004. Round before comparing or displaying sums.
     */
    @SerializedName("Total_Amount")
    @Expose
    private Double totalAmount;
    @SerializedName("Cash_Amount")
    @Expose
    private Double cashAmount;
    /**
     * Received_Amount is independent of Total_Amount and Cash_Amount; no difference between them
     * is computed or checked here.
     */
    @SerializedName("Received_Amount")
    @Expose
    private Double receivedAmount;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("ContactPhone")
    @Expose
    private String contactPhone;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * ShowName is kept apart from Mstr_Show_ID, and nothing keeps the two consistent.
     */
    @SerializedName("ShowName")
    @Expose
    private String showName;
    /**
     * Service charge, GST and grand total are taken as received, and GrandTotal is not computed
     * from the others. If Total_Amount 100.0, ServiceCharge 5.0 and GST 7.0 arrive with GrandTotal
     * 110.0, the value 110.0 is kept as is.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private Double serviceCharge;
    @SerializedName("GST")
    @Expose
    private Double gST;
    @SerializedName("GrandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    /**
     * Customer is an Integer, unlike the String name and contact fields, so it cannot hold text.
     */
    @SerializedName("Customer")
    @Expose
    private Integer customer;
    @SerializedName("Staffname")
    @Expose
    private String staffname;
    @SerializedName("JobNumber")
    @Expose
    private String jobNumber;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * All date and time values in this class are Strings with no parsing. The key casing differs
     * between "Onstand_Date", "Create_date" and "Edit_date", and each must match the JSON exactly.
     */
    @SerializedName("Onstand_Date")
    @Expose
    private String onstandDate;
    @SerializedName("Create_date")
    @Expose
    private String createDate;
    @SerializedName("Edit_date")
    @Expose
    private String editDate;
    @SerializedName("Createuser")
    @Expose
    private String createuser;
    @SerializedName("Edituser")
    @Expose
    private String edituser;
    /**
     * The five DO_Ref keys are separate fields, not an array, so a sixth reference needs its own
     * field, key and accessor pair. A JSON array under any of these keys fails to bind to String.
     */
    @SerializedName("DO_Ref1")
    @Expose
    private String dORef1;
    @SerializedName("DO_Ref2")
    @Expose
    private String dORef2;
    @SerializedName("DO_Ref3")
    @Expose
    private String dORef3;
    @SerializedName("DO_Ref4")
    @Expose
    private String dORef4;
    @SerializedName("DO_Ref5")
    @Expose
    private String dORef5;
    @SerializedName("CustSignDate")
    @Expose
    private String custSignDate;
    @SerializedName("StaffSignDate")
    @Expose
    private String staffSignDate;
    /**
     * When the JSON omits the paging values, PageNumber, PageSize and TotalRecord stay null, and
     * unboxing them to int throws NullPointerException.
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
    /**
     * Filtered is a String, so Gson stores a JSON boolean under this key as the text "true" or
     * "false", and a number as its text.
     */
    @SerializedName("Filtered")
    @Expose
    private String filtered;
    /**
     * Mark_For_Delete is an Integer, not a Boolean. A number such as 0 or 1 binds, but a JSON true
     * or false under this key fails the parse.
     */
    @SerializedName("Mark_For_Delete")
    @Expose
    private Integer markForDelete;
    @SerializedName("DOPdf")
    @Expose
    private String dOPdf;
    @SerializedName("AssignedTo")
    @Expose
    private String assignedTo;
    @SerializedName("Invoice_Number")
    @Expose
    private String invoiceNumber;
    /**
     * Fromdate and Todate are unparsed Strings; nothing checks that one comes before the other.
     */
    @SerializedName("Fromdate")
    @Expose
    private String fromdate;
    @SerializedName("Todate")
    @Expose
    private String todate;
    /**
     * Code and contact keys for the customer and the agent are all free Strings. The key casing is
     * uneven ("GEMSCUSTCODE" in capitals, "Customerphone" with a lower-case p), and each must be
     * matched exactly.
     */
    @SerializedName("GEMSCUSTCODE")
    @Expose
    private String gEMSCUSTCODE;
    @SerializedName("GEMSAGENTCODE")
    @Expose
    private String gEMSAGENTCODE;
    @SerializedName("CustomerContact")
    @Expose
    private String customerContact;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("AgentContact")
    @Expose
    private String agentContact;
    @SerializedName("AgentEmail")
    @Expose
    private String agentEmail;
    @SerializedName("Customerphone")
    @Expose
    private String customerphone;
    @SerializedName("AgentPhone")
    @Expose
    private String agentPhone;
    @SerializedName("ContainerNo")
    @Expose
    private String containerNo;
    @SerializedName("ShipmentType")
    @Expose
    private String shipmentType;
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("Destination")
    @Expose
    private String destination;
    /**
     * Quantity, volume and weight are Strings. Gson's String binding also accepts a JSON number
     * and stores its text, so 12.5 becomes "12.5", and callers must parse it before any
     * arithmetic.
     */
    @SerializedName("Quantity")
    @Expose
    private String quantity;
    @SerializedName("Volume")
    @Expose
    private String volume;
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("GEMSCountry")
    @Expose
    private String gEMSCountry;
    @SerializedName("CIPLRefNo")
    @Expose
    private String cIPLRefNo;
    /**
     * DamageImage is stored as whatever text the JSON holds; nothing here loads or checks it.
     */
    @SerializedName("DamageImage")
    @Expose
    private String damageImage;
    /**
     * Mstr_Exception_Id is a String despite its id-style key, so comparing it with an Integer id
     * first needs a conversion.
     */
    @SerializedName("Mstr_Exception_Id")
    @Expose
    private String mstrExceptionId;
    @SerializedName("ExceptionDescription")
    @Expose
    private String exceptionDescription;
    @SerializedName("DevSource")
    @Expose
    private String devSource;
    /**
     * This key mixes cases ("Exhibitor_on_site_representative") and must be sent in exactly that
     * form.
     */
    @SerializedName("Exhibitor_on_site_representative")
    @Expose
    private String exhibitorOnSiteRepresentative;
    @SerializedName("Exhibitor_Contactnumber")
    @Expose
    private String exhibitorContactnumber;

    /**
     * Gson reads and writes the fields directly by reflection, so these accessors play no part in
     * JSON binding and serve Java callers only. Their order does not follow the field order, which
     * has no effect.
     */
    public Integer getTblTxDeliveryOrderID() {
        return tblTxDeliveryOrderID;
    }

    public void setTblTxDeliveryOrderID(Integer tblTxDeliveryOrderID) {
        this.tblTxDeliveryOrderID = tblTxDeliveryOrderID;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Integer getTblTxBookingID() {
        return tblTxBookingID;
    }

    public void setTblTxBookingID(Integer tblTxBookingID) {
        this.tblTxBookingID = tblTxBookingID;
    }

    public Integer getMstrShowID() {
        return mstrShowID;
    }

    public void setMstrShowID(Integer mstrShowID) {
        this.mstrShowID = mstrShowID;
    }

    public Integer getJobID() {
        return jobID;
    }

    public void setJobID(Integer jobID) {
        this.jobID = jobID;
    }

    public String getCustomerSignature() {
        return customerSignature;
    }

    public void setCustomerSignature(String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public String getCustomerFullName() {
        return customerFullName;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public String getAgilitySignature() {
        return agilitySignature;
    }

    public void setAgilitySignature(String agilitySignature) {
        this.agilitySignature = agilitySignature;
    }

    public String getAgilityFullName() {
        return agilityFullName;
    }

    public void setAgilityFullName(String agilityFullName) {
        this.agilityFullName = agilityFullName;
    }

    public String getStandNo() {
        return standNo;
    }

    public void setStandNo(String standNo) {
        this.standNo = standNo;
    }

    public String getHallNo() {
        return hallNo;
    }

    public void setHallNo(String hallNo) {
        this.hallNo = hallNo;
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

    public String getOBL() {
        return oBL;
    }

    public void setOBL(String oBL) {
        this.oBL = oBL;
    }

    public String getHBL() {
        return hBL;
    }

    public void setHBL(String hBL) {
        this.hBL = hBL;
    }

    public String getMODE() {
        return mODE;
    }

    public void setMODE(String mODE) {
        this.mODE = mODE;
    }

    public String getVesselNumber() {
        return vesselNumber;
    }

    public void setVesselNumber(String vesselNumber) {
        this.vesselNumber = vesselNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(Integer organizerId) {
        this.organizerId = organizerId;
    }

    public Integer getCollectedBy() {
        return collectedBy;
    }

    public void setCollectedBy(Integer collectedBy) {
        this.collectedBy = collectedBy;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the boxed value; assigning it to an int after CC_Type was absent throws
     * NullPointerException.
     */
    public Integer getCCType() {
        return cCType;
    }

    public void setCCType(Integer cCType) {
        this.cCType = cCType;
    }

    public String getCCNumber() {
        return cCNumber;
    }

    public void setCCNumber(String cCNumber) {
        this.cCNumber = cCNumber;
    }

    public String getCCHolderName() {
        return cCHolderName;
    }

    public void setCCHolderName(String cCHolderName) {
        this.cCHolderName = cCHolderName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns null when Total_Amount was absent or null in the JSON, so check it before arithmetic
     * or unboxing.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Double getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(Double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Double getGST() {
        return gST;
    }

    public void setGST(Double gST) {
        this.gST = gST;
    }

    /**
     * Returns the grand total exactly as received, with no recomputation from the amounts above.
     */
    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getCustomer() {
        return customer;
    }

    public void setCustomer(Integer customer) {
        this.customer = customer;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnstandDate() {
        return onstandDate;
    }

    public void setOnstandDate(String onstandDate) {
        this.onstandDate = onstandDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public String getCreateuser() {
        return createuser;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public String getEdituser() {
        return edituser;
    }

    public void setEdituser(String edituser) {
        this.edituser = edituser;
    }

    public String getDORef1() {
        return dORef1;
    }

    public void setDORef1(String dORef1) {
        this.dORef1 = dORef1;
    }

    public String getDORef2() {
        return dORef2;
    }

    public void setDORef2(String dORef2) {
        this.dORef2 = dORef2;
    }

    public String getDORef3() {
        return dORef3;
    }

    public void setDORef3(String dORef3) {
        this.dORef3 = dORef3;
    }

    public String getDORef4() {
        return dORef4;
    }

    public void setDORef4(String dORef4) {
        this.dORef4 = dORef4;
    }

    public String getDORef5() {
        return dORef5;
    }

    public void setDORef5(String dORef5) {
        this.dORef5 = dORef5;
    }

    public String getCustSignDate() {
        return custSignDate;
    }

    public void setCustSignDate(String custSignDate) {
        this.custSignDate = custSignDate;
    }

    public String getStaffSignDate() {
        return staffSignDate;
    }

    public void setStaffSignDate(String staffSignDate) {
        this.staffSignDate = staffSignDate;
    }

    /**
     * Returns null when PageNumber was not in the JSON; nothing supplies a default first page.
     */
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
     * Returns null when the key was absent, so a test such as getMarkForDelete() == 1 throws
     * NullPointerException in that case.
     */
    public Integer getMarkForDelete() {
        return markForDelete;
    }

    public void setMarkForDelete(Integer markForDelete) {
        this.markForDelete = markForDelete;
    }

    public String getDOPdf() {
        return dOPdf;
    }

    public void setDOPdf(String dOPdf) {
        this.dOPdf = dOPdf;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getGEMSCUSTCODE() {
        return gEMSCUSTCODE;
    }

    public void setGEMSCUSTCODE(String gEMSCUSTCODE) {
        this.gEMSCUSTCODE = gEMSCUSTCODE;
    }

    public String getGEMSAGENTCODE() {
        return gEMSAGENTCODE;
    }

    public void setGEMSAGENTCODE(String gEMSAGENTCODE) {
        this.gEMSAGENTCODE = gEMSAGENTCODE;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getAgentContact() {
        return agentContact;
    }

    public void setAgentContact(String agentContact) {
        this.agentContact = agentContact;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGEMSCountry() {
        return gEMSCountry;
    }

    public void setGEMSCountry(String gEMSCountry) {
        this.gEMSCountry = gEMSCountry;
    }

    public String getCIPLRefNo() {
        return cIPLRefNo;
    }

    public void setCIPLRefNo(String cIPLRefNo) {
        this.cIPLRefNo = cIPLRefNo;
    }

    public String getDamageImage() {
        return damageImage;
    }

    public void setDamageImage(String damageImage) {
        this.damageImage = damageImage;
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

    public String getDevSource() {
        return devSource;
    }

    public void setDevSource(String devSource) {
        this.devSource = devSource;
    }

    public String getExhibitorOnSiteRepresentative() {
        return exhibitorOnSiteRepresentative;
    }

    public void setExhibitorOnSiteRepresentative(String exhibitorOnSiteRepresentative) {
        this.exhibitorOnSiteRepresentative = exhibitorOnSiteRepresentative;
    }

    public String getExhibitorContactnumber() {
        return exhibitorContactnumber;
    }

    /**
     * Stores the value as given, including null or an empty string; no phone-number format is
     * checked.
     */
    public void setExhibitorContactnumber(String exhibitorContactnumber) {
        this.exhibitorContactnumber = exhibitorContactnumber;
    }

}
