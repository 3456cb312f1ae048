/*
 * Maps each item's type to a layout resource through a SparseIntArray filled by addItemType, so a
 * subclass must register every type its items can return before any rows are created.
 * onCreateViewHolder inflates the layout for the row's type into a BaseViewHolder, and
 * onBindViewHolder passes that holder and the item to convert.
 */
package com.valdalor.elfnovel.view.recyclerview.madapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.bean.homeData.IMultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for lists of several row kinds: each item's getItemType() picks the layout
 * registered for it with addItemType, and the subclass binds the row in convert.
 */
public abstract class BaseMultiItemQuickAdapter<T extends IMultiItemEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected List<T> mData;
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        // A null list becomes an empty one; otherwise the given list is used directly.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext is taken from the parent when a holder is created, so it is null until the
        // first row exists.
        mContext = parent.getContext();
        // An unregistered type reads back 0 from the SparseIntArray, which is not a layout
        // resource, and inflation fails.
        View view = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
        // Always creates a plain BaseViewHolder; the cast to K is unchecked.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }
}
