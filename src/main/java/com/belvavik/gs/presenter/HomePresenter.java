package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.HomeGoodsDataBean;
import com.belvavik.gs.bean.HomeRecomBean;
import com.belvavik.gs.util.bean.IObjModeView;

/**
 * The home page's two loads, each answered with the code the page passes.
 */
public class HomePresenter extends BasePresenter {

    public HomePresenter(IObjModeView view) {
        super(view);
    }

    public void requestHomeData(int code) {
        post("home/data", params(), HomeGoodsDataBean.class, code);
    }

    public void requestRecommendData(int code) {
        post("home/recommend", params(), HomeRecomBean.class, code);
    }
}
