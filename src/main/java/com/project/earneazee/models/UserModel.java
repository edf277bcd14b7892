/*
 * Holds the user record parsed by Gson and cached by SessionManager. ProfileFragment reads the
 * profile image URL, username and email from it. Annotated fields take snake_case JSON keys.
 * Unannotated fields match by their own name, including underscore names such as total_qr,
 * start_date and daily_qr. The no-arg constructor is the only constructor, so any key missing from
 * the JSON leaves its field null, 0, 0.0 or false. uid, additional_work_days, holiday_start,
 * holiday_end and declare_holiday have only getters, so only deserialization sets them.
 */
package com.project.earneazee.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UserModel {
    private String uid;
    private String username;
    private String email;

    private String phone;

    /**
     * "referral_code" and "referred_by" are separate keys. This class does not link one user's
     * referredBy to another user's referralCode.
     */
    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("referred_by")
    private String referredBy;
    @SerializedName("plan_id")
    private String planId;

    /**
     * Both wallet balances are doubles, so a JSON value such as 120 or 120.5 is accepted as is.
     */
    @SerializedName("normal_wallet")
    private double normalWallet;

    @SerializedName("bonus_wallet")
    private double bonusWallet;

    /**
     * Filled from "qr_count" and kept apart from total_qr, which uses the key "total_qr". No code
     * here keeps the two counts consistent.
     */
    @SerializedName("qr_count")
    private int qrCount;



    @SerializedName("subscription_status")
    private String subscriptionStatus;

    @SerializedName("subscription_plan_name")
    private String subscriptionPlanName;

    @SerializedName("subscription_expiry_date")
    private String subscriptionExpiryDate;

    /**
     * Gson reads a JSON integer into this long and throws on a fractional number.
     */
    @SerializedName("created_at")
    private long createdAt; // timestamp

    private String location;
    /**
     * ProfileFragment passes this to Glide. If it is null or fails to load, the placeholder
     * drawable stays in place.
     */
    @SerializedName("profile_image_url")
    private String profileImageUrl;

    private String pincode;

    private int total_qr;

    private boolean redeemed;

    /**
     * Booleans default to false, so a record with no "blocked" key reads as not blocked, and
     * likewise for redeemed and referBonus.
     */
    private boolean blocked;
    @SerializedName("refer_bonus")
    private boolean referBonus;

    private String start_date;

    private String holiday_start;

    private String holiday_end;

    private int additional_work_days;

    @SerializedName("device_id")
    private String deviceId;

    private String status;

    private String declare_holiday;

    /**
     * Gson builds this map from a JSON object, so an object with two entries becomes a two-entry
     * map with Long values. With no "daily_qr" key it stays null, so getDaily_qr callers must
     * handle null.
     */
    private Map<String, Long> daily_qr;

    /**
     * These three fields mirror PlanModel's app_start_time, app_end_time and video_timer under
     * plan_-prefixed keys. Nothing in this class copies values between the two.
     */
    @SerializedName("plan_app_start_time")
    private String planAppStartTime;

    @SerializedName("plan_app_end_time")
    private String planAppEndTime;

    @SerializedName("plan_video_timer")
    private int planVideoTimer;

    /**
     * Getter only, with no setter. The value can arrive only through deserialization.
     */
    public String getDeclare_holiday() {
        return declare_holiday;
    }

    public UserModel() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by a caller are seen by every
     * holder of this UserModel.
     */
    public Map<String, Long> getDaily_qr() {
        return daily_qr;
    }

    public void setDaily_qr(Map<String, Long> daily_qr) {
        this.daily_qr = daily_qr;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public double getNormalWallet() {
        return normalWallet;
    }

    public void setNormalWallet(double normalWallet) {
        this.normalWallet = normalWallet;
    }

    public double getBonusWallet() {
        return bonusWallet;
    }

    public void setBonusWallet(double bonusWallet) {
        this.bonusWallet = bonusWallet;
    }

    public int getQrCount() {
        return qrCount;
    }

    public void setQrCount(int qrCount) {
        this.qrCount = qrCount;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionPlanName() {
        return subscriptionPlanName;
    }

    public void setSubscriptionPlanName(String subscriptionPlanName) {
        this.subscriptionPlanName = subscriptionPlanName;
    }

    public String getSubscriptionExpiryDate() {
        return subscriptionExpiryDate;
    }

    public void setSubscriptionExpiryDate(String subscriptionExpiryDate) {
        this.subscriptionExpiryDate = subscriptionExpiryDate;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getTotal_qr() {
        return total_qr;
    }

    public void setTotal_qr(int total_qr) {
        this.total_qr = total_qr;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isReferBonus() {
        return referBonus;
    }

    public void setReferBonus(boolean referBonus) {
        this.referBonus = referBonus;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlanId() {
        return planId;
    }

    /**
     * This getter and the next three have no setters, so additional_work_days, holiday_start,
     * holiday_end and uid keep whatever the parsed JSON supplied.
     */
    public int getAdditional_work_days() {
        return additional_work_days;
    }

    public String getHoliday_start() {
        return holiday_start;
    }

    public String getHoliday_end() {
        return holiday_end;
    }

    public String getUid() {
        return uid;
    }

    public String getPlanAppStartTime() {
        return planAppStartTime;
    }

    public void setPlanAppStartTime(String planAppStartTime) {
        this.planAppStartTime = planAppStartTime;
    }

    public String getPlanAppEndTime() {
        return planAppEndTime;
    }

    public void setPlanAppEndTime(String planAppEndTime) {
        this.planAppEndTime = planAppEndTime;
    }

    public int getPlanVideoTimer() {
        return planVideoTimer;
    }

    public void setPlanVideoTimer(int planVideoTimer) {
        this.planVideoTimer = planVideoTimer;
    }
}
