package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;

public class TAuthorListAdapter extends RecyclerArrayAdapter<TAuthorBean> {

    public TAuthorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TAuthorBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TAuthorBean>(parent, 2131493091) {
            @Override
            public void setData(TAuthorBean data, int position) {
                holder.loadImageAt(2131296685, data.getAvatar(), 2131689498)
                        .setText3(2131297204, data.getNickname())
                        .setText3(2131297201, context.getString(2131886343, data.getFollowerCount()));
            }
        };
    }
}
