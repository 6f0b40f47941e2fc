/*
 * Holds the int inputs of one pre-payment request: gpId, count and two agent ids. Unset fields
 * read as 0, and no setter checks its value, so a zero or negative count is stored unchanged.
 */
package com.belvavik.gs.bean;

public class PrePayReqParams {

    private int gpId;
    private int count;
    private int agentId;//平台可不用
    private int agentIdJiCai;

    public int getGpId() {
        return gpId;
    }

    public void setGpId(int gpId) {
        this.gpId = gpId;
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

    public int getAgentIdJiCai() {
        return agentIdJiCai;
    }

    public void setAgentIdJiCai(int agentIdJiCai) {
        this.agentIdJiCai = agentIdJiCai;
    }

}
