package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.order.SaleType;
import com.interheart.bjxx.R;

/**
 * A section title with "更多", which opens the full list of the section's sale type.
 */
public class TitleDelegateAdapter extends BaseDelegateAdapter<Object> {
    private final String title;

    public TitleDelegateAdapter(Activity activity, LinearLayoutHelper helper, int viewType, String title) {
        super(activity, helper, 1, viewType, null, R.layout.item_home_title);
        this.title = title;
    }

    @Override
    protected void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.tv_more).setOnClickListener(
                new SectionClickListener((Activity) context, saleTypeOf(getItemViewType(position)), title));
    }

    /**
     * 爆品专区 holds the boom sale types 3, 6 and 8 together, so its list is the boom zone (-1);
     * the boom zone's own sections are 3 (创客), 6 (会员) and 8 (单品).
     */
    private static int saleTypeOf(int viewType) {
        switch (viewType) {
            case HomeFragment.VIEW_TYPE_TITLE_GROUP_BUY:
                return SaleType.TEAM.getValue();
            case HomeFragment.VIEW_TYPE_TITLE_INTEGRAL_EXCHANGE:
                return SaleType.INTEGRAL.getValue();
            case HomeFragment.VIEW_TYPE_TITLE_PREFERRED:
                return SaleType.NORMAL_INTEGRAL.getValue();
            case HomeFragment.VIEW_TYPE_TITLE_FLASH_SALE:
                return -1;
            case HomeFragment.VIEW_TYPE_TITLE_BOOM_MAKER:
                return 3;
            case HomeFragment.VIEW_TYPE_TITLE_BOOM_MEMBER:
                return SaleType.VIP_HOT.getValue();
            case HomeFragment.VIEW_TYPE_TITLE_BOOM_SINGLE:
                return 8;
            default:
                return SaleType.NORMAL.getValue();
        }
    }
}
