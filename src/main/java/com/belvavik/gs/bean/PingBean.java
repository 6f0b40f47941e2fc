package com.belvavik.gs.bean;

/**
 * A goods of the home page sections (group buys, integral, boom goods).
 */
public class PingBean extends GoodsBriefBean {
}
