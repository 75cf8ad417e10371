/*
 * Carries four login fields that Gson writes as one JSON object under the capitalised keys given
 * in @SerializedName. A setter that is never called leaves its key out of the JSON, because Gson
 * skips null fields by default, so the server sees the key as absent rather than empty.
 */
package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the login call. It is only written, never read back, so it has setters
 * only.
 */
public class LoginRequestPojo {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("SourceType")
    @Expose
    private String sourceType;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

}
