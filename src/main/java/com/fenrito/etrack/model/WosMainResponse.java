/*
 * Read-only counterpart of the request bean: Gson fills these fields from each JSON object in the
 * reply, and the getters hand them out unchanged. There are no setters to alter values afterwards.
 * Several keys are typed differently from the request model, so the same key can yield a Double
 * here and an Object there, or a String here and an Object there.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one booking line item returned by getWos. It shares its keys with WosMainRequest.
 * It implements Serializable because the list travels in a Bundle, so every field value must be
 * serializable at runtime; the Object fields hold whatever Gson built (String, Double, a map or a
 * list), which all are.
 */
public class WosMainResponse implements Serializable {

    /**
     * The line-item id is a boxed Integer and is null when the key is missing.
     */
    @SerializedName("Tbl_Tx_Booking_LineItem_ID")
    @Expose
    private Integer tblTxBookingLineItemID;
    @SerializedName("Item_Name")
    @Expose
    private String itemName;
    @SerializedName("Item_Type")
    @Expose
    private String itemType;
    /**
     * Object because this key's JSON type is not fixed. Gson gives a String, a Double for any
     * number, a map, a list or null. The same holds for ItemValue.
     */
    @SerializedName("Item_Quantity")
    @Expose
    private Object itemQuantity;
    /**
     * SubLineitem_Qty is a boxed Double. A reply without the key leaves it null, and unboxing
     * getSubLineitemQty() into a double would then throw NullPointerException.
     */
    @SerializedName("SubLineitem_Qty")
    @Expose
    private Double subLineitemQty;
    /**
     * Length, Breadth and Height are boxed Doubles, so a missing dimension is null and shows as
     * "null" through String.valueOf.
     */
    @SerializedName("Length")
    @Expose
    private Double length;
    @SerializedName("Breadth")
    @Expose
    private Double breadth;
    @SerializedName("Height")
    @Expose
    private Double height;
    /**
     * Volume is a String even though the dimensions are Doubles, so a JSON number arrives as its
     * text; for example 1.5 becomes "1.5".
     */
    @SerializedName("Volume")
    @Expose
    private String volume;
    @SerializedName("Item_Value")
    @Expose
    private Object itemValue;
    @SerializedName("Job_Number")
    @Expose
    private String jobNumber;
    @SerializedName("Ref_Number")
    @Expose
    private String refNumber;
    @SerializedName("LHStatus")
    @Expose
    private String lHStatus;
    @SerializedName("HS_Code")
    @Expose
    private String hSCode;
    @SerializedName("QrCode")
    @Expose
    private String qrCode;
    /**
     * Item_Image is declared String here, so a JSON object or array in that key makes Gson throw a
     * JsonSyntaxException instead of keeping the value.
     */
    @SerializedName("Item_Image")
    @Expose
    private String itemImage;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Weight is a String like Volume, so a reader needing a number has to parse it.
     */
    @SerializedName("Weight")
    @Expose
    private String weight;
    /**
     * Mstr_Job_id, Warehouse, LocationID and Service_Id are boxed Integers. A fractional JSON
     * number such as 2.5 in one of them makes Gson throw rather than truncate.
     */
    @SerializedName("Mstr_Job_id")
    @Expose
    private Integer mstrJobId;
    @SerializedName("Participants")
    @Expose
    private String participants;
    @SerializedName("Warehouse")
    @Expose
    private Integer warehouse;
    @SerializedName("LocationID")
    @Expose
    private Integer locationID;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    /**
     * Printed and Emailed are Strings, so the flag text is handed out exactly as the server sent
     * it.
     */
    @SerializedName("Printed")
    @Expose
    private String printed;
    @SerializedName("Emailed")
    @Expose
    private String emailed;
    @SerializedName("Service_Id")
    @Expose
    private Integer serviceId;
    /**
     * ServiceTypeName exists only in the response model; the request bean has no such key.
     */
    @SerializedName("ServiceTypeName")
    @Expose
    private String serviceTypeName;

    public Integer getTblTxBookingLineItemID() {
        return tblTxBookingLineItemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public Object getItemQuantity() {
        return itemQuantity;
    }

    public Double getSubLineitemQty() {
        return subLineitemQty;
    }

    /**
     * Returns the raw boxed value, so the null case described on the field reaches callers
     * unchanged.
     */
    public Double getLength() {
        return length;
    }

    public Double getBreadth() {
        return breadth;
    }

    public Double getHeight() {
        return height;
    }

    public String getVolume() {
        return volume;
    }

    public Object getItemValue() {
        return itemValue;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getLHStatus() {
        return lHStatus;
    }

    public String getHSCode() {
        return hSCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getCurrency() {
        return currency;
    }

    public String getWeight() {
        return weight;
    }

    public Integer getMstrJobId() {
        return mstrJobId;
    }

    public String getParticipants() {
        return participants;
    }

    public Integer getWarehouse() {
        return warehouse;
    }

    public Integer getLocationID() {
        return locationID;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPrinted() {
        return printed;
    }

    public String getEmailed() {
        return emailed;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

}
