/*
 * Binds search results into rows showing the title, intro, cover and a category line. The category
 * line joins the category name and a completion label through a decoded format pattern. When the
 * book has no category name, the line shows the label alone.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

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
        return new BaseViewHolder<TSearchBean>(parent, R.layout.item_search) {


            @Override
            public void setData(TSearchBean data, int position) {
                holder
                        .setText3(R.id.tv_item_title, data.getTitle())
                        .setText3(R.id.tv_intro, data.getIntro())
                        .loadImage(R.id.iv_cover_3, data.getCover(), R.drawable.cover_default);

                String isFinshText;
                // A completion state of 0 maps to the book_completed text; every other value maps
                // to book_ongoing.
                if (data.getBookCompleteState() == 0) {
                    isFinshText = context.getString(R.string.book_completed);
                } else {
                    isFinshText = context.getString(R.string.book_ongoing);
                }
                String cateName = isFinshText;
                // TextUtils.isEmpty treats both null and "" as empty, so in either case the line
                // falls back to the label alone.
                if (!TextUtils.isEmpty(data.getCateName())) {
                    cateName = String.format(StringDecoder.decode("", ""), data.getCateName(), isFinshText);
                }

                holder.setText3(R.id.tv_cate_name, cateName);
            }
        };
    }
}
