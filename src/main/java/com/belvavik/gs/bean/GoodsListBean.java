package com.belvavik.gs.bean;

/**
 * A goods of the home page's paged list (code 102). No request asks for it and no code reads one.
 */
public class GoodsListBean {
}
