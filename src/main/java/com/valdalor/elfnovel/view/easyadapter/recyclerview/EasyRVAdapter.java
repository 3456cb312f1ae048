/*
 * Gives a subclass one call, onBindData, per row; the view type of each row is an index into the
 * layout ids passed to the constructor, so getLayoutIndex must return a value below their count,
 * and onCreateViewHolder inflates that layout into an EasyRVHolder.
 */
package com.valdalor.elfnovel.view.easyadapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list, inflating one of the given layouts per row (the first unless
 * getLayoutIndex says otherwise) and handing each row to onBindData.
 */
public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
    protected Context mContext;
    protected List<T> mList;
    protected int[] layoutIds;
    protected LayoutInflater mLInflater;

    public EasyRVAdapter(Context context, List<T> list, int... layoutIds) {
        this.mContext = context;
        this.mList = list;
        this.layoutIds = layoutIds;
        this.mLInflater = LayoutInflater.from(context);
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the index returned by getLayoutIndex, not a resource id; with layouts A and
        // B, index 1 inflates B.
        return new EasyRVHolder(mLInflater.inflate(layoutIds[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        onBindData(holder, position, mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIndex(position, mList.get(position));
    }

    public int getLayoutIndex(int position, T item) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return mList == null ? 0 : mList.size();
    }

    protected abstract void onBindData(EasyRVHolder holder, int position, T item);
}
