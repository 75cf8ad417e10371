/*
 * Holds one delivery-order line item as Gson fills it from JSON. It has no setters and no
 * constructor arguments, so values come only from deserialization, and keys absent from the reply
 * leave their fields null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one delivery-order line item returned by GetDOList. Its keys match
 * DOLineItemRequest.
 */
public class DOLineItemResponse {

    @SerializedName("Item_Type")
    @Expose
    private String itemType;
    @SerializedName("Item_Name")
    @Expose
    private String itemName;
    /**
     * Item_Quantity, Length and Height are Object, so their runtime type follows the JSON token:
     * a number arrives as Double (3 reads back as 3.0) and a string stays a String.
     */
    @SerializedName("Item_Quantity")
    @Expose
    private Object itemQuantity;
    @SerializedName("Length")
    @Expose
    private Object length;
    /**
     * Weight is typed String, unlike Length and Height, so Gson's String adapter keeps a JSON
     * number as its text; for example 2.5 becomes "2.5".
     */
    @SerializedName("Weight")
    @Expose
    private String weight;
    @SerializedName("Height")
    @Expose
    private Object height;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("LHStatus")
    @Expose
    private String lHStatus;
    /**
     * A missing HS_Code key leaves hSCode null, and getHSCode returns that null unchanged.
     */
    @SerializedName("HS_Code")
    @Expose
    private String hSCode;

    public String getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public Object getItemQuantity() {
        return itemQuantity;
    }

    public Object getLength() {
        return length;
    }

    public String getWeight() {
        return weight;
    }

    public Object getHeight() {
        return height;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getLHStatus() {
        return lHStatus;
    }

    public String getHSCode() {
        return hSCode;
    }

}
