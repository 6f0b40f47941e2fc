package com.belvavik.gs.bean;

/**
 * A company the user belongs to, with the agent (dealer) it buys through.
 */
public class CompanysBean {

    private int agentId;
    private String name;

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
