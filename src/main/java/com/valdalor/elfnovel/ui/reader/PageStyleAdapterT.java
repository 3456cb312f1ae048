/*
 * Lists one drawable per page style in PageStyleHolder rows and marks the checked position. The
 * position doubles as a PageStyle ordinal, so the list order must follow the enum order.
 */
package com.valdalor.elfnovel.ui.reader;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PageStyleAdapterT extends TBaseListAdapter<Drawable> {
    private int currentChecked;

    public PageStyleAdapterT() {
        currentChecked=0;
    }

    @Override
    protected IViewHolder<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        PageStyleHolder pageStyleHolder = (PageStyleHolder) ((BaseViewHolder)holder).holder;
        if (currentChecked == position) {
            pageStyleHolder.setChecked();
        }
    }

    /**
     * Maps a style to its row by ordinal; it does not redraw by itself.
     */
    public void setPageStyleChecked(PageStyle pageStyle) {
        currentChecked = pageStyle.ordinal();
    }

    @Override
    protected void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);
        // Every row is rebound, which clears the old mark through onBind's setSelected(false) and
        // then marks the new one.
        currentChecked = pos;
        notifyDataSetChanged();
    }

}
