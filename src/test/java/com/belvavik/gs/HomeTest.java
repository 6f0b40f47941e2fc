/*
 * Drives MainActivity and SearchActivity under Robolectric against the server that the ServerTest
 * helpers control. It checks the home sections, the flash-sale time slots, pull-to-refresh,
 * failure toasts, search paging and the cart tab. Every on-screen check goes through texts, which
 * walks the decor view and collects the texts of shown TextViews; shown and find build on it.
 * start keeps the activity controller so a test can later deliver a new intent to the same
 * activity.
 */
package com.belvavik.gs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.gs.bean.HomeRecomBean;
import com.belvavik.gs.bean.PingGoodsBean;
import com.belvavik.gs.shoppingcart.ShoppingcartFragment;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.belvavik.gs.util.event.LogoutEvent;
import com.interheart.bjxx.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {
    /**
     * Set by start; the cart-tab test uses it to hand a new intent to the running activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start(Intent intent) {
        // A tall window lays out every home section at once.
        RuntimeEnvironment.setQualifiers("w360dp-h3000dp");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private MainActivity startHome() throws Exception {
        MainActivity activity = start(new Intent());
        // Waits for a section title and a goods name, so assertions begin only once server data is
        // on screen.
        waitUntil(() -> shown(activity, "精选好物", "东北有机大米"));
        return activity;
    }

    @Test
    public void startsOnHomeFilledFromServerWithFlashSaleOnlyWhenListed() throws Exception {
        MainActivity activity = startHome();
        assertFalse(fragment(activity, HomeFragment.class).isHidden());
        assertTrue(fragment(activity, ShoppingcartFragment.class).isHidden());
        // containsAll ignores order and repeats; it only checks that each text is shown somewhere.
        assertTrue(shown(activity, "创客爆品", "精选好物", "优惠区推荐", "特级初榨橄榄油", "爆品专区", "无油空气炸锅",
                "积分兑换", "定制帆布袋", "500积分", "大家一起拼", "儿童绘本套装", "普通区推荐", "东北有机大米", "¥59.9"));

        // A LogoutEvent of -1 drops the 爆品专区 section while 积分兑换 stays; waitUntil allows the change
        // to arrive later.
        EventBus.getDefault().post(new LogoutEvent(-1));
        waitUntil(() -> !shown(activity, "爆品专区"));
        assertFalse(shown(activity, "无油空气炸锅"));
        assertTrue(shown(activity, "积分兑换"));
    }

    @Test
    public void timeSlotShowsOnlyItsGoodsAtMostThree() throws Exception {
        MainActivity activity = startHome();
        // The first slot has four goods: three are shown.
        assertTrue(shown(activity, "智能运动手环", "蓝牙降噪耳机", "声波电动牙刷"));
        assertFalse(shown(activity, "不锈钢保温杯"));

        // The slot tab's text has a line break between the time and the state, and find needs the
        // whole text to match exactly.
        find(activity, "14:00\n即将开始").performClick();
        waitUntil(() -> shown(activity, "不锈钢保温杯"));
        assertTrue(shown(activity, "智能运动手环"));
        // The 14:00 slot shows 不锈钢保温杯 and 智能运动手环 but not the other two, so goods are filtered per
        // slot and not only cut to three.
        assertFalse(shown(activity, "蓝牙降噪耳机") || shown(activity, "声波电动牙刷"));
        // The chosen slot's text turns white and the other slot's text does not, which is how the
        // selection is told apart.
        assertEquals(Color.WHITE, find(activity, "14:00\n即将开始").getCurrentTextColor());
        assertNotEquals(Color.WHITE, find(activity, "10:00\n抢购中").getCurrentTextColor());

        // A recommend reply (type 103) with flash goods but no time slot shows none of them.
        PingGoodsBean goods = new PingGoodsBean();
        goods.setUuid("slot-10");
        HomeRecomBean noSlot = new HomeRecomBean();
        noSlot.setStList(new ArrayList<>());
        noSlot.setsList(Arrays.asList(goods));
        ObjModeBean reply = new ObjModeBean();
        reply.setData(noSlot);
        ((HomeFragment) fragment(activity, HomeFragment.class)).loadDataOKWithCode(103, reply);
        // idle runs the UI work that the reply posted, so the views are updated before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(activity, "智能运动手环") || shown(activity, "不锈钢保温杯"));
    }

    @Test
    public void pullToRefreshReloadsFromServer() throws Exception {
        MainActivity activity = startHome();
        EventBus.getDefault().post(new LogoutEvent(-1));
        waitUntil(() -> !shown(activity, "爆品专区"));

        // After the event hides a section, a pull fetches from the server again and brings it
        // back.
        pull(activity.findViewById(R.id.refreshLayout));
        waitUntil(() -> shown(activity, "爆品专区", "无油空气炸锅"));
    }

    @Test
    public void failedLoadShowsToastAndKeepsWhatWasShown() throws Exception {
        MainActivity activity = startHome();
        stopServer();

        // With the server stopped, the pull's request fails.
        pull(activity.findViewById(R.id.refreshLayout));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // What was shown before stays: a failed reload does not clear the page.
        assertTrue(shown(activity, "精选好物", "爆品专区", "东北有机大米"));
    }

    @Test
    public void searchFindsByKeywordAndRefusesAnEmptyOne() throws Exception {
        MainActivity activity = startHome();
        activity.findViewById(R.id.tv_search).performClick();
        // Robolectric records started activities without launching them, so the search screen is
        // built by hand from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rcy_view);
        View empty = search.findViewById(R.id.tv_empty);

        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // A request with no keyword would list every goods.
        idleFor(300);
        // After a 300 ms wait the list is still empty, so no items arrived for the empty keyword.
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("大米");
        search.findViewById(R.id.bt_search).performClick();
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("东北有机大米", "¥59.9"), texts(list));
        list.getChildAt(0).performClick();
        // An item click passes the found goods' id as the goodsId extra.
        assertEquals("1001", shadowOf(search).getNextStartedActivity().getStringExtra("goodsId"));

        ((EditText) search.findViewById(R.id.et_keyword)).setText("火星");
        search.findViewById(R.id.bt_search).performClick();
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void searchPagesOnAtTheListsEndAndStartsAgainForANewKeyword() throws Exception {
        // With 20 copies of goods 1001 added, the keyword matches 21 goods: a first page of 20 and
        // one more on page 2.
        addCopies("goods", "id", "1001", 20);
        // A tall window shows a whole page, so a scroll reaches the list's end.
        RuntimeEnvironment.setQualifiers("h3000dp");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rcy_view);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("大米");
        search.findViewById(R.id.bt_search).performClick();
        waitUntil(() -> list.getChildCount() == 20);

        // A failed page 2 is asked for again.
        whileServerIsDown(1, () -> list.onScrolled(0, 1));
        // The next scroll asks for page 2 again and brings in the 21st goods.
        list.onScrolled(0, 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        // Another scroll leaves 21 items, as there is nothing after the last goods.
        list.onScrolled(0, 1);
        idleFor(300);
        assertEquals(21, list.getAdapter().getItemCount());

        // Searching again starts from page 1, so the list drops back to 20 and the next scroll
        // fetches page 2 again.
        search.findViewById(R.id.bt_search).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.onScrolled(0, 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void cartTabOpensFromMainIndex2WithItsCount() throws Exception {
        signIn();
        addToCart("1001", 1, 2);
        MainActivity activity = start(new Intent().putExtra("mainIndex", 2));
        assertFalse(fragment(activity, ShoppingcartFragment.class).isHidden());
        assertTrue(fragment(activity, HomeFragment.class).isHidden());
        TextView red = activity.findViewById(R.id.tv_cart_red);
        waitUntil(() -> red.getVisibility() == View.VISIBLE);
        // The badge reads 1 after the single addToCart call.
        assertEquals("1", red.getText().toString());

        activity.findViewById(R.id.tv_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, ShoppingcartFragment.class).isHidden());

        MainActivity.startActivity(activity, new Intent().putExtra("mainIndex", 2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be set so that an existing MainActivity is reused and gets the intent;
        // the mask checks these two bits and ignores all others.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, next.getFlags() & flags);
        // newIntent delivers the intent to the same activity, as the flags would on a device, and
        // the cart tab shows again.
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment(activity, ShoppingcartFragment.class).isHidden());
        assertTrue(fragment(activity, HomeFragment.class).isHidden());
    }

    private static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 600, sharing one timestamp and with no moves between them,
        // stand for a downward pull.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /**
     * Returns the first added fragment of the type, or throws AssertionError so that a missing
     * fragment fails the test plainly.
     */
    private static Fragment fragment(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " not added");
    }

    private static boolean shown(MainActivity activity, String... texts) {
        return texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(texts));
    }

    /**
     * Returns the first shown TextView, in layout order, whose whole text equals text.
     */
    private static TextView find(MainActivity activity, String text) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /**
     * The texts of the text views shown under root, in layout order.
     */
    static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden section drops
        // out together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts count too, since they extend TextView.
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
