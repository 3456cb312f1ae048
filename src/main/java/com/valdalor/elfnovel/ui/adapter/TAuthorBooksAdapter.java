/*
 * Shows an author's other books, each with a rounded cover, title, category and intro. A tap goes
 * through an UnDoubleClickListener to the supplied listener with position and book.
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

public class TAuthorBooksAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;
    public TAuthorBooksAdapter(Context mContext, List<THomeBook> mList, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_author_books);
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, THomeBook item) {
        // novy_cover1 is passed as the resource for the cover slot alongside the book's cover URL.
        holder.setRoundImageUrl(R.id.bookImg, item.getCover(), R.drawable.novy_cover1);
        holder.setText(R.id.tv_title, item.getBookName());
        holder.setText(R.id.tv_major_cate, item.getCateName());
        holder.setText(R.id.tv_des, item.getIntro());

        // The listener is rebuilt on each bind so it always reports the book this row currently
        // shows.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
