package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingTimeBean;
import com.belvavik.gs.util.event.MiaoEvent;
import com.interheart.bjxx.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 秒杀: the flash-sale time slots in one row. The chosen slot is marked; choosing one posts its
 * uuid so the page shows that slot's goods. Reloaded slots start again from the first, as the
 * page does.
 */
public class PingTimeDelegateAdapter extends BaseDelegateAdapter<PingTimeBean> {
    private PingTimeBean chosen;

    public PingTimeDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, List<PingTimeBean> list) {
        super(activity, helper, rows, HomeFragment.VIEW_TYPE_SECTION_104, list, R.layout.item_home_strip);
    }

    @Override
    protected void bind(View view, int position) {
        if (!list.contains(chosen)) {
            chosen = list.get(0);
        }
        fillStrip(view, R.layout.item_home_time);
    }

    @Override
    protected void bindItem(View card, PingTimeBean slot) {
        TextView text = (TextView) card;
        text.setText(slot.getTime() + "\n" + slot.getState());
        text.setTextColor(slot == chosen ? 0xFFFFFFFF : 0xFF333333);
        text.setBackgroundColor(slot == chosen ? 0xFFCF2020 : 0xFFFFFFFF);
        card.setOnClickListener(new TimeClickListener(this, slot));
    }

    void choose(PingTimeBean slot) {
        chosen = slot;
        notifyDataSetChanged();
        EventBus.getDefault().post(new MiaoEvent(slot.getUuid()));
    }
}
