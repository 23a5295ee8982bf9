package com.drarorel.model;

/**
 * A stored reminder: its type (1 pH test, 2 drink water), the time of day it fires, and the
 * string resource names of its notification title and message.
 */
public class Reminder {

    int id;
    int type;
    /**
     * hour and minute are a time of day, not a delay.
     */
    int hour;
    int minute;
    String notifyTitle;
    String notifyMsg;

    /**
     * A plain holder filled by setters. Nothing checks that type is 1 or 2 or that hour and minute
     * form a valid time.
     */
    public Reminder() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }
}
