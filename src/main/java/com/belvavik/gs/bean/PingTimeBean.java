package com.belvavik.gs.bean;

/**
 * A flash-sale time slot: its start time, state text and the uuid its goods carry.
 */
public class PingTimeBean {

    private String uuid;
    private String time;
    private String state;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
