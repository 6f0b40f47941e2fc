package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.belvavik.gs.bean.HomeRecomCategory;
import com.belvavik.gs.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * 金刚区: one tile per category (local icon when it has one). A tap opens the category's list:
 * the boom zone for the fixed first tile, else the goods of the sale type the category's id names.
 */
public class CategoryDelegateAdapter extends BaseDelegateAdapter<HomeRecomCategory> {

    public CategoryDelegateAdapter(Activity activity, int viewType, GridLayoutHelper helper, List<HomeRecomCategory> list) {
        super(activity, helper, 0, viewType, list, R.layout.item_home_category);
    }

    @Override
    protected void bind(View view, int position) {
        HomeRecomCategory category = list.get(position);
        SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.iv_pic);
        if (category.getLocImg() != 0) {
            icon.setActualImageResource(category.getLocImg());
        } else {
            FrescoUtil.setImageUrl(icon, category.getCateLogo(), 120, 120);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(category.getCateName());
        view.setOnClickListener(new SectionClickListener((Activity) context, category.getCateId(), category.getCateName()));
    }
}
