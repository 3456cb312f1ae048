/*
 * Shows book tags as rows whose text is the tag's title; a tap on a row passes the row view, its
 * position and the tag to the listener given at construction.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookTag;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.common.UnDoubleClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TagsListAdapter extends EasyRVAdapter<TBookTag> {


    private OnRvItemClickListener itemClickListener;

    public TagsListAdapter(Context context, List<TBookTag> dataList, OnRvItemClickListener itemClickListener) {
        super(context, dataList, R.layout.book_detail_tag_item);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the backing list is null, so an adapter built without data shows nothing
        // instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final TBookTag item) {
        holder.setText(R.id.tag_click_text_view, item.getTitle());
        // itemView 的点击事件
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Runs from the onNoDoubleClick hook of UnDoubleClickListener, not onClick; the
                // position is the one captured at bind time.
                itemClickListener.onItemClick(holder.getItemView(),position, item);
            }
        });

    }

}
