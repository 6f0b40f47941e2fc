package com.belvavik.gs.goods;

import com.belvavik.gs.bean.PropertyBean;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.presenter.GoodsDetailPresenter;
import com.belvavik.gs.widget.dialog.GoodsSelectDialog;

/**
 * The chosen property and count go to the cart (isNow false) or to checkout; a team goods is
 * bought alone at its original price (isNow) or opens a group at the team price.
 */
class GoodsSelectListener implements GoodsSelectDialog.OnGoodsSelectListener {
    private final GoodsHotDetailsActivity activity;
    private final boolean isNow;
    private final GoodsSelectDialog dialog;

    GoodsSelectListener(GoodsHotDetailsActivity activity, boolean isNow, GoodsSelectDialog dialog) {
        this.activity = activity;
        this.isNow = isNow;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(PropertyBean property, int count) {
        activity.selectedGpId = property.getId();
        activity.buyCount = count;
        dialog.dismiss();
        int saleType = activity.goodsDetails.getSaleType();
        if (saleType == SaleType.TEAM.getValue()) {
            activity.goPrePayWithFlag(isNow ? SaleType.NORMAL.getValue() : saleType, -1,
                    isNow ? property.getOrgPrice() : property.getPrice(), isNow ? 0 : 1);
        } else if (isNow) {
            activity.goPrePay(saleType, -1, property.getPrice());
        } else {
            ((GoodsDetailPresenter) activity.iPresenter).addCart(102, activity.goodsId, property.getId(), count);
        }
    }
}
