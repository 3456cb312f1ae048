/*
 * Wraps an IViewHolder in a RecyclerView holder for the given item view and calls the wrapped
 * holder's initView once, when the wrapper is built.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public IViewHolder<T> holder;

    public BaseViewHolder(View itemView, IViewHolder<T> holder) {
        super(itemView);
        this.holder=holder;
        holder.initView();
    }
}
