package com.valdalor.elfnovel.ui.adapter;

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
        return new BaseViewHolder<TRecommend.RecommendBooks>(parent, 2131493044) {
            @Override
            public void setData(TRecommend.RecommendBooks data, int position) {
                holder.setText3(2131297208, data.title).loadImage(2131296643, data.cover, 2131230945);
                CheckBox checkBox = (CheckBox) holder.findView(2131296439);
                checkBox.setChecked(data.isSeleted);
            }
        };
    }
}
