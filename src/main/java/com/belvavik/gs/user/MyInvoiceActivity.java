/*
 * Fills ChooseListActivity's hooks for invoice titles. It loads up to 50 from page 0 and shows
 * each title, with a default label when defaultX is 1; those same rows are marked. In choose mode
 * the tapped title and id go back as two extras.
 */
package com.belvavik.gs.user;

import android.app.Activity;
import android.content.Intent;

import com.belvavik.gs.bean.InvoiceBean;
import com.belvavik.gs.presenter.PrePayPresenter;
import com.belvavik.gs.util.Util;

/**
 * The user's invoice titles, the default one marked; a chosen one goes back as "invoice_title"
 * and "invoice_id".
 */
public class MyInvoiceActivity extends ChooseListActivity<InvoiceBean> {

    public static void startInstance(Activity activity, int requestCode, boolean choose) {
        Intent intent = new Intent(activity, MyInvoiceActivity.class);
        intent.putExtra("choose", choose);
        activity.startActivityForResult(intent, requestCode);
        // The enter animation runs on the calling activity right after the start.
        Util.changeViewInAnim(activity);
    }

    @Override
    String titleText() {
        return "发票抬头";
    }

    @Override
    void load(PrePayPresenter presenter) {
        presenter.getInvoiceList(0, 50);
    }

    @Override
    CharSequence rowTitle(InvoiceBean item) {
        return item.getTitle();
    }

    @Override
    CharSequence rowInfo(InvoiceBean item) {
        return item.getDefaultX() == 1 ? "默认" : "";
    }

    @Override
    boolean isCurrent(InvoiceBean item) {
        // Several rows can be marked if more than one title has defaultX 1.
        return item.getDefaultX() == 1;
    }

    @Override
    void putResult(Intent data, InvoiceBean item) {
        data.putExtra("invoice_title", item.getTitle());
        data.putExtra("invoice_id", item.getId());
    }
}
