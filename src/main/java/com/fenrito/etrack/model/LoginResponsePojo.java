package com.fenrito.etrack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login response. Every field is boxed, so any key missing from the JSON leaves
 * null. Boolean flags need Boolean.TRUE.equals(...) or a null check, because unboxing null throws
 * NullPointerException.
 */
public class LoginResponsePojo {

@SerializedName("Mstr_User_ID")
@Expose
private Integer mstrUserID;
@SerializedName("Name")
@Expose
private String name;
@SerializedName("Email")
@Expose
private String email;
/**
 * Active is an Integer while Confirmed and the Is_* keys are Boolean. The JSON must send a number
 * here and a boolean there, or parsing fails for that value.
 */
@SerializedName("Active")
@Expose
private Integer active;
@SerializedName("Country")
@Expose
private String country;
@SerializedName("Confirmed")
@Expose
private Boolean confirmed;
@SerializedName("AgilityRole")
@Expose
private String agilityRole;
@SerializedName("UserType")
@Expose
private Integer userType;
/**
 * Field names keep the "is" prefix, so the getters are getIsCIPLVisible() and so on rather than
 * isCIPLVisible(). Code that looks up properties by bean naming must use these names.
 */
@SerializedName("Is_CIPL_Visible")
@Expose
private Boolean isCIPLVisible;
@SerializedName("Is_DO_Visible")
@Expose
private Boolean isDOVisible;
@SerializedName("Is_WO_Visible")
@Expose
private Boolean isWOVisible;
@SerializedName("Is_UserList_Visible")
@Expose
private Boolean isUserListVisible;
@SerializedName("Is_GroupList_Visible")
@Expose
private Boolean isGroupListVisible;
@SerializedName("Is_CustomerList_Visible")
@Expose
private Boolean isCustomerListVisible;
@SerializedName("Is_Jobs_Visible")
@Expose
private Boolean isJobsVisible;
@SerializedName("Is_Consignee_Visible")
@Expose
private Boolean isConsigneeVisible;
@SerializedName("Is_CountrySettings_Visible")
@Expose
private Boolean isCountrySettingsVisible;
@SerializedName("Is_Show_Visible")
@Expose
private Boolean isShowVisible;
@SerializedName("CountryCode")
@Expose
private String countryCode;
@SerializedName("DeviceId")
@Expose
private String deviceId;
@SerializedName("CountryName")
@Expose
private String countryName;
@SerializedName("GMTIndex")
@Expose
private Integer gMTIndex;
@SerializedName("GMTDescription")
@Expose
private String gMTDescription;
/**
 * GMTOffset and OffsetMinutes are separate keys. Nothing here derives one from the other, so each
 * holds exactly what the server sends and may be null on its own.
 */
@SerializedName("GMTOffset")
@Expose
private Integer gMTOffset;
@SerializedName("OffsetMinutes")
@Expose
private Integer offsetMinutes;
@SerializedName("TimezoneCode")
@Expose
private String timezoneCode;
@SerializedName("Is_Warehouse_Visible")
@Expose
private Boolean isWarehouseVisible;
@SerializedName("Is_Reports_Visible")
@Expose
private Boolean isReportsVisible;
/**
 * Pswd_Change and WrngPswd_Entry arrive as Integers, not Booleans, and are null when absent.
 */
@SerializedName("Pswd_Change")
@Expose
private Integer pswdChange;
@SerializedName("WrngPswd_Entry")
@Expose
private Integer wrngPswdEntry;
@SerializedName("Is_Locked")
@Expose
private Boolean isLocked;
/**
 * Held as a plain String for the object's lifetime. The setter replaces it and nothing in this
 * class clears it.
 */
@SerializedName("AccessToken")
@Expose
private String accessToken;

/**
* 
* @return
* The mstrUserID
*/
public Integer getMstrUserID() {
return mstrUserID;
}

/**
* 
* @param mstrUserID
* The Mstr_User_ID
*/
public void setMstrUserID(Integer mstrUserID) {
this.mstrUserID = mstrUserID;
}

/**
* 
* @return
* The name
*/
public String getName() {
return name;
}

/**
* 
* @param name
* The Name
*/
public void setName(String name) {
this.name = name;
}

/**
* 
* @return
* The email
*/
public String getEmail() {
return email;
}

/**
* 
* @param email
* The Email
*/
public void setEmail(String email) {
this.email = email;
}

/**
* 
* @return
* The active
*/
public Integer getActive() {
return active;
}

/**
* 
* @param active
* The Active
*/
public void setActive(Integer active) {
this.active = active;
}

/**
* 
* @return
* The country
*/
public String getCountry() {
return country;
}

/**
* 
* @param country
* The Country
*/
public void setCountry(String country) {
this.country = country;
}

/**
* 
* @return
* The confirmed
*/
public Boolean getConfirmed() {
return confirmed;
}

/**
* 
* @param confirmed
* The Confirmed
*/
public void setConfirmed(Boolean confirmed) {
this.confirmed = confirmed;
}

/**
* 
* @return
* The agilityRole
*/
public String getAgilityRole() {
return agilityRole;
}

/**
* 
* @param agilityRole
* The AgilityRole
*/
public void setAgilityRole(String agilityRole) {
this.agilityRole = agilityRole;
}

/**
* 
* @return
* The userType
*/
public Integer getUserType() {
return userType;
}

/**
* 
* @param userType
* The UserType
*/
public void setUserType(Integer userType) {
this.userType = userType;
}

/**
* 
* @return
* The isCIPLVisible
*/
public Boolean getIsCIPLVisible() {
return isCIPLVisible;
}

/**
* 
* @param isCIPLVisible
* The Is_CIPL_Visible
*/
public void setIsCIPLVisible(Boolean isCIPLVisible) {
this.isCIPLVisible = isCIPLVisible;
}

/**
* 
* @return
* The isDOVisible
*/
public Boolean getIsDOVisible() {
return isDOVisible;
}

/**
* 
* @param isDOVisible
* The Is_DO_Visible
*/
public void setIsDOVisible(Boolean isDOVisible) {
this.isDOVisible = isDOVisible;
}

/**
* 
* @return
* The isWOVisible
*/
public Boolean getIsWOVisible() {
return isWOVisible;
}

/**
* 
* @param isWOVisible
* The Is_WO_Visible
*/
public void setIsWOVisible(Boolean isWOVisible) {
this.isWOVisible = isWOVisible;
}

/**
* 
* @return
* The isUserListVisible
*/
public Boolean getIsUserListVisible() {
return isUserListVisible;
}

/**
* 
* @param isUserListVisible
* The Is_UserList_Visible
*/
public void setIsUserListVisible(Boolean isUserListVisible) {
this.isUserListVisible = isUserListVisible;
}

/**
* 
* @return
* The isGroupListVisible
*/
public Boolean getIsGroupListVisible() {
return isGroupListVisible;
}

/**
* 
* @param isGroupListVisible
* The Is_GroupList_Visible
*/
public void setIsGroupListVisible(Boolean isGroupListVisible) {
this.isGroupListVisible = isGroupListVisible;
}

/**
* 
* @return
* The isCustomerListVisible
*/
public Boolean getIsCustomerListVisible() {
return isCustomerListVisible;
}

/**
* 
* @param isCustomerListVisible
* The Is_CustomerList_Visible
*/
public void setIsCustomerListVisible(Boolean isCustomerListVisible) {
this.isCustomerListVisible = isCustomerListVisible;
}

/**
* 
* @return
* The isJobsVisible
*/
public Boolean getIsJobsVisible() {
return isJobsVisible;
}

/**
* 
* @param isJobsVisible
* The Is_Jobs_Visible
*/
public void setIsJobsVisible(Boolean isJobsVisible) {
this.isJobsVisible = isJobsVisible;
}

/**
* 
* @return
* The isConsigneeVisible
*/
public Boolean getIsConsigneeVisible() {
return isConsigneeVisible;
}

/**
* 
* @param isConsigneeVisible
* The Is_Consignee_Visible
*/
public void setIsConsigneeVisible(Boolean isConsigneeVisible) {
this.isConsigneeVisible = isConsigneeVisible;
}

/**
* 
* @return
* The isCountrySettingsVisible
*/
public Boolean getIsCountrySettingsVisible() {
return isCountrySettingsVisible;
}

/**
* 
* @param isCountrySettingsVisible
* The Is_CountrySettings_Visible
*/
public void setIsCountrySettingsVisible(Boolean isCountrySettingsVisible) {
this.isCountrySettingsVisible = isCountrySettingsVisible;
}

/**
* 
* @return
* The isShowVisible
*/
public Boolean getIsShowVisible() {
return isShowVisible;
}

/**
* 
* @param isShowVisible
* The Is_Show_Visible
*/
public void setIsShowVisible(Boolean isShowVisible) {
this.isShowVisible = isShowVisible;
}

/**
* 
* @return
* The countryCode
*/
public String getCountryCode() {
return countryCode;
}

/**
* 
* @param countryCode
* The CountryCode
*/
public void setCountryCode(String countryCode) {
this.countryCode = countryCode;
}

/**
* 
* @return
* The deviceId
*/
public String getDeviceId() {
return deviceId;
}

/**
* 
* @param deviceId
* The DeviceId
*/
public void setDeviceId(String deviceId) {
this.deviceId = deviceId;
}

/**
* 
* @return
* The countryName
*/
public String getCountryName() {
return countryName;
}

/**
* 
* @param countryName
* The CountryName
*/
public void setCountryName(String countryName) {
this.countryName = countryName;
}

/**
* 
* @return
* The gMTIndex
*/
public Integer getGMTIndex() {
return gMTIndex;
}

/**
* 
* @param gMTIndex
* The GMTIndex
*/
public void setGMTIndex(Integer gMTIndex) {
this.gMTIndex = gMTIndex;
}

/**
* 
* @return
* The gMTDescription
*/
public String getGMTDescription() {
return gMTDescription;
}

/**
* 
* @param gMTDescription
* The GMTDescription
*/
public void setGMTDescription(String gMTDescription) {
this.gMTDescription = gMTDescription;
}

/**
* 
* @return
* The gMTOffset
*/
public Integer getGMTOffset() {
return gMTOffset;
}

/**
* 
* @param gMTOffset
* The GMTOffset
*/
public void setGMTOffset(Integer gMTOffset) {
this.gMTOffset = gMTOffset;
}

/**
* 
* @return
* The offsetMinutes
*/
public Integer getOffsetMinutes() {
return offsetMinutes;
}

/**
* 
* @param offsetMinutes
* The OffsetMinutes
*/
public void setOffsetMinutes(Integer offsetMinutes) {
this.offsetMinutes = offsetMinutes;
}

/**
* 
* @return
* The timezoneCode
*/
public String getTimezoneCode() {
return timezoneCode;
}

/**
* 
* @param timezoneCode
* The TimezoneCode
*/
public void setTimezoneCode(String timezoneCode) {
this.timezoneCode = timezoneCode;
}

/**
* 
* @return
* The isWarehouseVisible
*/
public Boolean getIsWarehouseVisible() {
return isWarehouseVisible;
}

/**
* 
* @param isWarehouseVisible
* The Is_Warehouse_Visible
*/
public void setIsWarehouseVisible(Boolean isWarehouseVisible) {
this.isWarehouseVisible = isWarehouseVisible;
}

/**
* 
* @return
* The isReportsVisible
*/
public Boolean getIsReportsVisible() {
return isReportsVisible;
}

/**
* 
* @param isReportsVisible
* The Is_Reports_Visible
*/
public void setIsReportsVisible(Boolean isReportsVisible) {
this.isReportsVisible = isReportsVisible;
}

/**
* 
* @return
* The pswdChange
*/
public Integer getPswdChange() {
return pswdChange;
}

/**
* 
* @param pswdChange
* The Pswd_Change
*/
public void setPswdChange(Integer pswdChange) {
this.pswdChange = pswdChange;
}

/**
* 
* @return
* The wrngPswdEntry
*/
public Integer getWrngPswdEntry() {
return wrngPswdEntry;
}

/**
* 
* @param wrngPswdEntry
* The WrngPswd_Entry
*/
public void setWrngPswdEntry(Integer wrngPswdEntry) {
this.wrngPswdEntry = wrngPswdEntry;
}

/**
* 
* @return
* The isLocked
*/
public Boolean getIsLocked() {
return isLocked;
}

/**
* 
* @param isLocked
* The Is_Locked
*/
public void setIsLocked(Boolean isLocked) {
this.isLocked = isLocked;
}

/**
* 
* @return
* The accessToken
*/
public String getAccessToken() {
return accessToken;
}

/**
* 
* @param accessToken
* The AccessToken
*/
public void setAccessToken(String accessToken) {
this.accessToken = accessToken;
}

}
