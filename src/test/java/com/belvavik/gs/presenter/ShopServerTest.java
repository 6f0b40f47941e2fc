/*
 * Checks the server's cart, pricing and payment rules end to end through the presenters, signing
 * in first and reading each reply off one recording view. The cart test builds up lines, changes
 * counts, choices and deletions, and reloads to see the totals. The pricing test feeds bare lines
 * that carry only a gpId in attrId and a count. The payment test creates orders through
 * createOrder and pays them from the wallet or with integral.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.AddShopCarBean;
import com.belvavik.gs.bean.PrePayPrice;
import com.belvavik.gs.bean.RequestCreateOrderBean;
import com.belvavik.gs.bean.ResponseCreateOrderBean;
import com.belvavik.gs.bean.ShoppGroupBean;
import com.belvavik.gs.bean.ShoppingBean;
import com.belvavik.gs.bean.ShoppingCartBean;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * The stand-in server's rules, reached through the presenters.
 */
public class ShopServerTest extends PresenterCase {
    /**
     * Recreated before each test, so events from one test never reach another test's view.
     */
    private View view;

    @Before
    public void makeView() {
        view = view();
    }

    @Test
    public void cartKeepsTotalsPerShopAndItsLineCount() throws Exception {
        signIn();
        GoodsDetailPresenter detail = new GoodsDetailPresenter(view);
        ShoppingCartPresenter cart = new ShoppingCartPresenter(view);
        // The cart total counts lines, not pieces: adding goods 1001 with property 1 again merges
        // into its existing line (count 2), so after 1002 is added the total is only 2.
        assertEquals(1, this.<AddShopCarBean>expect(view, "ok 102", () -> detail.addCart(102, "1001", 1, 1)).getCartTotal());
        expect(view, "ok 102", () -> detail.addCart(102, "1002", 3, 2));
        assertEquals(2, this.<AddShopCarBean>expect(view, "ok 102", () -> detail.addCart(102, "1001", 1, 1)).getCartTotal());
        ShoppGroupBean bean = expect(view, "show", () -> cart.loadCart(null));
        // ¥159.60 is 2 × 59.90 for the rice plus 2 × 19.90 for the towels; the bucket count is the
        // two lines.
        assertEquals("¥159.60", bean.getTotal());
        assertEquals(2, bean.getBucketCount());
        ShoppingBean shop = bean.getList().get(0);
        assertEquals("¥119.80", shop.getTotal());
        // The shop's postage threshold of 199 minus its 119.80 leaves the 79.20 still needed for
        // free postage.
        assertEquals("再买¥79.20包邮", shop.getShopPostageInfo());
        ShoppingCartBean rice = shop.getList().get(0);
        ShoppingCartBean towel = bean.getList().get(1).getList().get(0);
        assertEquals(2, rice.getBuyGoodsNumber());
        // Two decrements from 2 leave the towel line at 1 (checked below), so a decrement does not
        // take a line below one.
        for (int i = 0; i < 2; i++) {
            expect(view, "ok 2", () -> cart.changeCount("1002", -1, 3, towel.getCartId()));
        }
        // Unchoosing the rice leaves only the single towel in the total, ¥19.90.
        rice.setIsChoose(0);
        expect(view, "ok 3", () -> cart.updateChoose(Collections.singletonList(rice)));
        bean = expect(view, "show", () -> cart.loadCart(null));
        assertEquals("¥19.90", bean.getTotal());
        assertEquals(1, bean.getList().get(1).getList().get(0).getBuyGoodsNumber());
        expect(view, "ok 1", () -> cart.deleteCart(rice.getCartId()));
        assertEquals(1, this.<ShoppGroupBean>expect(view, "show", () -> cart.loadCart(null)).getBucketCount());
        // Deleting the same cart id again is refused with code 1 because the line is gone.
        expect(view, "fail 1 购物车商品不存在", () -> cart.deleteCart(rice.getCartId()));
    }

    @Test
    public void priceBeforePaymentChargesPostageUnlessFree() throws Exception {
        signIn();
        PrePayPrice price = price(line(1, 1), line(3, 1));
        // 79.8 is 59.9 + 19.9; postage 16 is 10 for the first shop's gpId 1 line plus 6 for the
        // other shop.
        assertEquals(79.8, price.getOrderPrice(), 0.001);
        assertEquals(16, price.getPostagePrice(), 0.001);
        assertEquals(1, price.getGoods().get(0).getList().get(0).getGpId());
        assertEquals(10, price.getGoods().get(0).getList().get(0).getPostage(), 0.001);
        // Each of these orders meets a free-postage rule, so no postage is charged.
        assertEquals(0, price(line(1, 2)).getPostagePrice(), 0.001);
        assertEquals(0, price(line(2, 1)).getPostagePrice(), 0.001);
        assertEquals(0, price(line(3, 3)).getPostagePrice(), 0.001);
    }

    @Test
    public void ordersArePaidFromWalletOrIntegralWhenEnough() throws Exception {
        signIn();
        PayPresenter pay = new PayPresenter(view);
        ResponseCreateOrderBean order = order(2, 0, 1);
        // 69.9 is the 59.9 goods price plus 10 postage for one line of gpId 1.
        assertEquals(69.9, order.getOrderAmount(), 0.001);
        expect(view, "ok 2", () -> pay.payByWallet(order.getOrderId()));
        // The balance fell by exactly the order amount: 100000 − 69.9.
        assertEquals(99930.1, this.<Double>expect(view, "ok 1", pay::getWalletBalance), 0.001);
        expect(view, "fail 2 订单已支付", () -> pay.payByWallet(order.getOrderId()));
        // The second user's wallet cannot cover an order, and its integral cannot cover the
        // 500-point order of type 4 for gpId 40.
        signIn2();
        ResponseCreateOrderBean poor = order(3, 0, 1);
        expect(view, "fail 2 钱包余额不足", () -> pay.payByWallet(poor.getOrderId()));
        ResponseCreateOrderBean bag = order(3, 4, 40);
        assertEquals(500, bag.getJifen(), 0);
        expect(view, "fail 5 积分不足", () -> new PrePayPresenter(view).payByIntegral(bag.getOrderId(), 4));
    }

    /**
     * Pricing needs only the gpId, carried in attrId, and the count.
     */
    private static ShoppingCartBean line(int gpId, int count) {
        ShoppingCartBean line = new ShoppingCartBean();
        line.setAttrId(gpId);
        line.setBuyGoodsNumber(count);
        return line;
    }

    private PrePayPrice price(ShoppingCartBean... lines) throws Exception {
        ArrayList<ShoppingCartBean> list = new ArrayList<>();
        Collections.addAll(list, lines);
        // Request code 18 comes back in the "ok 18" event.
        return expect(view, "ok 18", () -> new PrePayPresenter(view).getPrePayPrice(18, 0, list, 1));
    }

    /**
     * The map holds what checkout sends: address, order type, an empty notes list and a one-piece
     * goods entry for the gpId.
     */
    private ResponseCreateOrderBean order(int addressId, int orderType, int gpId) throws Exception {
        RequestCreateOrderBean goods = new RequestCreateOrderBean();
        goods.setGpId("" + gpId);
        goods.setCount(1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("orderType", orderType);
        params.put("notes", new ArrayList<>());
        params.put("goods", Collections.singletonList(goods));
        return expect(view, "ok 3", () -> new PrePayPresenter(view).createOrder(params));
    }
}
