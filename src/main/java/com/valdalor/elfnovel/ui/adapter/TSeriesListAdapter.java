package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.util.StringDecoder;
import app.adapter.BaseViewHolder;

public class TSeriesListAdapter extends RecyclerArrayAdapter<THomeBook> {
    public TSeriesListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<THomeBook> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<THomeBook>(parent, R.layout.item_series_list) {
            @Override
            public void setData(THomeBook data, int position) {
                this.holder.setText3(R.id.tv_book_name, data.getBookName())
                        .setText3(R.id.tv_book_intro, data.getIntro())//简介
                        .loadImage(R.id.iv_book_image, data.getCover(),R.drawable.icon_default_book_cover);//封面
                String finalState;
                if (data.getBookCompleteState() == 0) {
                    finalState = this.context.getString(R.string.book_completed);
                } else {
                    finalState = this.context.getString(R.string.book_ongoing);
                }
                if (!TextUtils.isEmpty(data.getCateName())) {
                    finalState = String.format(StringDecoder.decode("", ""), data.getCateName(), finalState);
                }
                this.holder.setText3(R.id.tv_book_cate, finalState);//状态++++
            }
        };
    }

}
