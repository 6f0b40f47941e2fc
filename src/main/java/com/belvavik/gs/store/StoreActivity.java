/*
 * Shows a shop from the extras its starter passes: the name as title and header, the logo image
 * and the customer phone. It then loads page 1, up to 20, of that shop's goods through
 * StorePresenter into a two-column grid, with the loading dialog shown until the reply. A tapped
 * goods opens GoodsHotDetailsActivity with its id.
 */
package com.belvavik.gs.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.bean.HotListBean;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.belvavik.gs.goods.adapter.BoomGoodsAdapter;
import com.belvavik.gs.presenter.StorePresenter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.interheart.bjxx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop: its name, logo, phone and goods; a goods opens its details.
 */
public class StoreActivity extends TranSlucentActivity implements IObjModeView, SuperBaseAdapter.OnItemClickListener {
    /**
     * Backs the adapter; replies are appended here and never replace earlier rows.
     */
    private final List<HotBean> goodsList = new ArrayList<>();
    private BoomGoodsAdapter adapter;

    /**
     * agentId picks whose goods load; if it is missing, onCreate reads it as 0.
     */
    public static void startInstnce(Context context, int agentId, String agentName, String agentLogo, String backPic, String csTel) {
        context.startActivity(new Intent(context, StoreActivity.class)
                .putExtra("agentId", agentId)
                .putExtra("agentName", agentName)
                .putExtra("agentLogo", agentLogo)
                .putExtra("csTel", csTel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.common_title_text)).setText(intent.getStringExtra("agentName"));
        ((TextView) findViewById(R.id.tv_store_name)).setText(intent.getStringExtra("agentName"));
        ((TextView) findViewById(R.id.tv_store_tel)).setText("客服电话: " + intent.getStringExtra("csTel"));
        ((SimpleDraweeView) findViewById(R.id.sdv_store_logo)).setImageURI(intent.getStringExtra("agentLogo"));
        RecyclerView rcyView = (RecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BoomGoodsAdapter(this, goodsList, 3);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        // iPresenter keeps the presenter on the base activity; it is cast back to StorePresenter
        // for the call.
        iPresenter = new StorePresenter(this);
        DialogUtil.getInstance().showDialog(this);
        ((StorePresenter) iPresenter).getStoreGoods(1, 20, intent.getIntExtra("agentId", 0));
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // item is the HotBean of the tapped row; its id picks the goods to open.
        GoodsHotDetailsActivity.startInstance(this, ((HotBean) item).getId());
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        // A null reply or a null list leaves the grid as it is, though the dialog is still
        // dismissed.
        HotListBean data = (HotListBean) objModeBean.getData();
        if (data != null && data.getgList() != null) {
            goodsList.addAll(data.getgList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // A failure only closes the dialog and toasts, so after a failed first load the grid stays
        // empty.
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(this, msg);
    }
}
