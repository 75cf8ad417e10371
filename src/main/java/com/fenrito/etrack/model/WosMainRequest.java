/*
 * Serves as a mutable request bean: callers create an instance, set a few properties and hand it
 * to Gson, which writes each non-null field under the key in its @SerializedName. Most fields pair
 * a getter with a setter, but the two set-only fields can be written into the JSON and not read
 * back from an instance. Field types decide the JSON shape: Integer and Double become numbers,
 * String becomes a string, and the Object fields take whatever runtime type is stored in them.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the booking line-item lookups (getWos and getPackage). Callers set only
 * the line-item id (or the service id), the delivery order id and the sub line-item quantity; every
 * other field stays null and, under Gson's default settings, is left out of the JSON sent.
 */
public class WosMainRequest {

    /**
     * This is a boxed Integer, so a request built around the service id instead sends no
     * Tbl_Tx_Booking_LineItem_ID key at all, rather than 0.
     */
    @SerializedName("Tbl_Tx_Booking_LineItem_ID")
    @Expose
    private Integer tblTxBookingLineItemID;
    /**
     * Tbl_Tx_Booking_ID is a String even though the line-item id beside it is an Integer. Gson
     * therefore writes it quoted, for example "15" rather than 15.
     */
    @SerializedName("Tbl_Tx_Booking_ID")
    @Expose
    private String tblTxBookingID;
    /**
     * InvoiceNumber, Ref_Number, Job_Number and Master_Reference are plain Strings copied into the
     * JSON unchanged.
     */
    @SerializedName("InvoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("Item_Name")
    @Expose
    private String itemName;
    @SerializedName("Item_Type")
    @Expose
    private String itemType;
    @SerializedName("Item_Description")
    @Expose
    private String itemDescription;
    /**
     * Item_Quantity, Breadth, Height, Length and Item_Value are Object, so the JSON type follows
     * the stored value. For example, setItemQuantity(3) sends 3, while setItemQuantity("3") sends
     * "3".
     */
    @SerializedName("Item_Quantity")
    @Expose
    private Object itemQuantity;
    @SerializedName("Breadth")
    @Expose
    private Object breadth;
    @SerializedName("Height")
    @Expose
    private Object height;
    @SerializedName("Length")
    @Expose
    private Object length;
    @SerializedName("Item_Value")
    @Expose
    private Object itemValue;
    @SerializedName("Ref_Number")
    @Expose
    private String refNumber;
    @SerializedName("Job_Number")
    @Expose
    private String jobNumber;
    /**
     * Line_Item_HStatus is Object for the same reason, and a null leaves the key out.
     */
    @SerializedName("Line_Item_HStatus")
    @Expose
    private Object lineItemHStatus;
    @SerializedName("HS_Code")
    @Expose
    private String hSCode;
    @SerializedName("Master_Reference")
    @Expose
    private String masterReference;
    /**
     * Item_Image is Object here but String in the response model. A String set here serializes as
     * a JSON string.
     */
    @SerializedName("Item_Image")
    @Expose
    private Object itemImage;
    /**
     * Item_AddedAt is plain text, and no date format is applied or checked.
     */
    @SerializedName("Item_AddedAt")
    @Expose
    private String itemAddedAt;
    /**
     * QrImgPath and QrCode are separate keys; setting the code does not fill the path.
     */
    @SerializedName("QrImgPath")
    @Expose
    private String qrImgPath;
    @SerializedName("QrCode")
    @Expose
    private String qrCode;
    /**
     * Status is an Integer here, so it goes out as a JSON number.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * Volume and Weight are Strings, so callers must format numeric values before setting them,
     * and the values are sent quoted.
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
     * SequenceNumber, Mstr_Job_id and Packge_Id are boxed Integers with no range check.
     */
    @SerializedName("SequenceNumber")
    @Expose
    private Integer sequenceNumber;
    @SerializedName("Mstr_Job_id")
    @Expose
    private Integer mstrJobId;
    @SerializedName("Packge_Id")
    @Expose
    private Integer packgeId;
    /**
     * TblTxDeliveryOrderID and SubLineitemQty are write-only here: callers only set them.
     */
    @SerializedName("Tbl_Tx_DeliveryOrder_ID")
    @Expose
    private Integer tblTxDeliveryOrderID;
    @SerializedName("LHStatus")
    @Expose
    private String lHStatus;
    /**
     * PackageType and LHStatus are free-text Strings, and nothing here limits them to a fixed set
     * of values.
     */
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * Participants is a single String, so Gson writes it as one JSON string, not as an array.
     */
    @SerializedName("Participants")
    @Expose
    private String participants;
    /**
     * Warehouse and LocationID are numeric ids sent as JSON numbers.
     */
    @SerializedName("Warehouse")
    @Expose
    private Integer warehouse;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    /**
     * Printed and Emailed are Strings, not booleans, so whatever text is set is sent verbatim.
     */
    @SerializedName("Printed")
    @Expose
    private String printed;
    @SerializedName("Emailed")
    @Expose
    private String emailed;
    /**
     * Service_Id is the alternative to the line-item id named in the class comment. Both are
     * boxed, so either one can be left out.
     */
    @SerializedName("Service_Id")
    @Expose
    private Integer serviceId;
    /**
     * SubLineitem_Qty is a Double: setSubLineitemQty(2.0) serializes as 2.0, and null leaves the
     * key out.
     */
    @SerializedName("SubLineitem_Qty")
    @Expose
    private Double subLineitemQty;
    /**
     * QrcodeType is a String with no fixed set of values enforced here.
     */
    @SerializedName("QrcodeType")
    @Expose
    private String qrcodeType;

    public Integer getTblTxBookingLineItemID() {
        return tblTxBookingLineItemID;
    }

    /**
     * Setters only assign and do not validate, so passing null clears the field and drops its key.
     */
    public void setTblTxBookingLineItemID(Integer tblTxBookingLineItemID) {
        this.tblTxBookingLineItemID = tblTxBookingLineItemID;
    }

    public String getTblTxBookingID() {
        return tblTxBookingID;
    }

    public void setTblTxBookingID(String tblTxBookingID) {
        this.tblTxBookingID = tblTxBookingID;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Object getItemQuantity() {
        return itemQuantity;
    }

    /**
     * Any object may be stored here, and Gson serializes it by its runtime type when the request
     * is written.
     */
    public void setItemQuantity(Object itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public Object getBreadth() {
        return breadth;
    }

    public void setBreadth(Object breadth) {
        this.breadth = breadth;
    }

    public Object getHeight() {
        return height;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public Object getLength() {
        return length;
    }

    public void setLength(Object length) {
        this.length = length;
    }

    public Object getItemValue() {
        return itemValue;
    }

    public void setItemValue(Object itemValue) {
        this.itemValue = itemValue;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public Object getLineItemHStatus() {
        return lineItemHStatus;
    }

    public void setLineItemHStatus(Object lineItemHStatus) {
        this.lineItemHStatus = lineItemHStatus;
    }

    public String getHSCode() {
        return hSCode;
    }

    public void setHSCode(String hSCode) {
        this.hSCode = hSCode;
    }

    public String getMasterReference() {
        return masterReference;
    }

    public void setMasterReference(String masterReference) {
        this.masterReference = masterReference;
    }

    public Object getItemImage() {
        return itemImage;
    }

    public void setItemImage(Object itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemAddedAt() {
        return itemAddedAt;
    }

    public void setItemAddedAt(String itemAddedAt) {
        this.itemAddedAt = itemAddedAt;
    }

    public String getQrImgPath() {
        return qrImgPath;
    }

    public void setQrImgPath(String qrImgPath) {
        this.qrImgPath = qrImgPath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getMstrJobId() {
        return mstrJobId;
    }

    public void setMstrJobId(Integer mstrJobId) {
        this.mstrJobId = mstrJobId;
    }

    public Integer getPackgeId() {
        return packgeId;
    }

    public void setPackgeId(Integer packgeId) {
        this.packgeId = packgeId;
    }

    public void setTblTxDeliveryOrderID(Integer tblTxDeliveryOrderID) {
        this.tblTxDeliveryOrderID = tblTxDeliveryOrderID;
    }

    public String getLHStatus() {
        return lHStatus;
    }

    public void setLHStatus(String lHStatus) {
        this.lHStatus = lHStatus;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public Integer getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Integer warehouse) {
        this.warehouse = warehouse;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public void setLocationID(Integer locationID) {
        this.locationID = locationID;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    public String getEmailed() {
        return emailed;
    }

    public void setEmailed(String emailed) {
        this.emailed = emailed;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * setSubLineitemQty accepts null, which removes SubLineitem_Qty from the next serialization.
     */
    public void setSubLineitemQty(Double subLineitemQty) {
        this.subLineitemQty = subLineitemQty;
    }

    public String getQrcodeType() {
        return qrcodeType;
    }

    public void setQrcodeType(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

}
