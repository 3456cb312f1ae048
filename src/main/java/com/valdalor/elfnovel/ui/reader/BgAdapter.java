/*
 * Grid adapter of page background swatches; setPageStyle records the style's ordinal and redraws,
 * and each bind passes that index to the row's PageColorDelegate before the base class binds it.
 */
package com.valdalor.elfnovel.ui.reader;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public class BgAdapter extends DelegateAdapter<Drawable> {
    private int pageStyleIndex;

    public void setPageStyle(PageStyle style) {
        this.pageStyleIndex = style.ordinal();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDelegate returns a PageColorDelegate for every view type.
        PageColorDelegate delegate = (PageColorDelegate) ((ItemViewHolder<?>) holder).itemHolder;
        delegate.setSelectedIndex(pageStyleIndex);
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected ItemHolder<Drawable> createDelegate(int viewType) {
        return new PageColorDelegate();
    }
}
