/*
 * Data holder for one transfer entry, with only a no-argument constructor and getters.
 */
package com.project.earneazee.models;

/**
 * One wallet transfer, as get_wallet_transfers.php lists it. Keys follow the field names exactly.
 */
public class TransferModel {
    /**
     * With no setters, each field keeps its default (0.0 for points, null for the strings) unless
     * it is filled reflectively.
     */
    private double points;
    private String date;
    private String status;

    public TransferModel() {
    }

    public double getPoints() {
        return points;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
