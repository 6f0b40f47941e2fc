// Stand-in for the SuperRecyclerView library's view holder: cached child lookups and setters by id.
package com.superrecycleview.superlibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class d_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final SuperBaseAdapter<?> adapter;

    d_2(View itemView, SuperBaseAdapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    public View a(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void a(int id, CharSequence text) {
        ((TextView) a(id)).setText(text);
    }

    public void a(int id, String imageUrl) {
        ((SimpleDraweeView) a(id)).setImageURI(imageUrl);
    }

    public void a(int id, boolean visible) {
        a(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void a(int id, View.OnClickListener listener) {
        a(id).setOnClickListener(listener);
    }

    public void c(int id, int drawableRes) {
        ((ImageView) a(id)).setImageResource(drawableRes);
    }

    // Makes a tap on the child reach the adapter's OnItemChildClickListener with this row's position.
    public void b(int id) {
        a(id).setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(v, position);
            }
        });
    }
}
