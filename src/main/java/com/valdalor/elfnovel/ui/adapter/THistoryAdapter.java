/*
 * Shows reading-history rows. Each row has the book title and chapter title converted with
 * toTraditional, a relative time for when the entry was created, and a cover loaded with a fit
 * option and a default image.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.ViewGroup;

import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;
import app.util.StringDecoder;
import app.util.Logger;
import app.util.NumberFormatter;

public class THistoryAdapter extends RecyclerArrayAdapter<TReadHistory> {
    public THistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TReadHistory> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TReadHistory>(parent, R.layout.item_history) {

            @Override
            public void setData(TReadHistory data, int position) {
                String time;
                // The creation time is formatted with a decoded pattern, then turned into relative
                // text. If either step throws, the time is left empty and the exception text is
                // logged, so one bad timestamp does not break the row.
                try {
                    time = NumberFormatter.formatDate(data.getCreateTs(), StringDecoder.decode("", ""));
                    time = NumberFormatter.formatRelativeTime(time, StringDecoder.decode("", ""), getContext());
                } catch (Exception e) {
                    time = "";
                    Logger.logNote(e.toString());
                }

                holder.setText3(R.id.tv_book_title_2, NumberFormatter.toTraditional(data.getBookTitle()))
                        .setText3(R.id.tv_chapter_title, NumberFormatter.toTraditional(data.getChapterTitle()))
                        .setText3(R.id.tv_book_cover, time)
                        .loadImageFit(R.id.iv_book_cover, data.getBookCover(), R.drawable.cover_default);


            }
        };
    }
}
