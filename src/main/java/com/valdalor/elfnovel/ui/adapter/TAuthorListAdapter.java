/*
 * Binds author beans into list rows through a chain of holder calls in setData. Each row shows the
 * author's avatar (ic_default_avatar as fallback), nickname and follower count.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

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
        return new BaseViewHolder<TAuthorBean>(parent, R.layout.item_author_list) {
            @Override
            public void setData(TAuthorBean data, int position) {
                // The follower count is passed as the format argument of the author_followers
                // string resource, so the wording and number layout come from that resource.
                holder.loadImageAt(R.id.iv_avatar, data.getAvatar(), R.mipmap.ic_default_avatar)
                        .setText3(R.id.tv_title, data.getNickname())
                        .setText3(R.id.tv_follower_count, context.getString(R.string.author_followers, data.getFollowerCount()));
            }
        };
    }
}
