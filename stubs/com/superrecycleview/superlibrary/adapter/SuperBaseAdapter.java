// Stand-in for the SuperRecyclerView library's base adapter: a RecyclerView.Adapter over mData
// whose view type per item is the layout id that a(viewType, item) returns.
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<d_2> {

    protected List<T> mData;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public SuperBaseAdapter(Context context, List<T> data) {
        inflater = LayoutInflater.from(context);
        mData = data;
    }

    protected abstract void b(d_2 holder, T item, int position);

    // Partial rebind, for notifyItemChanged with a payload.
    protected void a(d_2 holder, T item, int position) {
    }

    protected abstract int a(int viewType, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a(0, mData.get(position));
    }

    @Override
    public d_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        final d_2 holder = new d_2(inflater.inflate(viewType, parent, false), this);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, mData.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(d_2 holder, int position) {
        b(holder, mData.get(position), position);
    }

    @Override
    public void onBindViewHolder(d_2 holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            a(holder, mData.get(position), position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    // Named as a parameter type by the app's adapters; it carries nothing.
    public interface c_2 {
    }
}
