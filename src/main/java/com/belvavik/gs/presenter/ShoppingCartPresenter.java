package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.ShoppGroupBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.util.bean.IObjModeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's cart (to showData) and its changes: delete 1, count 2, choose 3.
 */
public class ShoppingCartPresenter extends BasePresenter {

    public ShoppingCartPresenter(IObjModeView view) {
        super(view);
    }

    /**
     * The server knows the user by the token every request carries.
     */
    public void loadCart(SignInfo user) {
        post("cart/list", params(), ShoppGroupBean.class, SHOW_DATA);
    }

    public void deleteCart(int cartId) {
        post("cart/delete", params("cartId", cartId), null, 1);
    }

    /**
     * delta is +1 or -1; the server keeps the count at 1 or more.
     */
    public void changeCount(String goodsId, int delta, int attrId, int cartId) {
        post("cart/count", params("cartId", cartId, "count", delta), null, 2);
    }

    /**
     * Sends the choose state of the goods lines; shop head and foot rows are left out.
     */
    public void updateChoose(List<ShoppingCartBean> beans) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (ShoppingCartBean bean : beans) {
            if (bean.getIsHead() == 0 && bean.getIsFoot() == 0) {
                lines.add(params("cartId", bean.getCartId(), "isChoose", bean.getIsChoose()));
            }
        }
        post("cart/choose", params("list", lines), null, 3);
    }
}
