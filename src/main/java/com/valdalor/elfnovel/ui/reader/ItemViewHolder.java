/*
 * Wraps an ItemHolder for RecyclerView and calls its initViews once in the constructor, so later
 * binds only fill data.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemHolder<T> itemHolder;

    public ItemViewHolder(View itemView, ItemHolder<T> holder) {
        super(itemView);
        this.itemHolder = holder;
        itemHolder.initViews();
    }
}
