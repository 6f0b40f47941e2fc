/*
 * Fetches one page of a goods' comments, parsed into CommentList and reported to the view under
 * code 1.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.CommentList;
import com.belvavik.gs.util.bean.IObjModeView;

public class AppraisePresenter extends BasePresenter {

    public AppraisePresenter(IObjModeView view) {
        super(view);
    }

    public void getCommentList(int pageNo, int pageSize, String goodsId) {
        post("goods/comments", params("pageNo", pageNo, "pageSize", pageSize, "goodsId", goodsId), CommentList.class, 1);
    }
}
