/*
 * Shows recommended books for the shelf page in item_book_shelf_hot_book rows, each with a cover,
 * a title, a last-read line and an optional refresh icon. Each tap goes through onNoDoubleClick to
 * the listener, with the row view, its position and the RecommendBooks entry.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend.RecommendBooks;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.common.UnDoubleClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TRecommendAdapter extends EasyRVAdapter<RecommendBooks> {
    private OnRvItemClickListener itemClickListener;

    public TRecommendAdapter(Context context, List<RecommendBooks> list,
                            OnRvItemClickListener listener) {
        super(context, list, R.layout.item_book_shelf_hot_book);
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final RecommendBooks ele) {
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, ele);
            }
        });

        // The default "no read record" string serves both as the text shown for unread books and
        // as the marker looked for in the chapter.
        String defaultLastTime = mContext.getResources().getString(R.string.tv_have_no_read_record);
        // A null, empty or default chapter counts as unread: the row shows the default text and
        // shows tv_already_up, while a real chapter name hides it. The contains check also matches
        // chapter text that only includes the default phrase.
        if (ele.lastReadChapter == null || ele.lastReadChapter.isEmpty()
                || ele.lastReadChapter.contains(defaultLastTime)) {
            holder.setText(R.id.tv_like_book_chapter, defaultLastTime);
            holder.getView(R.id.tv_already_up).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_like_book_chapter, ele.lastReadChapter);
            holder.getView(R.id.tv_already_up).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_like_book_name, ele.title);
        holder.setRoundImageUrl(R.id.iv_like_bookCoverImages, ele.cover, R.drawable.logo_elf);
        // The refresh icon follows showRefresh. Both states are set on every bind because rows are
        // reused.
        if (ele.showRefresh) {
            holder.getView(R.id.iv_refresh).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_refresh).setVisibility(View.GONE);
        }
    }
}
