/*
 * Shows a paged list of comments for the one goods item named in the launching intent, with
 * pull-to-refresh and load-more. onCreate binds the views, creates the AppraisePresenter and sets
 * up the list, and that setup sends the first request. loadData shows a dialog and asks the
 * presenter for pageNo, pageSize and goodsId. The presenter's three callbacks close the dialog,
 * stop the list's spinners, and merge any comments into commentList, which the adapter shares.
 * pageNo is the state that refresh, load-more and the responses all read and change.
 */
package com.belvavik.gs.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.interheart.bjxx.R;
import com.belvavik.gs.presenter.AppraisePresenter;
import com.belvavik.gs.bean.CommentBean;
import com.belvavik.gs.bean.CommentList;
import com.belvavik.gs.goods.adapter.AppraiseAdapter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.DisplayUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class AppraiseListActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.LoadingListener {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.rcy_view)
    SuperRecyclerView mRcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    private List<CommentBean> commentList = new ArrayList<>();
    /**
     * Built over commentList itself, so edits to that list appear once notifyDataSetChanged is
     * called.
     */
    private AppraiseAdapter adapter;
    /**
     * Pages are 1-based. onRefresh resets this to 1 and onLoadMore raises it before the request,
     * so the response handler reads the page it asked for. A failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Items asked for per request. A first page shorter than this ends load-more.
     */
    private int pageSize = 50;
    /**
     * Replaced in onCreate by the "goodsId" extra, which is null when the intent has no such
     * extra.
     */
    private String goodsId = "-1";

    public static void startActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, AppraiseListActivity.class);
        // Uses the same "goodsId" key that onCreate reads.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        // Must follow setContentView so the bound views can be found in the inflated layout.
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        commonTitleText.setText("评价列表");
        tvRight.setVisibility(View.GONE);
        // Created before initRecyclerView, because that method ends in loadData, which casts and
        // calls iPresenter.
        iPresenter = new AppraisePresenter(this);
        initRecyclerView();
    }

    /**
     * 初始化评价列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyView.setLayoutManager(layoutManager);
        //开启下拉刷新
        mRcyView.setRefreshEnabled(true);
        // 加载更多
        mRcyView.setLoadMoreEnabled(true);
        //设置刷新和加载更多的监听器
        mRcyView.setLoadingListener(this);
        mRcyView.setRefreshProgressStyle(23);
        mRcyView.setLoadingMoreProgressStyle(17);
        //添加Item之间的分隔线
        mRcyView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.getInstance().dip2px(this, 1)));

        adapter = new AppraiseAdapter(this, commentList);
        //设置Recyclerview的适配器
        mRcyView.setAdapter(adapter);
        // Sends the first request, for page 1.
        loadData();
    }

    /**
     * 请求评价列表
     */
    private void loadData() {
        // The dialog opened here is closed by whichever callback answers the request.
        DialogUtil.getInstance().showDialog(this);
        ((AppraisePresenter) iPresenter).getCommentList(pageNo, pageSize, goodsId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity ends before a response arrives.
        DialogUtil.getInstance().dismissDialog();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        if (mRcyView != null) {
            mRcyView.completeRefresh();
            mRcyView.completeLoadMore();
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        if (mRcyView != null) {
            mRcyView.completeRefresh();
            mRcyView.completeLoadMore();
        }
        // Only code 1 changes the list. Other codes just end the loading state.
        if (code == 1) {
            CommentList data = (CommentList) objModeBean.getData();
            if (data != null) {
                List<CommentBean> list = data.getList();
                if (list != null && list.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    mRcyView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list. For example, a refresh that returns 30 of 50 items
                    // sets no-more so load-more stops, while 50 items leaves it on.
                    if (pageNo == 1) {
                        commentList.clear();
                        if (list.size() < pageSize)
                            mRcyView.setNoMore(true);
                    }
                    commentList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (pageNo == 1) {
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    rlEmpty.setVisibility(View.VISIBLE);
                    mRcyView.setVisibility(View.GONE);
                } else {
                    // An empty later page means the list has ended.
                    mRcyView.setNoMore(true);
                }
            }

        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissDialog();
        if (mRcyView != null) {
            mRcyView.completeRefresh();
            mRcyView.completeLoadMore();
        }
        // On failure the current list is kept and only the message is shown. A failed later page
        // is asked for again by the next load-more.
        if (pageNo > 1) {
            // For example, a load-more that raised pageNo from 2 to 3 and then failed puts it back
            // to 2, so the next load-more asks for 3 again. A failed page 1 leaves the list and
            // pageNo unchanged.
            pageNo--;
        }
        Util.showToast(this, msg);
    }

    @Override
    public void onRefresh() {
        // The old items stay visible until the page-1 response clears and refills the list.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so loadDataOKWithCode sees the page that was asked for.
        pageNo++;
        loadData();
    }
}
