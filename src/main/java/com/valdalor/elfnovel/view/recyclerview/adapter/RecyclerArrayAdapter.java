/*
 * Keeps the data rows in mObjects and adds at most one extra row: a shared FrameLayout footer
 * whose children are the views registered by setMore, setNoMore and setError. The state field
 * picks which child is visible, and the footer row counts only while the state is not none and at
 * least one child exists. Binding the footer in the "more" state calls onLoadMore, and the loading
 * flag blocks another call until addAll, stopMore, pauseMore, resumeMore or clear resets it. Item
 * clicks report the holder's current position, and in a grid the footer spans the whole row.
 */
package com.valdalor.elfnovel.view.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.listener.LoadableView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a footer that shows "loading more", "no more" or an error row. When the
 * "more" footer comes into view it asks its listener for the next page once.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Differs from the 0 that getViewType returns by default.
     */
    private static final int TYPE_FOOTER = -2001;
    private static final int STATE_NONE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_ERROR = 3;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected Context mContext;
    protected List<T> mObjects;
    private OnItemClickListener itemClickListener;
    private LoadableView moreListener;
    private FrameLayout footer;
    private View moreView;
    private View noMoreView;
    private View errorView;
    private int state = STATE_NONE;
    /**
     * True between an onLoadMore call and its result, so scrolling past the footer again does not
     * ask for the same page twice.
     */
    private boolean loading;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        // A null list is replaced with a new one; a given list is used directly, so addAll, remove
        // and clear change the caller's list.
        mObjects = objects == null ? new ArrayList<T>() : objects;
        footer = new FrameLayout(context);
        // Created once and reused as the view of the single footer row.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return mContext;
    }

    private View addFooterView(int res) {
        View view = LayoutInflater.from(mContext).inflate(res, footer, false);
        // Starts hidden; showState makes the view for the current state visible.
        view.setVisibility(View.GONE);
        footer.addView(view);
        return view;
    }

    public void setMore(int res, LoadableView listener) {
        moreView = addFooterView(res);
        moreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreView = addFooterView(res);
    }

    public View setError(int res) {
        errorView = addFooterView(res);
        return errorView;
    }

    private boolean hasFooter() {
        // A state counts for nothing while no footer view is registered; STATE_MORE with no views
        // added adds no extra row.
        return state != STATE_NONE && footer.getChildCount() > 0;
    }

    private void showState(int newState) {
        // The before and after values are compared so that a full refresh runs only when the
        // footer row appears or disappears, which is when the item count changes.
        boolean had = hasFooter();
        state = newState;
        if (moreView != null) moreView.setVisibility(state == STATE_MORE ? View.VISIBLE : View.GONE);
        if (noMoreView != null) noMoreView.setVisibility(state == STATE_NO_MORE ? View.VISIBLE : View.GONE);
        if (errorView != null) errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        if (had != hasFooter()) notifyDataSetChanged();
    }

    public void stopMore() {
        loading = false;
        showState(noMoreView != null ? STATE_NO_MORE : STATE_NONE);
    }

    public void pauseMore() {
        loading = false;
        showState(errorView != null ? STATE_ERROR : STATE_NONE);
    }

    public void resumeMore() {
        loading = false;
        showState(moreView != null ? STATE_MORE : STATE_NONE);
        // Rebinds the rows on screen; if the footer is among them it binds again and can trigger
        // onLoadMore.
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        loading = false;
        if (list != null && !list.isEmpty()) {
            int start = mObjects.size();
            mObjects.addAll(list);
            // Once "no more" is reached it stays; otherwise a page with data brings the "more"
            // footer back.
            if (moreView != null && state != STATE_NO_MORE) {
                showState(STATE_MORE);
            }
            // Notifies from the old size: 20 rows plus 10 new ones give start 20 and count 10.
            notifyItemRangeInserted(start, list.size());
        } else {
            // An empty page ends the list.
            if (moreView != null) {
                stopMore();
            }
            // Runs a full refresh even when nothing was added, so observers such as
            // EasyRecyclerView re-check whether the list is empty.
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mObjects.clear();
        loading = false;
        // Sets the state directly; the footer row stops counting at once because hasFooter needs a
        // state other than none.
        state = STATE_NONE;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(T object) {
        // Finds the first match by equals; an object not in the list is ignored.
        int position = mObjects.indexOf(object);
        if (position >= 0) {
            remove(position);
        }
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        // Returns a copy, so changes to it do not reach the adapter.
        return new ArrayList<>(mObjects);
    }

    public int getCount() {
        return mObjects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data rows is the footer row.
        if (position >= mObjects.size()) {
            return TYPE_FOOTER;
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The single footer view may still sit in an earlier holder's parent, and a view can
            // have only one parent, so it is detached first.
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new BaseViewHolder(footer) {
            };
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position >= mObjects.size()) {
            // Loads only in the "more" state, with a listener set and no request pending; loading
            // is set before the call so that an addAll made synchronously inside onLoadMore can
            // clear it.
            if (state == STATE_MORE && !loading && moreListener != null) {
                loading = true;
                moreListener.onLoadMore();
            }
            return;
        }
        holder.itemView.setOnClickListener(itemClickListener == null ? null
                : v -> {
                    // Reads the position at click time, since the bound position can be stale
                    // after inserts or removals; clicks on the footer or on a row that has left
                    // the adapter are dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mObjects.size()) {
                        itemClickListener.onItemClick(pos);
                    }
                });
        holder.setData(getItem(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read at attach time, so a GridLayoutManager set after the adapter
        // does not get this span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes every column and each data cell takes one; with 3 columns
                    // the footer's span is 3.
                    return position >= mObjects.size() ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
