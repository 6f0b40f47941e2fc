/*
 * Checks paged comment and goods lists against the in-process server. Each screen is built from an
 * intent and used only after its loading dialog closes; rows are then laid out and read. addCopies
 * grows a catalogue list past one page, and whileServerIsDown makes one load-more fail, so that
 * the next call can be shown to ask for the same page again.
 */
package com.belvavik.gs.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.belvavik.gs.ImagePagerActivity;
import com.belvavik.gs.ServerTest;
import com.belvavik.gs.bean.HotBean;
import com.interheart.bjxx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends ServerTest {

    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitReplies();
        return activity;
    }

    /**
     * A request is taken as handled once the latest dialog, its loading dialog, is no longer
     * showing.
     */
    private static void awaitReplies() throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
    }

    /**
     * Under Robolectric a RecyclerView has no size until measured, so it is measured and laid out
     * at 480 by 4000 pixels to bind rows before a view holder is looked up.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String startedGoodsId(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getStringExtra("goodsId");
    }

    @Test
    public void appraiseListPagesAndShowsEmptyView() throws Exception {
        // The 50 copies plus the goods' own comments make 53 comments for 1001: page one shows 50,
        // page two the other 3.
        addCopies("comments", "goodsId", "1001", 50);
        android.app.Activity launcher = Robolectric.setupActivity(android.app.Activity.class);
        AppraiseListActivity.startActivity(launcher, "1001");
        AppraiseListActivity activity = start(AppraiseListActivity.class, shadowOf(launcher).getNextStartedActivity());
        RecyclerView.Adapter adapter = activity.mRcyView.getAdapter();
        assertEquals(50, adapter.getItemCount());
        View first = row(activity.mRcyView, 0);
        assertEquals("张**", text(first, R.id.tv_name));
        assertEquals("米很香，会回购", text(first, R.id.tv_content));
        assertEquals("2019-05-01", text(first, R.id.tv_date));

        // A failed page 2 is asked for again; then an empty page 3 keeps the list.
        whileServerIsDown(1, activity::onLoadMore);
        // This call must fetch page 2 again after the failed try, or the count would not reach 53;
        // the next call gets an empty page 3 and must leave the 53 rows and the list in place.
        activity.onLoadMore();
        awaitReplies();
        assertEquals(53, adapter.getItemCount());
        activity.onLoadMore();
        awaitReplies();
        assertEquals(53, adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.mRcyView.getVisibility());

        // Goods 1101 has no comments, so the empty view shows and the list is hidden.
        AppraiseListActivity none = start(AppraiseListActivity.class,
                new Intent().putExtra("goodsId", "1101"));
        assertEquals(View.VISIBLE, none.rlEmpty.getVisibility());
        assertEquals(View.GONE, none.mRcyView.getVisibility());
    }

    @Test
    public void commentPictureOpensThePagerWhoseIndicatorFollows() throws Exception {
        AppraiseListActivity list = start(AppraiseListActivity.class,
                new Intent().putExtra("goodsId", "1001"));
        // The first comment has two pictures; clicking the second opens the pager at index 1,
        // shown as "2/2", and moving to page 0 must change it to "1/2".
        ViewGroup pics = row(list.mRcyView, 0).findViewById(R.id.ll_pics);
        assertEquals(2, pics.getChildCount());
        pics.getChildAt(1).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        TextView indicator = pager.findViewById(R.id.indicator);
        assertEquals("2/2", indicator.getText().toString());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());
    }

    @Test
    public void boomGoodsListShowsOneSaleType() throws Exception {
        // The saleType extra filters the list: four goods, all with saleType 1, shown in the row
        // layout, and a row click starts the details for that goods id.
        BoomGoodsListActivity rush = start(BoomGoodsListActivity.class,
                new Intent().putExtra("saleType", 1).putExtra("titleName", "限时抢购"));
        assertEquals("限时抢购", rush.common_title_text.getText().toString());
        assertEquals(4, rush.hotList.size());
        for (HotBean goods : rush.hotList) {
            assertEquals(1, goods.getSaleType());
        }
        assertEquals(R.layout.item_goods_row, rush.mRcyView.getAdapter().getItemViewType(0));
        View first = row(rush.mRcyView, 0);
        assertEquals(rush.hotList.get(0).getName(), text(first, R.id.tv_name));
        first.performClick();
        assertEquals(rush.hotList.get(0).getId(), startedGoodsId(rush));

        // The 20 copies plus 1301 itself make 21 goods of saleType 3: page one holds 20 in the
        // grid layout, and page two, asked for again after a failed try, adds the 21st.
        addCopies("goods", "id", "1301", 20);
        BoomGoodsListActivity grid = start(BoomGoodsListActivity.class,
                new Intent().putExtra("saleType", 3).putExtra("titleName", "爆品"));
        assertEquals(20, grid.hotList.size());
        assertEquals("1301", grid.hotList.get(0).getId());
        assertEquals(R.layout.item_boom_goods_grid, grid.mRcyView.getAdapter().getItemViewType(0));

        // A failed page 2 is asked for again.
        whileServerIsDown(1, grid::onLoadMore);
        grid.onLoadMore();
        awaitReplies();
        assertEquals(21, grid.hotList.size());
    }

    @Test
    public void boomZoneFillsSectionsAndBanner() throws Exception {
        BoomZooListActivity activity = start(BoomZooListActivity.class, new Intent());
        // The zone is a DelegateAdapter: index 0 holds the banner and indices 2, 4 and 6 the three
        // sections, each with one goods at first.
        DelegateAdapter adapter = (DelegateAdapter) activity.recyclerView.getAdapter();
        waitUntil(() -> adapter.findAdapterByIndex(0).getItemCount() > 0 && adapter.findAdapterByIndex(6).getItemCount() > 0);
        String[] sections = {"1301", "1601", "1801"};
        for (int i = 0; i < 3; i++) {
            assertEquals(1, adapter.findAdapterByIndex(2 + 2 * i).getItemCount());
            // findAdapterPositionByIndex turns a section index into the list position of its first
            // row, which is clicked to open that section's goods.
            row(activity.recyclerView, adapter.findAdapterPositionByIndex(2 + 2 * i)).performClick();
            assertEquals(sections[i], startedGoodsId(activity));
        }
        // Position 0 is the banner pager, with three pictures.
        assertEquals(3, ((ViewPager) row(activity.recyclerView, 0)).getAdapter().getCount());

        // With 21 goods of its type the first section gets one more on page 2, which a failed
        // try asks for again; the others end on page 1 and keep their goods.
        addCopies("goods", "id", "1301", 20);
        // Here one load-more sends two requests, each expected to fail with a toast while the
        // server is down.
        whileServerIsDown(2, activity::onLoadMore);
        activity.onLoadMore();
        // After the retry only the section at index 2 grows to two goods; indices 4 and 6 keep
        // their single goods.
        waitUntil(() -> adapter.findAdapterByIndex(2).getItemCount() == 2);
        assertEquals(1, adapter.findAdapterByIndex(4).getItemCount());
        assertEquals(1, adapter.findAdapterByIndex(6).getItemCount());
    }
}
