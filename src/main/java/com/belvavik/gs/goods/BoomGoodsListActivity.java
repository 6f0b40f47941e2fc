/*
 * Lists hot goods for one sale type, with paging, pull-to-refresh and load-more. startInstance
 * passes saleType and titleName, and onCreate reads them, sets the title, creates the
 * BoomGoodsPresenter, builds the list and requests page 1. saleType 3 gets a two-column grid, and
 * any other value gets a vertical list. The presenter's callbacks end the dialog and spinners,
 * merge results into hotList, which the adapter shares, and step pageNo back when a later page
 * fails.
 */
package com.belvavik.gs.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.interheart.bjxx.R;
import com.belvavik.gs.MyApplication;
import com.belvavik.gs.presenter.BoomGoodsPresenter;
import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.goods.adapter.BoomGoodsAdapter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.belvavik.gs.widget.GridSpaceDecoration;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆品商品列表页
 */
public class BoomGoodsListActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.LoadingListener {

    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rcy_view)
    SuperRecyclerView mRcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Shared with the adapter. The callbacks change it in place and then notify the adapter.
     */
    ArrayList<HotBean> hotList = new ArrayList<>();
    private BoomGoodsAdapter adapter;
    private int pageNo = 1;
    /**
     * Items per request. A first page shorter than this turns off load-more.
     */
    private int pageSize = 20;
    /**
     * Read from the intent with a default of 0. It chooses the layout and is passed both to the
     * adapter and to every request.
     */
    private int saleType;
    private String titleName;

    public static void startInstance(Activity activity, int saleType,String titleName) {
        Intent intent = new Intent(activity, BoomGoodsListActivity.class);
        intent.putExtra("saleType", saleType);
        // Read back in onCreate and used as the screen title.
        intent.putExtra("titleName",titleName);
        activity.startActivity(intent);
        Util.changeViewInAnim(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble);
        ButterKnife.bind(this);
        rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
        saleType = getIntent().getIntExtra("saleType", 0);
        titleName=getIntent().getStringExtra("titleName");
        common_title_text.setText(titleName);
        iPresenter = new BoomGoodsPresenter(this);
        initView();
        // Runs after initView so the adapter exists before any response calls
        // notifyDataSetChanged.
        loadData();
        ivRight.setVisibility(View.GONE);
    }

    //初始化recyclerview 下拉刷新
    public void initView() {
        if (saleType == 3) {
            // A two-column grid. The spacing is 8 dp scaled by MyApplication.density and truncated
            // to an int, for example 24 px at density 3.0.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            mRcyView.setLayoutManager(layoutManager);
            mRcyView.addItemDecoration(new GridSpaceDecoration((int) (MyApplication.density * 8.0F), 2, false));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            //设置布局管理器
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRcyView.setLayoutManager(layoutManager);
        }

        //开启下拉刷新
        mRcyView.setRefreshEnabled(true);
        // 加载更多
        mRcyView.setLoadMoreEnabled(true);
        //设置刷新和加载更多的监听器
        mRcyView.setLoadingListener(this);
        mRcyView.setRefreshProgressStyle(23);
        mRcyView.setLoadingMoreProgressStyle(17);

        // The adapter also gets saleType along with the shared list.
        adapter = new BoomGoodsAdapter(this, hotList, saleType);
        adapter.setOnItemClickListener(new BoomGoodsItemClickListener(this));
        //设置Recyclerview的适配器
        mRcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //请求数据
    private void loadData() {
        DialogUtil.getInstance().showDialog(this);
        ((BoomGoodsPresenter) iPresenter).getHotList(pageNo, pageSize, saleType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // Only ends the loading state and leaves hotList unchanged.
        DialogUtil.getInstance().dismissDialog();
        finishRefreshing();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        finishRefreshing();
        // Only code 1 changes the list.
        if (code == 1) {
            HotListBean listBean = (HotListBean) objModeBean.getData();
            List<HotBean> list = listBean.getgList();
            if (list != null && list.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                mRcyView.setVisibility(View.VISIBLE);
                // Page 1 replaces the list. For example, 12 items against a page size of 20 sets
                // no-more, and a full 20 keeps load-more on.
                if (pageNo == 1) {
                    hotList.clear();
                    if (list.size() < pageSize)
                        mRcyView.setNoMore(true);
                }
                hotList.addAll(list);
                adapter.notifyDataSetChanged();
            } else if (pageNo == 1) {
                hotList.clear();
                adapter.notifyDataSetChanged();
                rlEmpty.setVisibility(View.VISIBLE);
                mRcyView.setVisibility(View.GONE);
            } else {
                // An empty later page means the list has ended.
                mRcyView.setNoMore(true);
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissDialog();
        finishRefreshing();
        // A failed first page shows the empty view. A failed later page keeps what is already
        // loaded, and the next load-more asks for it again.
        if (pageNo == 1) {
            hotList.clear();
            adapter.notifyDataSetChanged();
            rlEmpty.setVisibility(View.VISIBLE);
            mRcyView.setVisibility(View.GONE);
        } else {
            // For example, a load-more from page 3 to page 4 that fails puts pageNo back to 3.
            pageNo -= 1;
        }
        Util.showToast(this, msg);
    }

    @Override
    public void onRefresh() {
        // The old items stay until the page-1 response clears and refills hotList.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the response handler reads the requested page.
        pageNo += 1;
        loadData();
    }

    /**
     * Stops both the refresh and the load-more spinners, whichever one was running. It does
     * nothing when mRcyView is null.
     */
    private void finishRefreshing() {
        if (mRcyView != null) {
            mRcyView.completeRefresh();
            mRcyView.completeLoadMore();
        }
    }
}
