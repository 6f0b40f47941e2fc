/*
 * Lists every ongoing group of the shown goods with its leader and the people it still needs;
 * picking one joins it by feeding the activity a request 104 result that carries the picked index
 * as position.
 */
package com.belvavik.gs.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.belvavik.gs.bean.PtingBean;

import java.util.List;

/**
 * Lists every ongoing group; choosing one joins it, as the screen's request 104 result does.
 */
class MorePtingClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final GoodsHotDetailsActivity activity;

    MorePtingClickListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared with PtingItemClickListener, so both ways of joining take the same onActivityResult
     * branch.
     */
    static void join(GoodsHotDetailsActivity activity, int position) {
        activity.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("position", position));
    }

    @Override
    public void onClick(View v) {
        List<PtingBean> groups = activity.goodsDetails.getPtingList();
        String[] items = new String[groups.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = groups.get(i).getName() + "  还差" + groups.get(i).getNeedCount() + "人成团";
        }
        new AlertDialog.Builder(activity).setTitle("正在拼团").setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the dialog row, the same index as in getPtingList because the items were built
        // in that order.
        join(activity, which);
    }
}
