/*
 * Describes one subscription plan parsed from JSON by Gson. Annotated fields take their key from
 * @SerializedName, and the rest are matched by their exact field name. The class implements
 * Serializable, so a whole plan can be put into an Intent extra or a Bundle. Every field has a
 * getter and a setter.
 */
package com.project.earneazee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanModel implements Serializable {
    private String id;
    /**
     * The JSON key "plan_name" fills name. Changing this annotation string would leave name null
     * for existing payloads.
     */
    @SerializedName("plan_name")
    private String name;
    private String description;

    /**
     * Gson reads "amount" into this double, so a JSON integer such as 499 is stored as 499.0.
     */
    @SerializedName("amount")
    private double amountPerMonth;
    private String status;
    private long created_at;
    private int validity;
    /**
     * The JSON key "per_task_reward" lands in a field named per_qr_reward, which callers read
     * through getPer_qr_reward.
     */
    @SerializedName("per_task_reward")
    private double per_qr_reward;
    /**
     * This field and the next three have no annotation, so JSON must use these exact names. As
     * ints, they make Gson throw on a fractional value such as 2.5.
     */
    private int refer_reward;
    private int plan_target;
    private int video_target;
    private int video_duration;
    /**
     * The time window is kept as raw strings. Nothing here parses or checks their format.
     */
    @SerializedName("app_start_time")
    private String appStartTime;

    @SerializedName("app_end_time")
    private String appEndTime;

    @SerializedName("video_timer")
    private int videoTimer;


    /**
     * A missing key leaves its field at the default: null, 0 or 0.0.
     */
    public PlanModel() { }

    /**
     * Sets only identity, description, price, status, creation time and validity. The reward,
     * target, duration, time-window and timer fields stay at zero or null.
     */
    public PlanModel(String id, String name, String description, double amountPerMonth, String status, long created_at, int validity) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.amountPerMonth = amountPerMonth;
        this.status = status;
        this.created_at = created_at;
        this.validity = validity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmountPerMonth() {
        return amountPerMonth;
    }

    public void setAmountPerMonth(double amountPerMonth) {
        this.amountPerMonth = amountPerMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public double getPer_qr_reward() {
        return per_qr_reward;
    }

    public void setPer_qr_reward(double per_qr_reward) {
        this.per_qr_reward = per_qr_reward;
    }

    public int getRefer_reward() {
        return refer_reward;
    }

    public void setRefer_reward(int refer_reward) {
        this.refer_reward = refer_reward;
    }

    public int getPlan_target() {
        return plan_target;
    }

    public void setPlan_target(int plan_target) {
        this.plan_target = plan_target;
    }

    public int getVideo_target() {
        return video_target;
    }

    public void setVideo_target(int video_target) {
        this.video_target = video_target;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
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

    public int getVideoTimer() {
        return videoTimer;
    }

    public void setVideoTimer(int videoTimer) {
        this.videoTimer = videoTimer;
    }
}
