package com.belvavik.gs.bean;

/**
 * The buyer's note to one shop of an order.
 */
public class OrderMarkBean {

    private int agentId;
    private String note;

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
