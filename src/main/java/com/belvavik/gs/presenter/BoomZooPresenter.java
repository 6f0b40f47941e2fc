/*
 * Requests the boom goods list page by page under code 1 and the banner list for a position under
 * code 3, each through BasePresenter's post.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.bean.BoomListBean;
import com.belvavik.gs.util.bean.IObjModeView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BoomZooPresenter extends BasePresenter {

    public BoomZooPresenter(IObjModeView view) {
        super(view);
    }

    public void getBoomList(int pageNo, int pageSize) {
        post("goods/boom", params("pageNo", pageNo, "pageSize", pageSize), BoomListBean.class, 1);
    }

    public void getBannerList(int position) {
        // The anonymous TypeToken subclass keeps the generic List<BannerBean> type, which a class
        // literal cannot carry.
        post("banner/list", params("position", position), new TypeToken<List<BannerBean>>() {
        }.getType(), 3);
    }
}
