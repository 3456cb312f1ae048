package com.valdalor.elfnovel.ui.adapter;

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
        return new BaseViewHolder<TReadHistory>(parent, 2131493046) {

            @Override
            public void setData(TReadHistory data, int position) {
                String time;
                try {
                    time = NumberFormatter.formatDate(data.getCreateTs(), StringDecoder.decode("", ""));
                    time = NumberFormatter.formatRelativeTime(time, StringDecoder.decode("", ""), getContext());
                } catch (Exception e) {
                    time = "";
                    Logger.logNote(e.toString());
                }

                holder.setText3(2131297208, NumberFormatter.toTraditional(data.getBookTitle()))
                        .setText3(2131297202, NumberFormatter.toTraditional(data.getChapterTitle()))
                        .setText3(2131297390, time)
                        .loadImageFit(2131296643, data.getBookCover(), 2131230945);


            }
        };
    }
}
