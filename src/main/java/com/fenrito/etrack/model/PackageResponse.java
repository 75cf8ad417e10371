/*
 * Read-only Gson model whose values arrive only through deserialization and leave only through
 * getters. Every field is boxed, so a key missing from the reply reads back as null rather than 0.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one package of a service, returned by getPackage. It implements Serializable
 * because the list is passed to the package list screen inside a Bundle.
 */
public class PackageResponse implements Serializable {

    /**
     * This is a boxed Integer, so unboxing getTblTxBookingLineItemID into an int after the key was
     * absent throws NullPointerException.
     */
    @SerializedName("Tbl_Tx_Booking_LineItem_ID")
    @Expose
    private Integer tblTxBookingLineItemID;
    @SerializedName("ServiceTypeName")
    @Expose
    private String serviceTypeName;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("LHStatus")
    @Expose
    private String lHStatus;
    @SerializedName("Service_Id")
    @Expose
    private Integer serviceId;

    public Integer getTblTxBookingLineItemID() {
        return tblTxBookingLineItemID;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getLHStatus() {
        return lHStatus;
    }

    public Integer getServiceId() {
        return serviceId;
    }

}
