/*
 * Holds one holiday request: who asked (uid, username, profileImage), start and end values kept as
 * strings, a status, and a creation time as a long. Every field is fixed at construction except
 * status, which setStatus can replace afterwards. The no-arg constructor lets reflection-based
 * mappers create an instance and fill fields by name, so the underscore field names are the keys
 * such a mapper matches.
 */
package com.project.earneazee.models;

public class HolidaysModel {
    private String id;
    private String uid;
    private String username;
    private String profileImage;
    private String holiday_start;
    private String holiday_end;

    private String status;

    private long created_at;

    public HolidaysModel() {
    }

    public HolidaysModel(String id, String uid, String username, String profileImage, String holiday_start, String holiday_end, String status, long created_at) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.profileImage = profileImage;
        this.holiday_start = holiday_start;
        this.holiday_end = holiday_end;
        this.status = status;
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getHoliday_start() {
        return holiday_start;
    }

    public String getHoliday_end() {
        return holiday_end;
    }

    public String getStatus() {
        return status;
    }

    public long getCreated_at() {
        return created_at;
    }

    /**
     * The only mutator, so status is the one field that can change after the object is built.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
