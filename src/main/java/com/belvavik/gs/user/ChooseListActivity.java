/*
 * Runs a list screen whose subclasses supply the title, the loading call, the row texts, the
 * current-row test and the result extras. onCreate builds the list, shows the loading dialog and
 * calls load. Any reply replaces items, and an empty result shows the tip view. When started with
 * "choose" true, putResult writes a tapped row into an OK result and the screen closes; without
 * it, taps do nothing.
 */
package com.belvavik.gs.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.presenter.PrePayPresenter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the user's own entries (addresses, invoices) loaded through PrePayPresenter; with
 * "choose" set, a tap hands the entry back to the caller.
 */
abstract class ChooseListActivity<T> extends TranSlucentActivity implements IObjModeView,
        SuperBaseAdapter.OnItemClickListener {
    /**
     * Package-visible so ChooseAdapter can be built from it; each successful reply replaces its
     * contents.
     */
    final List<T> items = new ArrayList<>();
    private ChooseAdapter<T> adapter;

    abstract String titleText();

    abstract void load(PrePayPresenter presenter);

    abstract CharSequence rowTitle(T item);

    abstract CharSequence rowInfo(T item);

    abstract boolean isCurrent(T item);

    abstract void putResult(Intent data, T item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_list);
        ((TextView) findViewById(R.id.common_title_text)).setText(titleText());
        RecyclerView rcyView = (RecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseAdapter<>(this);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        PrePayPresenter presenter = new PrePayPresenter(this);
        iPresenter = presenter;
        // The dialog is shown before load, and both callbacks dismiss it.
        DialogUtil.getInstance().showDialog(this);
        load(presenter);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (!getIntent().getBooleanExtra("choose", false)) {
            return;
        }
        Intent data = new Intent();
        putResult(data, items.get(position));
        setResult(RESULT_OK, data);
        finish();
        // The exit animation runs after finish.
        Util.changeViewOutAnim(this);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        // The code is ignored: any successful reply is taken as the whole list and cast to List<T>
        // unchecked, so the subclass's load must answer with a list of T.
        items.clear();
        // Null data leaves the list cleared and shows the tip.
        if (objModeBean.getData() != null) {
            items.addAll((List<T>) objModeBean.getData());
        }
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_tip).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // On failure the list and the tip stay as they were.
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(this, msg);
    }
}
