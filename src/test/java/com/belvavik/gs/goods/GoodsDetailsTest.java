/*
 * Drives the goods details screen against the in-process shop server that ServerTest starts. Each
 * test opens the screen for a catalogue goods id, waits until the details reply has been applied,
 * then clicks controls and checks views or the intent the screen starts. In these tests 1001 and
 * 1002 are normal goods, 1101 is a rush sale and 1201 a team sale. Checkout is never run; it is
 * checked through the PrePayActivity intent, its single goods line and its extras.
 */
package com.belvavik.gs.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvavik.gs.ServerTest;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.imagepreview.GoodsPreviewActivity;
import com.belvavik.gs.imagepreview.GoodsPreviewFragment;
import com.belvavik.gs.shoppingcart.PrePayActivity;
import com.belvavik.gs.store.StoreActivity;
import com.belvavik.gs.user.LoginActivity;
import com.interheart.bjxx.R;
import com.previewlibrary.GPreviewBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends ServerTest {
    private Activity launcher;

    /**
     * The screen is launched as the app does, through startInstance from a plain activity, and the
     * recorded intent is then built into a real activity; waiting on goodsDetails makes sure the
     * server reply has landed before any assertion.
     */
    private GoodsHotDetailsActivity open(String goodsId) throws Exception {
        launcher = Robolectric.setupActivity(Activity.class);
        GoodsHotDetailsActivity.startInstance(launcher, goodsId);
        GoodsHotDetailsActivity activity = Robolectric.buildActivity(GoodsHotDetailsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        waitUntil(() -> activity.goodsDetails != null);
        return activity;
    }

    /**
     * The price block is taken as the second-to-last child of layoutGoodsDetail, and its tag is
     * asserted so that a changed layout fails here rather than in a later text lookup.
     */
    private static View priceView(GoodsHotDetailsActivity activity) {
        int count = activity.layoutGoodsDetail.getChildCount();
        View view = activity.layoutGoodsDetail.getChildAt(count - 2);
        assertEquals("goods_detail_view", view.getTag());
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the spec dialog with the given button, picks the first option of rg_property and
     * confirms; the result is the next started intent, which is null when confirming starts no
     * screen, as with add to cart.
     */
    private static Intent chooseFirstAndConfirm(GoodsHotDetailsActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rg_property)).getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * group_id is read with a default of -1, so passing -1 asserts that no group id was sent;
     * sale_type is 0 for a normal buy and 2 for a team order in these tests.
     */
    private static void assertCheckout(Intent intent, int saleType, int groupId) {
        assertEquals(PrePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getParcelableArrayListExtra("chooseGoods").size());
        Bundle extras = intent.getBundleExtra("extras");
        assertEquals(saleType, extras.getInt("sale_type"));
        assertEquals(groupId, extras.getInt("group_id", -1));
    }

    private static ShoppingCartBean firstLine(Intent intent) {
        return intent.<ShoppingCartBean>getParcelableArrayListExtra("chooseGoods").get(0);
    }

    @Test
    public void eachSaleTypeShowsItsPriceBlockAndBuyBar() throws Exception {
        GoodsHotDetailsActivity normal = open("1001");
        assertEquals("¥59.9", text(priceView(normal), R.id.tv_price));
        assertEquals(View.VISIBLE, normal.layoutBuyControl.getVisibility());
        assertEquals(View.VISIBLE, normal.tvAddCart.getVisibility());
        assertEquals(View.GONE, normal.layoutJoinTeamControl.getVisibility());

        GoodsHotDetailsActivity team = open("1201");
        View teamPrice = priceView(team);
        assertEquals("拼团价: 89.0", text(teamPrice, R.id.tv_price_join));
        // Team goods 1201 lists two open groups in its price block.
        assertEquals(2, ((RecyclerView) teamPrice.findViewById(R.id.rcy_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, team.layoutBuyControl.getVisibility());
        assertEquals(View.VISIBLE, team.layoutJoinTeamControl.getVisibility());

        GoodsHotDetailsActivity rush = open("1101");
        assertEquals("秒杀价：¥99.0", text(priceView(rush), R.id.tv_price));
        assertEquals(View.VISIBLE, rush.layoutRush.getVisibility());
        assertEquals(View.GONE, rush.tvAddCart.getVisibility());
        assertEquals("开始秒杀", rush.tvGoodsBuy.getText().toString());
        // The countdown shows 00:59 for hour and minute right after opening, so the sale starts
        // within the hour.
        assertEquals("00:59", rush.tvHour.getText() + ":" + rush.tvMinute.getText());
        String second = rush.tvSecond.getText().toString();
        // Idling the main looper for two seconds of Robolectric time must tick the seconds text,
        // and remainTime must fall below 3599000 ms, which is 59 min 59 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(second, rush.tvSecond.getText().toString());
        assertTrue(rush.remainTime < 3599000);
    }

    @Test
    public void collectThenUncollect() throws Exception {
        signIn();
        GoodsHotDetailsActivity activity = open("1001");
        activity.mIvCollect.performClick();
        // The server answers a collect with isCollect 1 and a positive collectId; the second click
        // must set isCollect back to 0.
        waitUntil(() -> activity.goodsDetails.getIsCollect() == 1);
        assertTrue(activity.goodsDetails.getCollectId() > 0);
        activity.mIvCollect.performClick();
        waitUntil(() -> activity.goodsDetails.getIsCollect() == 0);
    }

    @Test
    public void addToCartNeedsSignInThenRaisesTheCartCount() throws Exception {
        GoodsHotDetailsActivity activity = open("1002");
        // With nobody signed in, add to cart starts LoginActivity instead of opening the spec
        // dialog.
        activity.tvAddCart.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn();
        assertEquals(null, chooseFirstAndConfirm(activity, R.id.tv_add_cart));
        // The cart count badge shows "1" only once the add-to-cart reply has been handled.
        waitUntil(() -> "1".equals(activity.tvCartCount.getText().toString()));
    }

    @Test
    public void buyNowReachesCheckoutWithOneLine() throws Exception {
        signIn();
        GoodsHotDetailsActivity activity = open("1001");
        assertCheckout(chooseFirstAndConfirm(activity, R.id.tv_goods_buy), 0, -1);
    }

    @Test
    public void joiningAGroupReachesCheckoutAsATeamOrder() throws Exception {
        signIn();
        GoodsHotDetailsActivity activity = open("1201");
        RecyclerView groups = priceView(activity).findViewById(R.id.rcy_view);
        // The join button on the second group row goes straight to checkout as a team order for
        // group 2.
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_go_join).performClick();
        assertCheckout(shadowOf(activity).getNextStartedActivity(), 2, 2);

        activity.findViewById(R.id.tv_more_pting).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The more-groups chooser lists three groups; item 2 checks out into group 3.
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser).clickOnItem(2);
        assertCheckout(shadowOf(activity).getNextStartedActivity(), 2, 3);

        // Buying alone sends isorprice 0 and sale_type 0 at the original price of 128.0, while
        // opening a new team sends isorprice 1 and sale_type 2 at the team price of 89.0.
        Intent alone = chooseFirstAndConfirm(activity, R.id.tv_buy_origin);
        assertEquals(0, alone.getBundleExtra("extras").getInt("isorprice"));
        assertEquals(0, alone.getBundleExtra("extras").getInt("sale_type"));
        assertEquals(128.0, firstLine(alone).getPrice(), 0);
        Intent opened = chooseFirstAndConfirm(activity, R.id.tv_join_team);
        assertEquals(1, opened.getBundleExtra("extras").getInt("isorprice"));
        assertEquals(2, opened.getBundleExtra("extras").getInt("sale_type"));
        assertEquals(89.0, firstLine(opened).getPrice(), 0);
    }

    @Test
    public void bannerPictureOpensPreviewFromThatPicture() throws Exception {
        GoodsHotDetailsActivity activity = open("1001");
        // The banner's first child is taken as its pager, and each page's tag holds the picture
        // index the preview must open at.
        ViewGroup pager = (ViewGroup) activity.convenientBanner.getChildAt(0);
        View page = pager.getChildAt(0);
        page.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsPreviewActivity.class.getName(), intent.getComponent().getClassName());
        int index = (Integer) page.getTag();
        assertEquals(index, intent.getIntExtra(GPreviewBuilder.KEY_POSITION, -1));
        GoodsPreviewActivity preview = Robolectric.buildActivity(GoodsPreviewActivity.class, intent).setup().get();
        // The indicator counts from 1 over the three pictures, so index 0 shows "1/3".
        assertEquals((index + 1) + "/3", text(preview.getWindow().getDecorView(), R.id.tv_index));
        ViewPager previewPager = preview.findViewById(R.id.preview_pager);
        assertEquals(index, previewPager.getCurrentItem());
        assertTrue(preview.getSupportFragmentManager().getFragments().get(0) instanceof GoodsPreviewFragment);
    }

    @Test
    public void storePageListsItsShopsGoods() throws Exception {
        GoodsHotDetailsActivity details = open("1001");
        details.llStore.performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        RecyclerView list = store.findViewById(R.id.rcy_view);
        // The store list is waited for until it holds six goods; its first row must open goods
        // 1001.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("优选好物", text(store.getWindow().getDecorView(), R.id.tv_store_name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(store).getNextStartedActivity();
        assertNotNull(goods);
        assertEquals("1001", goods.getStringExtra("goodsId"));
    }
}
