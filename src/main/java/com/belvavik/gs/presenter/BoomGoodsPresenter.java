/*
 * Fetches one page of hot goods of a sale type, parsed into HotListBean and reported to the view
 * under code 1.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.util.bean.IObjModeView;

public class BoomGoodsPresenter extends BasePresenter {

    public BoomGoodsPresenter(IObjModeView view) {
        super(view);
    }

    public void getHotList(int pageNo, int pageSize, int saleType) {
        post("goods/hot", params("pageNo", pageNo, "pageSize", pageSize, "saleType", saleType), HotListBean.class, 1);
    }
}
