/*
 * Binds each comment into item_appraise and rebuilds its thumbnail strip on every bind: the
 * picture urls become Uris, one square drawee per picture goes into ll_pics, and each thumbnail's
 * listener holds its index and the comment's shared Uri list so a tap opens the pager there. The
 * strip is hidden when the comment has no pictures.
 */
package com.belvavik.gs.goods.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.belvavik.gs.bean.CommentBean;
import com.belvavik.gs.util.DisplayUtil;
import com.belvavik.gs.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows: buyer, stars, text, date and picture thumbnails that open the image pager.
 */
public class AppraiseAdapter extends SuperBaseAdapter<CommentBean> {
    private final Context context;

    public AppraiseAdapter(Context context, List<CommentBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item, int position) {
        holder.setImageUrl(R.id.iv_avatar, item.getLogo());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());
        ((RatingBar) holder.getView(R.id.rb_star)).setRating(item.getStar());
        ArrayList<Uri> uris = new ArrayList<>();
        // A null picture list counts as empty, which hides the strip below.
        if (item.getPicList() != null) {
            for (String url : item.getPicList()) {
                uris.add(Uri.parse(url));
            }
        }
        LinearLayout pics = (LinearLayout) holder.getView(R.id.ll_pics);
        // Rows are recycled, so thumbnails from the comment bound before must go before this one's
        // are added.
        pics.removeAllViews();
        // Example: 70dp at density 2 gives 140 px, so each thumbnail is 140 by 140 with a 14 px
        // right margin.
        int size = DisplayUtil.getInstance().dip2px(context, 70);
        for (int i = 0; i < uris.size(); i++) {
            SimpleDraweeView pic = new SimpleDraweeView(context);
            FrescoUtil.showThumb(context, pic, size, size, uris.get(i), R.drawable.default_rectangle);
            // Every thumbnail of a row shares one uris list, so the pager gets all of the
            // comment's pictures.
            pic.setOnClickListener(new PicClickListener(context, i, uris));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            pics.addView(pic, params);
        }
        holder.setVisible(R.id.ll_pics, !uris.isEmpty());
    }

    @Override
    protected int getItemViewLayoutId(int viewType, CommentBean item) {
        return R.layout.item_appraise;
    }
}
