/*
 * Drives presenters against the server through a recording view. Each expect call runs one
 * presenter request, checks the outcome string the view records, and hands back the delivered data
 * for field checks. That string is "ok" with the request code, "fail" with a code and message, or
 * "show". The tests cover successful replies, refusals reaching the failure callback, a detached
 * view receiving nothing, and turning goods details into a single cart line for immediate
 * purchase.
 */
package com.belvavik.gs.presenter;

import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.bean.HomeGoodsDataBean;
import com.belvavik.gs.bean.HomeRecomBean;
import com.belvavik.gs.bean.HotGoodsDetails;
import com.belvavik.gs.bean.InvoiceBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.TranslatePrePay;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PresenterTest extends PresenterCase {

    @Test
    public void callsComeBackWithTheirCodeAndData() throws Exception {
        View view = view();
        HomeGoodsDataBean home = expect(view, "ok 101", () -> new HomePresenter(view).requestHomeData(101));
        assertEquals("1001", home.getbList().get(0).getGoodsId());
        assertEquals("精选好物", home.getLbList().get(0).getCateName());
        HomeRecomBean recommend = expect(view, "ok 103", () -> new HomePresenter(view).requestRecommendData(103));
        // The first entry of the st list is the same item as the fourth of the s list, matched by
        // uuid.
        assertEquals(recommend.getStList().get(0).getUuid(), recommend.getsList().get(3).getUuid());
        List<BannerBean> banners = expect(view, "ok 3", () -> new BoomZooPresenter(view).getBannerList(9));
        assertEquals("1301", banners.get(0).getGoodsId());
        HotGoodsDetails team = expect(view, "show", () -> new GoodsDetailPresenter(view).getGoodsDetail("1201"));
        assertEquals("20", team.getPtingList().get(0).getGpId());
        assertEquals("北欧小铺", team.getAgentName());
        SignInfo user = expect(view, "ok 1", () -> new LoginPresenter(view).login("13800000001", "123456"));
        assertEquals("token-user1", user.getToken());
        assertEquals(1, user.getCompanys().get(0).getAgentId());
        // Signs in before the invoice request; every call above runs signed out.
        signIn();
        List<InvoiceBean> invoices = expect(view, "ok 2", () -> new PrePayPresenter(view).getInvoiceList(0, 50));
        assertEquals(1, invoices.get(1).getDefaultX());
    }

    @Test
    public void refusalsReachLoadDataFailureWithCode() throws Exception {
        View view = view();
        expect(view, "fail 1 密码错误", () -> new LoginPresenter(view).login("13800000001", "654321"));
        expect(view, "fail 0 商品不存在", () -> new GoodsDetailPresenter(view).getGoodsDetail("9999"));
        // With no user signed in, the cart request is refused with code 0 and the
        // please-log-in-first message.
        expect(view, "fail 0 请先登录", () -> new ShoppingCartPresenter(view).loadCart(null));
    }

    @Test
    public void detachedViewGetsNothing() throws Exception {
        View gone = view();
        View live = view();
        HomePresenter presenter = new HomePresenter(gone);
        presenter.requestHomeData(101);
        // Detaches right after the request is sent, before the reply can arrive, so that reply
        // must be dropped.
        presenter.detachView();
        expect(live, "ok 101", () -> new HomePresenter(live).requestHomeData(101));
        // A second, attached view's reply is awaited first; the sleep and looper idle then give
        // the detached presenter's reply time to be delivered, had it not been dropped.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertTrue(gone.events.isEmpty());
    }

    @Test
    public void immediateBuyIsOneLineOfTheChosenProperty() throws Exception {
        View view = view();
        HotGoodsDetails rice = expect(view, "show", () -> new GoodsDetailPresenter(view).getGoodsDetail("1001"));
        // The arguments after the details are the count and the chosen property id: 2 pieces of
        // property 2 give one line at price 159, carrying the shop's postage threshold and
        // free-send count from the details.
        ShoppingCartBean line = TranslatePrePay.goodsDetailsToShoppingCartBean("1001", 159, rice, 2, 2, -1).get(0);
        assertEquals(2, line.getAttrId());
        assertEquals(159, line.getPrice(), 0);
        assertEquals(2, line.getBuyGoodsNumber());
        assertEquals(1, line.getAgentId());
        assertEquals("优选好物", line.getGroup());
        assertEquals("199", line.getShopPostage());
        assertEquals(2, line.getFreeSendCount());
        assertEquals(-1, line.getGroupType());
        // A property id of -1 still gives property 1 while the list has entries; with an empty
        // list no line is made at all.
        assertEquals(1, TranslatePrePay.goodsDetailsToShoppingCartBean("1001", 59.9, rice, 1, -1, -1).get(0).getAttrId());
        rice.setPropertyList(new ArrayList<>());
        assertTrue(TranslatePrePay.goodsDetailsToShoppingCartBean("1001", 59.9, rice, 1, -1, -1).isEmpty());
    }
}
