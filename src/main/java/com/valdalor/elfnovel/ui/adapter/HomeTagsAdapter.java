/*
 * Renders each tag string into tvTagName of item_home_tags_view after passing it through
 * StringUtils.S2T; HomeGridViewAdapter fills it with up to three tags per book.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.utils.StringUtils;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class HomeTagsAdapter extends EasyRVAdapter<String> {
    public HomeTagsAdapter(Context mContext, List<String> mList) {
        super(mContext, mList, R.layout.item_home_tags_view);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, String item) {
        holder.setText(R.id.tvTagName, StringUtils.S2T(item));
    }


}
