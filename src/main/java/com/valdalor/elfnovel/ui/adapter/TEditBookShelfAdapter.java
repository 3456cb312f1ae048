/*
 * Lists shelf books for editing. Each row shows the title, the cover (cover_default as
 * placeholder) and a check box that reflects the bean's isSeleted flag. Selection is stored in the
 * data beans, not the views, so a recycled row takes its checked state from the book it is bound
 * to.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;

public class TEditBookShelfAdapter extends RecyclerArrayAdapter<TRecommend.RecommendBooks> {

    public TEditBookShelfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TRecommend.RecommendBooks> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TRecommend.RecommendBooks>(parent, R.layout.item_edit_book_shelf) {
            @Override
            public void setData(TRecommend.RecommendBooks data, int position) {
                holder.setText3(R.id.tv_book_title_2, data.title).loadImage(R.id.iv_book_cover, data.cover, R.drawable.cover_default);
                CheckBox checkBox = (CheckBox) holder.findView(R.id.check_box);
                // Set on every bind, whether true or false, so a reused row does not keep the
                // previous book's tick.
                checkBox.setChecked(data.isSeleted);
            }
        };
    }
}
