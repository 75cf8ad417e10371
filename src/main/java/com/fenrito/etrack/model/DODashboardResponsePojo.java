/*
 * Holds five Integer values that Gson binds from dashboard JSON: four status buckets plus
 * OrderMaxId. Each field takes its value from the key in @SerializedName, not from its own name,
 * so the Java names and the JSON keys do not line up one to one. A key missing from the JSON
 * leaves its field null.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DODashboardResponsePojo {

    /**
     * The field named active is filled from the JSON key "Assigned", so getActive() and
     * setActive() carry the Assigned value, and Gson writes it back under "Assigned". Renaming the
     * field has no effect on the JSON, but changing the key breaks the binding.
     */
    @SerializedName("Assigned")
    @Expose
    private Integer active;
    @SerializedName("In_Progress")
    @Expose
    private Integer inProgress;
    @SerializedName("Exception")
    @Expose
    private Integer exception;
    @SerializedName("Completed")
    @Expose
    private Integer completed;
    @SerializedName("OrderMaxId")
    @Expose
    private Integer orderMaxId;

    /**
     * 
     * @return
     *     The active
     */
    public Integer getActive() {
        return active;
    }

    /**
     * 
     * @param active
     *     The active
     */
    public void setActive(Integer active) {
        this.active = active;
    }

    /**
     * 
     * @return
     *     The inProgress
     */
    public Integer getInProgress() {
        return inProgress;
    }

    /**
     * 
     * @param inProgress
     *     The In_Progress
     */
    public void setInProgress(Integer inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * 
     * @return
     *     The exception
     */
    public Integer getException() {
        return exception;
    }

    /**
     * 
     * @param exception
     *     The Exception
     */
    public void setException(Integer exception) {
        this.exception = exception;
    }

    /**
     * 
     * @return
     *     The completed
     */
    public Integer getCompleted() {
        return completed;
    }

    /**
     * 
     * @param completed
     *     The Completed
     */
    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    /**
     * 
     * @return
     *     The orderMaxId
     */
    public Integer getOrderMaxId() {
        return orderMaxId;
    }

    /**
     * 
     * @param orderMaxId
     *     The OrderMaxId
     */
    public void setOrderMaxId(Integer orderMaxId) {
        this.orderMaxId = orderMaxId;
    }

}
