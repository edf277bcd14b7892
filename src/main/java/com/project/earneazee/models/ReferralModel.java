/*
 * Data holder for one referral entry, with only a no-argument constructor and getters.
 */
package com.project.earneazee.models;

/**
 * One user referred by the current user, as get_referrals.php lists it. Keys follow the field
 * names exactly.
 */
public class ReferralModel {
    private String username;
    private String date;
    /**
     * With no setters, each field keeps its default (null, or 0.0 for bonus) unless a reflective
     * JSON mapping fills it.
     */
    private double bonus;
    private String profile;

    public ReferralModel() {
    }

    public String getUsername() {
        return username;
    }

    public String getDate() {
        return date;
    }

    public double getBonus() {
        return bonus;
    }

    public String getProfile() {
        return profile;
    }
}
