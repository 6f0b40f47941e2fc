package com.belvavik.gs.bean;

/**
 * A group-purchase agent of the cart (ShoppGroupBean.jclist). The stand-in server sends none and no
 * code reads one.
 */
public class AgentBean {
}
