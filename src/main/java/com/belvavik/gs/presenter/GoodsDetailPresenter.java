package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.AddShopCarBean;
import com.belvavik.gs.bean.HotGoodsDetails;
import com.belvavik.gs.util.bean.IObjModeView;

/**
 * The goods detail (to showData), collect, cancel collect and add to cart (to the given codes).
 */
public class GoodsDetailPresenter extends BasePresenter {

    public GoodsDetailPresenter(IObjModeView view) {
        super(view);
    }

    public void getGoodsDetail(String goodsId) {
        post("goods/detail", params("goodsId", goodsId), HotGoodsDetails.class, SHOW_DATA);
    }

    /**
     * Answers a HotGoodsDetails holding the new collectId.
     */
    public void addCollect(int code, String goodsId, int isCollect) {
        post("collect/add", params("goodsId", goodsId), HotGoodsDetails.class, code);
    }

    public void cancelCollect(int code, int collectId) {
        post("collect/cancel", params("collectId", collectId), null, code);
    }

    public void addCart(int code, String goodsId, int gpId, int count) {
        post("cart/add", params("goodsId", goodsId, "gpId", gpId, "count", count), AddShopCarBean.class, code);
    }
}
