/*
 * Adapts a chapter list into rows and marks the row at the selected position as the current
 * chapter.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.view.ViewGroup;

import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;

public class TCategoryAdapter extends EasyAdapter<TChaptersBean> {

    private int currentSelected = 0;

    @Override
    protected IViewHolder<TChaptersBean> onCreateViewHolder(int viewType) {
        return new TCategoryHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast relies on the row's tag holding the TCategoryHolder built by
        // onCreateViewHolder.
        TCategoryHolder holder = (TCategoryHolder) view.getTag();
        if (position == currentSelected) {
            holder.setSelectedChapter();
        }

        return view;
    }

    public void setChapter(int currentSelected) {
        // Redraws all rows so the highlight moves to the new position.
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }

}
