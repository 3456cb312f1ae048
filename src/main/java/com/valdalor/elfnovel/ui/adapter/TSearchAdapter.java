package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;
import app.util.StringDecoder;

public class TSearchAdapter extends RecyclerArrayAdapter<TSearchBean> {
    public TSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TSearchBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TSearchBean>(parent, 2131493071) {


            @Override
            public void setData(TSearchBean data, int position) {
                holder
                        .setText3(2131297391, data.getTitle())
                        .setText3(2131297267, data.getIntro())
                        .loadImage(2131296676, data.getCover(), 2131230945);

                String isFinshText;
                if (data.getBookCompleteState() == 0) {
                    isFinshText = context.getString(2131886315);
                } else {
                    isFinshText = context.getString(2131886316);
                }
                String cateName = isFinshText;
                if (!TextUtils.isEmpty(data.getCateName())) {
                    cateName = String.format(StringDecoder.decode("", ""), data.getCateName(), isFinshText);
                }

                holder.setText3(2131297203, cateName);
            }
        };
    }
}
