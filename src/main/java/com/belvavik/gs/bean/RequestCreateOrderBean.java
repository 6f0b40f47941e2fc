package com.belvavik.gs.bean;

/**
 * One goods line of a new order: property id, group buy id, count and agent.
 */
public class RequestCreateOrderBean {

    private String gpId;
    private String groupId;
    private int count;
    private int agentId;

    public String getGpId() {
        return gpId;
    }

    public void setGpId(String gpId) {
        this.gpId = gpId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }
}
