package com.belvavik.gs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.belvavik.gs.presenter.SearchPresenter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.d_2;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the goods by keyword; a result opens its details.
 */
public class SearchActivity extends TranSlucentActivity implements IObjModeView, View.OnClickListener,
        SuperBaseAdapter.OnItemClickListener {
    private EditText etKeyword;
    private View tvEmpty;
    private final List<HotBean> goodsList = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.common_title_text)).setText("搜索");
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.bt_search).setOnClickListener(this);
        SuperRecyclerView rcyView = (SuperRecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new GoodsAdapter(this, goodsList);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        iPresenter = new SearchPresenter(this);
    }

    @Override
    public void onClick(View v) {
        String keyword = etKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Util.showToast(this, "请输入搜索关键字");
            return;
        }
        DialogUtil.getInstance().showDialog(this);
        ((SearchPresenter) iPresenter).search(1, 20, keyword);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        HotListBean result = (HotListBean) objModeBean.getData();
        goodsList.clear();
        if (result != null && result.getgList() != null) {
            goodsList.addAll(result.getgList());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(this, msg);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        GoodsHotDetailsActivity.startInstance(this, ((HotBean) item).getId());
    }

    /**
     * One row per goods found: picture, name and price.
     */
    static class GoodsAdapter extends SuperBaseAdapter<HotBean> {
        private final Context context;

        GoodsAdapter(Context context, List<HotBean> data) {
            super(context, data);
            this.context = context;
        }

        @Override
        protected void b(d_2 holder, HotBean item, int position) {
            holder.a(R.id.iv_pic, item.getLogo());
            holder.a(R.id.tv_name, (CharSequence) item.getName());
            holder.a(R.id.tv_price, (CharSequence) context.getString(R.string.rmb, String.valueOf(item.getPrice())));
        }

        @Override
        protected int a(int viewType, HotBean item) {
            return R.layout.item_goods_row;
        }
    }
}
