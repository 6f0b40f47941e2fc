package com.belvavik.gs.bean;

/**
 * A similar goods shown under a goods detail.
 */
public class HotBeanDetail extends GoodsBriefBean {
}
