/*
 * Builds the sheet's views once, in the constructor. setPropertyList fills a RadioGroup with one
 * button per property, each carrying its PropertyBean as its tag. Checking a button calls select,
 * which stores the property, shows its price and clamps the count again. The minus and plus
 * buttons go through setCount, and confirm reads both selected and count. price is the only place
 * that decides which price and unit appear.
 */
package com.belvavik.gs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvavik.gs.bean.PropertyBean;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.util.FrescoUtil;
import com.belvavik.gs.util.Util;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * Bottom sheet for choosing one property of a goods and a count. The price shown is the chosen
 * property's (its orgPrice when a team goods is bought alone, isNow; in integral for integral
 * goods); the count stays within 1 and the chosen property's stock. Confirm hands both to
 * {@link OnGoodsSelectListener#onSelect(PropertyBean, int)}, which also closes the dialog when it
 * wants; with nothing chosen it only shows a toast.
 */
public class GoodsSelectDialog extends Dialog {

    public interface OnGoodsSelectListener {
        void onSelect(PropertyBean property, int count);
    }

    private final int saleType;
    private final boolean isNow;
    private final SimpleDraweeView sdvLogo;
    private final TextView tvName;
    private final TextView tvBrief;
    private final TextView tvPrice;
    private final TextView tvCount;
    private final RadioGroup rgProperty;
    private PropertyBean selected;
    /**
     * Kept across property changes; select clamps it again to the new property's stock.
     */
    private int count = 1;
    private OnGoodsSelectListener listener;

    public GoodsSelectDialog(Context context, int styleRes, int saleType, boolean isNow) {
        super(context, styleRes);
        this.saleType = saleType;
        this.isNow = isNow;
        setContentView(R.layout.layout_goods_select_dialog);
        Window window = getWindow();
        // The window is sized after setContentView, so the sheet spans the full width along the
        // bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        sdvLogo = findViewById(R.id.sdv_logo);
        tvName = findViewById(R.id.tv_name);
        tvBrief = findViewById(R.id.tv_brief);
        tvPrice = findViewById(R.id.tv_price);
        tvCount = findViewById(R.id.tv_count);
        rgProperty = findViewById(R.id.rg_property);
        rgProperty.setOnCheckedChangeListener((group, checkedId) ->
                select((PropertyBean) group.findViewById(checkedId).getTag()));
        findViewById(R.id.tv_minus).setOnClickListener(v -> setCount(count - 1));
        findViewById(R.id.tv_plus).setOnClickListener(v -> setCount(count + 1));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    public void setOnGoodsSelectListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }

    public void setLogo(String url) {
        // 200 by 200 is the decode size asked of Fresco, not the size of the view.
        FrescoUtil.setImageUrl(sdvLogo, url, 200, 200);
    }

    public void setGoodsName(String name) {
        tvName.setText(name);
    }

    public void setBrief(String brief) {
        tvBrief.setText(brief);
    }

    /**
     * One choice per property, "name  price"; those out of stock can't be chosen.
     */
    public void setPropertyList(List<PropertyBean> properties) {
        // With selected cleared, confirm only shows a toast until a new button is checked, even if
        // the old property appears in the new list.
        selected = null;
        rgProperty.removeAllViews();
        for (PropertyBean property : properties) {
            RadioButton button = new RadioButton(getContext());
            button.setText(property.getName() + "  " + price(property));
            button.setTag(property);
            // A disabled button cannot be checked by a tap, so a tap never selects a property with
            // no stock.
            button.setEnabled(property.getStock() > 0);
            rgProperty.addView(button);
        }
        // Before any choice, the first property's price is shown as a hint, although nothing is
        // selected yet.
        tvPrice.setText(properties.isEmpty() ? "" : price(properties.get(0)));
    }

    private void select(PropertyBean property) {
        selected = property;
        tvPrice.setText(price(property));
        // Clamping again keeps the count within the new stock. For example, a count of 5 drops to
        // 3 when a property with stock 3 is chosen.
        setCount(count);
    }

    private void setCount(int wanted) {
        // With nothing chosen, only the lower bound applies, so plus can raise the count freely.
        // The lower bound wins: with stock 0 the count stays at 1.
        int max = selected == null ? Integer.MAX_VALUE : selected.getStock();
        count = Math.max(1, Math.min(wanted, max));
        tvCount.setText(String.valueOf(count));
    }

    private void confirm() {
        if (selected == null) {
            Util.showToast(getContext(), "请选择商品规格");
        } else if (listener != null) {
            // With no listener set, a confirm after a choice does nothing.
            listener.onSelect(selected, count);
        }
    }

    private String price(PropertyBean property) {
        // Only the team-and-isNow pair picks orgPrice; a team goods with isNow false shows the
        // property's price.
        double price = saleType == SaleType.TEAM.getValue() && isNow ? property.getOrgPrice() : property.getPrice();
        return Util.priceText(getContext(), saleType, price);
    }
}
