/*
 * Shows the first comments of a goods inside its details page and opens the full comment screen
 * from the all-comments link. The goods id travels in the fragment arguments under goodsId, so
 * newInstance is the way to create it. initView sets the list over the fragment's own comments
 * list, initData creates the presenter and asks it for comments, and the success callback replaces
 * the list contents and refreshes the adapter, while a failure only shows a toast.
 */
package com.belvavik.gs.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvavik.gs.bean.CommentBean;
import com.belvavik.gs.bean.CommentList;
import com.belvavik.gs.goods.adapter.AppraiseAdapter;
import com.belvavik.gs.presenter.AppraisePresenter;
import com.belvavik.gs.util.BaseFragment;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.interheart.bjxx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The first comments of a goods and the way to all of them.
 */
public class GoodsAppraiseFragment extends BaseFragment implements IObjModeView, View.OnClickListener {
    /**
     * Handed to the adapter in initView, so new data is copied into this same list instead of
     * replacing it.
     */
    private final List<CommentBean> comments = new ArrayList<>();
    private AppraiseAdapter adapter;
    private AppraisePresenter presenter;

    public static GoodsAppraiseFragment newInstance(String goodsId) {
        GoodsAppraiseFragment fragment = new GoodsAppraiseFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_appraise;
    }

    @Override
    protected void initView(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rcy_appraise);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling off so the list moves with the enclosing page instead of scrolling on
        // its own.
        list.setNestedScrollingEnabled(false);
        adapter = new AppraiseAdapter(getContext(), comments);
        list.setAdapter(adapter);
        root.findViewById(R.id.tv_all_appraise).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AppraisePresenter(this);
        presenter.getCommentList(1, 3, getArguments().getString("goodsId"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached when the view goes, since the presenter was created against this fragment in
        // initData.
        presenter.detachView();
    }

    @Override
    public void onClick(View v) {
        AppraiseListActivity.startActivity(getContext(), getArguments().getString("goodsId"));
    }

    /**
     * Left empty: results for this screen arrive through loadDataOKWithCode.
     */
    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        CommentList data = (CommentList) objModeBean.getData();
        // A missing body or list leaves the comments already shown as they are.
        if (data != null && data.getList() != null) {
            comments.clear();
            comments.addAll(data.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        Util.showToast(getContext(), msg);
    }
}
