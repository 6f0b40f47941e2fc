/*
 * Fetches one page of one shop's goods, chosen by agentId, under code 1; StoreActivity asks for
 * page 1 of 20.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.util.bean.IObjModeView;

public class StorePresenter extends BasePresenter {

    public StorePresenter(IObjModeView view) {
        super(view);
    }

    public void getStoreGoods(int pageNo, int pageSize, int agentId) {
        post("store/goods", params("pageNo", pageNo, "pageSize", pageSize, "agentId", agentId), HotListBean.class, 1);
    }
}
