/*
 * Holds app-wide configuration parsed by Gson, with snake_case JSON keys mapped to camelCase
 * fields through @SerializedName. ProfileFragment reads getSupportNumber from the copy cached by
 * SessionManager to build its help link. Every field has a getter and a setter except upi, which
 * has only a getter, so only deserialization can fill it.
 */
package com.project.earneazee.models;

import com.google.gson.annotations.SerializedName;

public class SettingsModel {

    @SerializedName("app_link")
    private String appLink;
    @SerializedName("app_version")
    private String appVersion;

    /**
     * Read by ProfileFragment's help button. A null or blank value there makes it use its built-in
     * fallback number.
     */
    @SerializedName("support_number")
    private String supportNumber;

    @SerializedName("support_email")
    private String supportEmail;

    /**
     * When the key is absent the field stays 0, so a missing "min_withdrawal" cannot be told apart
     * from an explicit 0. The same holds for qrLimit.
     */
    @SerializedName("min_withdrawal")
    private int minWithdrawal;

    @SerializedName("qr_limit")
    private int qrLimit;

    /**
     * The start_time/end_time pair is separate from the app_start_time/app_end_time pair below.
     * This class does not relate the two pairs.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Both holiday flags default to false when their keys are absent.
     */
    @SerializedName("sunday_holiday")
    private boolean sundayHoliday;

    @SerializedName("government_holiday")
    private boolean governmentHoliday;

    /**
     * Has no annotation, so it maps to the JSON key "upi". It has no setter and is not set by
     * either constructor.
     */
    private String upi;
    @SerializedName("app_start_time")
    private String appStartTime;

    @SerializedName("app_end_time")
    private String appEndTime;

    @SerializedName("app_status")
    private String appStatus;

    /**
     * Kept apart from supportNumber. The help button shown in ProfileFragment reads supportNumber,
     * not this field.
     */
    @SerializedName("whatsapp_number")
    private String whatsappNumber;


    @SerializedName("task_timer")
    private int taskTimer;

    /**
     * Gson builds instances through this constructor and then fills fields by reflection.
     */
    public SettingsModel() {
    }

    /**
     * Does not touch appLink, upi, the app time window, appStatus, whatsappNumber or taskTimer,
     * which stay null or 0.
     */
    public SettingsModel(String appVersion, String supportNumber, String supportEmail, int minWithdrawal, int qrLimit, String startTime, String endTime, boolean sundayHoliday, boolean governmentHoliday) {
        this.appVersion = appVersion;
        this.supportNumber = supportNumber;
        this.supportEmail = supportEmail;
        this.minWithdrawal = minWithdrawal;
        this.qrLimit = qrLimit;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sundayHoliday = sundayHoliday;
        this.governmentHoliday = governmentHoliday;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public int getMinWithdrawal() {
        return minWithdrawal;
    }

    public void setMinWithdrawal(int minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public int getQrLimit() {
        return qrLimit;
    }

    public void setQrLimit(int qrLimit) {
        this.qrLimit = qrLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isSundayHoliday() {
        return sundayHoliday;
    }

    public void setSundayHoliday(boolean sundayHoliday) {
        this.sundayHoliday = sundayHoliday;
    }

    public boolean isGovernmentHoliday() {
        return governmentHoliday;
    }

    public void setGovernmentHoliday(boolean governmentHoliday) {
        this.governmentHoliday = governmentHoliday;
    }

    public String getUpi() {
        return upi;
    }

    public String getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(String appStartTime) {
        this.appStartTime = appStartTime;
    }

    public String getAppEndTime() {
        return appEndTime;
    }

    public void setAppEndTime(String appEndTime) {
        this.appEndTime = appEndTime;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public int getTaskTimer() {
        return taskTimer;
    }

    public void setTaskTimer(int taskTimer) {
        this.taskTimer = taskTimer;
    }
}
