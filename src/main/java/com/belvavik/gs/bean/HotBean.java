package com.belvavik.gs.bean;

/**
 * A goods of the hot and boom lists.
 */
public class HotBean extends GoodsBriefBean {
}
