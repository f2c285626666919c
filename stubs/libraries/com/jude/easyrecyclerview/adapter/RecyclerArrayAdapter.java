// Stand-in for the easyrecyclerview library's RecyclerArrayAdapter, which no registry here serves:
// a RecyclerView adapter over a list with a load-more footer. Only what the app calls is here.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MORE = -1;
    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private int moreLayout;
    private OnLoadMoreListener moreListener;
    private boolean loading;
    private boolean paused;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    /** Creates the holder of an item row. */
    public abstract RecyclerView.ViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Shows one item in its row. */
    public abstract void OnBindViewHolder(RecyclerView.ViewHolder holder, T item);

    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        loading = false;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Shows the given layout below the items; showing it asks the listener for more. */
    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    /** Hides the footer and stops asking for more; the footer goes after the current layout pass. */
    public void pauseMore() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                paused = true;
                notifyDataSetChanged();
            }
        });
    }

    private boolean showsMore() {
        return moreListener != null && !paused && !items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size() + (showsMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_MORE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(moreLayout, parent, false);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            OnBindViewHolder(holder, items.get(position));
        } else if (!loading) {
            loading = true;
            moreListener.onLoadMore();
        }
    }
}
