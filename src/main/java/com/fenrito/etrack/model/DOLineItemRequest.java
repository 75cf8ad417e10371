/*
 * Models one line item for Gson, mapping each JSON key named in @SerializedName onto a camel-case
 * field with plain getters and setters. Most fields are String or Integer, but quantity, value,
 * the three dimensions, the image and Line_Item_HStatus are typed Object, so Gson stores whatever
 * JSON shape arrives there and callers must check the runtime type. Nothing is validated or
 * defaulted, and under Gson's default settings null fields are left out when the object is
 * serialized.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOLineItemRequest {

    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;
    /**
     * Declared as Object, this field gets Gson's generic mapping: a JSON number becomes a Double,
     * so a quantity sent as 3 reads back as 3.0, a string stays a String, and an object or array
     * becomes a map or a list. Cast only after an instanceof check.
     */
    @SerializedName("Item_Quantity")
    @Expose
    private Object itemQuantity;
    @SerializedName("Item_AddedAt")
    @Expose
    private String itemAddedAt;
    @SerializedName("Item_Description")
    @Expose
    private String itemDescription;
    @SerializedName("Item_Type")
    @Expose
    private String itemType;
    /**
     * Length, Height and Breadth are all Object, so each dimension may come back as Double, String
     * or null depending on the JSON, and multiplying them needs per-value conversion.
     */
    @SerializedName("Length")
    @Expose
    private Object length;
    /**
     * Volume and Weight, unlike the dimensions, are String, so a JSON number is kept as its
     * literal text and must be parsed before use.
     */
    @SerializedName("Volume")
    @Expose
    private String volume;
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Integer fields reject JSON numbers with a fractional part: 1.5 here makes Gson throw
     * JsonSyntaxException and the whole item fails to parse.
     */
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("Participants")
    @Expose
    private String participants;
    /**
     * When serializing an Object field, Gson uses the value's runtime type, so setting Integer 10
     * writes 10 and setting String "10" writes "10".
     */
    @SerializedName("Item_Value")
    @Expose
    private Object itemValue;
    @SerializedName("Item_Name")
    @Expose
    private String itemName;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("QrImgPath")
    @Expose
    private String qrImgPath;
    @SerializedName("QrCode")
    @Expose
    private String qrCode;
    @SerializedName("Height")
    @Expose
    private Object height;
    /**
     * The booking line item id and the delivery order id are Integer, while Tbl_Tx_Booking_ID
     * below is String. Gson still fills that String from a JSON number by keeping its text, e.g.
     * 57 becomes "57".
     */
    @SerializedName("Tbl_Tx_Booking_LineItem_ID")
    @Expose
    private Integer tblTxBookingLineItemID;
    @SerializedName("Tbl_Tx_Booking_ID")
    @Expose
    private String tblTxBookingID;
    /**
     * Warehouse is an Integer, and Gson's integer reading also accepts a quoted numeric string
     * such as "3". A non-numeric string instead throws JsonSyntaxException for the whole item.
     */
    @SerializedName("Warehouse")
    @Expose
    private Integer warehouse;
    @SerializedName("Breadth")
    @Expose
    private Object breadth;
    /**
     * Item_Image is Object, so it holds whatever JSON value arrives, such as a String, a map or a
     * list; nothing in this class decodes it.
     */
    @SerializedName("Item_Image")
    @Expose
    private Object itemImage;
    @SerializedName("Job_Number")
    @Expose
    private String jobNumber;
    /**
     * Line_Item_HStatus is an untyped Object, while LHStatus further down is a separate String
     * field. The two keys are bound independently, and nothing here keeps them in step.
     */
    @SerializedName("Line_Item_HStatus")
    @Expose
    private Object lineItemHStatus;
    @SerializedName("HS_Code")
    @Expose
    private String hSCode;
    @SerializedName("Mstr_Job_id")
    @Expose
    private Integer mstrJobId;
    /**
     * The key is matched exactly as spelled, Packge_Id, so any change to the spelling in the
     * annotation stops this field binding to that JSON key.
     */
    @SerializedName("Packge_Id")
    @Expose
    private Integer packgeId;
    @SerializedName("Tbl_Tx_DeliveryOrder_ID")
    @Expose
    private Integer tblTxDeliveryOrderID;
    @SerializedName("LHStatus")
    @Expose
    private String lHStatus;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    @SerializedName("Ref_Number")
    @Expose
    private String refNumber;
    @SerializedName("Master_Reference")
    @Expose
    private String masterReference;

    /**
     * 
     * @return
     *     The invoiceNumber
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * 
     * @param invoiceNumber
     *     The InvoiceNumber
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * 
     * @return
     *     The itemQuantity
     */
    public Object getItemQuantity() {
        // Returns the raw Object Gson stored, often a Double for numeric JSON. Callers needing a
        // whole quantity must convert it, e.g. ((Number) value).intValue() after an instanceof
        // Number check.
        return itemQuantity;
    }

    /**
     * 
     * @param itemQuantity
     *     The Item_Quantity
     */
    public void setItemQuantity(Object itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    /**
     * 
     * @return
     *     The itemAddedAt
     */
    public String getItemAddedAt() {
        return itemAddedAt;
    }

    /**
     * 
     * @param itemAddedAt
     *     The Item_AddedAt
     */
    public void setItemAddedAt(String itemAddedAt) {
        this.itemAddedAt = itemAddedAt;
    }

    /**
     * 
     * @return
     *     The itemDescription
     */
    public String getItemDescription() {
        return itemDescription;
    }

    /**
     * 
     * @param itemDescription
     *     The Item_Description
     */
    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    /**
     * 
     * @return
     *     The itemType
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * 
     * @param itemType
     *     The Item_Type
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * 
     * @return
     *     The length
     */
    public Object getLength() {
        return length;
    }

    /**
     * 
     * @param length
     *     The Length
     */
    public void setLength(Object length) {
        this.length = length;
    }

    /**
     * 
     * @return
     *     The volume
     */
    public String getVolume() {
        return volume;
    }

    /**
     * 
     * @param volume
     *     The Volume
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * 
     * @return
     *     The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 
     * @param weight
     *     The Weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The Currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @return
     *     The sequenceNumber
     */
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * 
     * @param sequenceNumber
     *     The SequenceNumber
     */
    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * 
     * @return
     *     The packageType
     */
    public String getPackageType() {
        return packageType;
    }

    /**
     * 
     * @param packageType
     *     The PackageType
     */
    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    /**
     * 
     * @return
     *     The participants
     */
    public String getParticipants() {
        return participants;
    }

    /**
     * 
     * @param participants
     *     The Participants
     */
    public void setParticipants(String participants) {
        this.participants = participants;
    }

    /**
     * 
     * @return
     *     The itemValue
     */
    public Object getItemValue() {
        return itemValue;
    }

    /**
     * 
     * @param itemValue
     *     The Item_Value
     */
    public void setItemValue(Object itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * 
     * @param name
     *     The Item_Name
     */
    public void setItemName(String name) {
        // The parameter is named name rather than itemName, but its value is stored in itemName
        // and serialized under Item_Name.
        this.itemName = name;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        // Returns the boxed Integer, which is null when the Status key was absent, so unboxing it
        // to int would throw NullPointerException.
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The qrImgPath
     */
    public String getQrImgPath() {
        return qrImgPath;
    }

    /**
     * 
     * @param qrImgPath
     *     The QrImgPath
     */
    public void setQrImgPath(String qrImgPath) {
        this.qrImgPath = qrImgPath;
    }

    /**
     * 
     * @return
     *     The qrCode
     */
    public String getQrCode() {
        return qrCode;
    }

    /**
     * 
     * @param qrCode
     *     The QrCode
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * 
     * @return
     *     The height
     */
    public Object getHeight() {
        return height;
    }

    /**
     * 
     * @param height
     *     The Height
     */
    public void setHeight(Object height) {
        this.height = height;
    }

    /**
     * 
     * @return
     *     The tblTxBookingLineItemID
     */
    public Integer getTblTxBookingLineItemID() {
        return tblTxBookingLineItemID;
    }

    /**
     * 
     * @param tblTxBookingLineItemID
     *     The Tbl_Tx_Booking_LineItem_ID
     */
    public void setTblTxBookingLineItemID(Integer tblTxBookingLineItemID) {
        this.tblTxBookingLineItemID = tblTxBookingLineItemID;
    }

    /**
     * 
     * @return
     *     The tblTxBookingID
     */
    public String getTblTxBookingID() {
        // Returns the booking id as text, unlike the Integer ids beside it. Compare it as a string
        // or parse it, and expect NumberFormatException from Integer.parseInt on empty or
        // non-numeric values.
        return tblTxBookingID;
    }

    /**
     * 
     * @param tblTxBookingID
     *     The Tbl_Tx_Booking_ID
     */
    public void setTblTxBookingID(String tblTxBookingID) {
        this.tblTxBookingID = tblTxBookingID;
    }

    /**
     * 
     * @return
     *     The warehouse
     */
    public Integer getWarehouse() {
        return warehouse;
    }

    /**
     * 
     * @param warehouse
     *     The Warehouse
     */
    public void setWarehouse(Integer warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * 
     * @return
     *     The breadth
     */
    public Object getBreadth() {
        return breadth;
    }

    /**
     * 
     * @param breadth
     *     The Breadth
     */
    public void setBreadth(Object breadth) {
        this.breadth = breadth;
    }

    /**
     * 
     * @return
     *     The itemImage
     */
    public Object getItemImage() {
        return itemImage;
    }

    /**
     * 
     * @param itemImage
     *     The Item_Image
     */
    public void setItemImage(Object itemImage) {
        this.itemImage = itemImage;
    }

    /**
     * 
     * @return
     *     The jobNumber
     */
    public String getJobNumber() {
        return jobNumber;
    }

    /**
     * 
     * @param jobNumber
     *     The Job_Number
     */
    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    /**
     * 
     * @return
     *     The lineItemHStatus
     */
    public Object getLineItemHStatus() {
        return lineItemHStatus;
    }

    /**
     * 
     * @param lineItemHStatus
     *     The Line_Item_HStatus
     */
    public void setLineItemHStatus(Object lineItemHStatus) {
        this.lineItemHStatus = lineItemHStatus;
    }

    /**
     * 
     * @return
     *     The hSCode
     */
    public String getHSCode() {
        return hSCode;
    }

    /**
     * 
     * @param hSCode
     *     The HS_Code
     */
    public void setHSCode(String hSCode) {
        this.hSCode = hSCode;
    }

    /**
     * 
     * @return
     *     The mstrJobId
     */
    public Integer getMstrJobId() {
        return mstrJobId;
    }

    /**
     * 
     * @param mstrJobId
     *     The Mstr_Job_id
     */
    public void setMstrJobId(Integer mstrJobId) {
        this.mstrJobId = mstrJobId;
    }

    /**
     * 
     * @return
     *     The packgeId
     */
    public Integer getPackgeId() {
        return packgeId;
    }

    /**
     * 
     * @param packgeId
     *     The Packge_Id
     */
    public void setPackgeId(Integer packgeId) {
        this.packgeId = packgeId;
    }

    /**
     * 
     * @return
     *     The tblTxDeliveryOrderID
     */
    public Integer getTblTxDeliveryOrderID() {
        return tblTxDeliveryOrderID;
    }

    /**
     * 
     * @param tblTxDeliveryOrderID
     *     The Tbl_Tx_DeliveryOrder_ID
     */
    public void setTblTxDeliveryOrderID(Integer tblTxDeliveryOrderID) {
        this.tblTxDeliveryOrderID = tblTxDeliveryOrderID;
    }

    /**
     * 
     * @return
     *     The lHStatus
     */
    public String getLHStatus() {
        return lHStatus;
    }

    /**
     * 
     * @param lHStatus
     *     The LHStatus
     */
    public void setLHStatus(String lHStatus) {
        this.lHStatus = lHStatus;
    }

    /**
     * 
     * @return
     *     The locationID
     */
    public Integer getLocationID() {
        return locationID;
    }

    /**
     * 
     * @param locationID
     *     The LocationID
     */
    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    /**
     * 
     * @return
     *     The refNumber
     */
    public String getRefNumber() {
        return refNumber;
    }

    /**
     * 
     * @param refNumber
     *     The Ref_Number
     */
    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    /**
     * 
     * @return
     *     The masterReference
     */
    public String getMasterReference() {
        return masterReference;
    }

    /**
     * 
     * @param masterReference
     *     The Master_Reference
     */
    public void setMasterReference(String masterReference) {
        // Stores the reference as given, with no trimming or validation. An empty string is
        // serialized as an empty string, while null omits the key under default Gson settings.
        this.masterReference = masterReference;
    }

}
