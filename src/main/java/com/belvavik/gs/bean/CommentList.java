package com.belvavik.gs.bean;

import java.util.List;

/**
 * One page of a goods' comments.
 */
public class CommentList {

    private List<CommentBean> list;

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
