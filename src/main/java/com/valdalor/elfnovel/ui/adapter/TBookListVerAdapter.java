/*
 * Shows a vertical list of books in item_booklist_view, binding a rounded cover, title, category
 * and intro. Taps reach the supplied listener through an UnDoubleClickListener with the row's
 * position and book.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.common.UnDoubleClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TBookListVerAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;

    public TBookListVerAdapter(Context mContext, List<THomeBook> mList, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_booklist_view);
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, THomeBook item) {
        // novy_cover1 is passed as the resource alongside the cover URL for the rounded image.
        holder.setRoundImageUrl(R.id.bookImg, item.getCover(), R.drawable.novy_cover1);
        holder.setText(R.id.tv_title, item.getBookName());
        holder.setText(R.id.tv_major_cate, item.getCateName());
        holder.setText(R.id.tv_des, item.getIntro());
        // Attached on each bind so the callback uses the current position and book rather than
        // those of the first bind.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
