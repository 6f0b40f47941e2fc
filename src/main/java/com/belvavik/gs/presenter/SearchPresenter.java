/*
 * Posts a keyword search for one page of goods under code 1, with the reply read as a HotListBean.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.util.bean.IObjModeView;

public class SearchPresenter extends BasePresenter {

    public SearchPresenter(IObjModeView view) {
        super(view);
    }

    public void search(int pageNo, int pageSize, String keyword) {
        post("goods/search", params("pageNo", pageNo, "pageSize", pageSize, "keyword", keyword), HotListBean.class, 1);
    }
}
