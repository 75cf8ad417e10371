/*
 * Holds dashboard counts that Gson binds from the keys "Active", "InProgress", "Exception",
 * "Completed" and "OrderMaxId". Each getter and setter passes its boxed Integer through unchanged,
 * so a missing key yields null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponsePojo {
    @Expose
    @SerializedName("Active")
    private Integer active;
    @Expose
    @SerializedName("InProgress")
    private Integer inProgress;
    /**
     * This field holds an Integer count bound to the "Exception" key, not a Java exception.
     */
    @Expose
    @SerializedName("Exception")
    private Integer exception;
    @Expose
    @SerializedName("Completed")
    private Integer completed;
    /**
     * OrderMaxId binds like the counts, and nothing here relates it to them.
     */
    @Expose
    @SerializedName("OrderMaxId")
    private Integer orderMaxId;

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getInProgress() {
        return inProgress;
    }

    public void setInProgress(Integer inProgress) {
        this.inProgress = inProgress;
    }

    public Integer getException() {
        return exception;
    }

    public void setException(Integer exception) {
        this.exception = exception;
    }

    public Integer getCompleted() {
        return completed;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public Integer getOrderMaxId() {
        return orderMaxId;
    }

    public void setOrderMaxId(Integer orderMaxId) {
        this.orderMaxId = orderMaxId;
    }
}
