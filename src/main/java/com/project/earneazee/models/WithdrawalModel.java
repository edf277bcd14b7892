/*
 * Holds one withdrawal record. The eight-argument constructor sets every field and only getters
 * follow, so a built instance never changes. The no-arg constructor lets reflection-based mappers
 * create it and fill fields by name. amount is a whole-number int, while date is a separate string
 * next to the numeric timestamp.
 */
package com.project.earneazee.models;

public class WithdrawalModel {
    private String id;
    private String transactionId;
    private String bank;
    private String uid;
    private String date;
    private String status;
    /**
     * As an int it holds whole units only, so a fractional amount cannot be stored.
     */
    private int amount;
    private long timestamp;
    public WithdrawalModel() {
    }

    public WithdrawalModel(String id, String transactionId, String bank, String uid, String date, String status, int amount, long timestamp) {
        this.id = id;
        this.transactionId = transactionId;
        this.bank = bank;
        this.uid = uid;
        this.date = date;
        this.status = status;
        this.amount = amount;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getBank() {
        return bank;
    }

    public String getUid() {
        return uid;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
