/*
 * Sends keyword searches to the presenter, 20 goods a page, into one list shared with the adapter.
 * The search button starts again at page 1 and load-more asks for the next page; each reply lands
 * in loadDataOKWithCode or loadDataFailureWithCode, which both close the loading dialog and the
 * load-more indicator.
 */
package com.belvavik.gs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.belvavik.gs.goods.adapter.BoomGoodsAdapter;
import com.belvavik.gs.presenter.SearchPresenter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the goods by keyword, a page at a time as the list reaches its end; a result opens its details.
 */
public class SearchActivity extends TranSlucentActivity implements IObjModeView, View.OnClickListener,
        SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    private EditText etKeyword;
    private View tvEmpty;
    private SuperRecyclerView rcyView;
    private String keyword;
    private int pageNo = 1;
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged
     * redraws.
     */
    private final List<HotBean> goodsList = new ArrayList<>();
    private BoomGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.common_title_text)).setText("搜索");
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.bt_search).setOnClickListener(this);
        rcyView = (SuperRecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, which is why onRefresh is empty.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        adapter = new BoomGoodsAdapter(this, goodsList, SaleType.NORMAL.getValue());
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        iPresenter = new SearchPresenter(this);
    }

    @Override
    public void onClick(View v) {
        String text = etKeyword.getText().toString().trim();
        // The text is trimmed, so input of only spaces is refused and the previous keyword and
        // page stay as they were.
        if (TextUtils.isEmpty(text)) {
            Util.showToast(this, "请输入搜索关键字");
            return;
        }
        keyword = text;
        pageNo = 1;
        // Clears the end-of-results state left by the last keyword so load-more works again.
        rcyView.setNoMore(false);
        loadPage();
    }

    private void loadPage() {
        DialogUtil.getInstance().showDialog(this);
        ((SearchPresenter) iPresenter).search(pageNo, 20, keyword);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; a failure rolls it back.
        pageNo += 1;
        loadPage();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        rcyView.completeLoadMore();
        HotListBean result = (HotListBean) objModeBean.getData();
        // Page 1 replaces old results and later pages append, e.g. replies of 20, 20 and 5 goods
        // give 45 rows.
        if (pageNo == 1) {
            goodsList.clear();
        }
        // A null reply, a null list and an empty list all end the results.
        if (result == null || result.getgList() == null || result.getgList().isEmpty()) {
            rcyView.setNoMore(true);
        } else {
            goodsList.addAll(result.getgList());
        }
        adapter.notifyDataSetChanged();
        // Shown only when the list is empty after this reply, e.g. a first page with no goods.
        tvEmpty.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissDialog();
        rcyView.completeLoadMore();
        // The next load-more asks for the failed page again; page 1 stays 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        Util.showToast(this, msg);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The item is a HotBean from goodsList; its String id opens the details.
        GoodsHotDetailsActivity.startInstance(this, ((HotBean) item).getId());
    }
}
