/*
 * Shows recommended books for the shelf as a title plus a cover drawn by CoverManager, with
 * novy_cover1 passed as its fallback resource. Taps go through an UnDoubleClickListener to the
 * supplied listener with the row's position and item.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.common.UnDoubleClickListener;
import com.valdalor.elfnovel.model.CoverManager;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class ShelfRecoAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;
    public ShelfRecoAdapter(Context mContext, List<THomeBook> mList, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_shelf_recommendation);
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, THomeBook item) {
        // A fresh listener is set per bind so the callback captures the current position and book;
        // the listener passed to the constructor must be non-null, or a tap will fail.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
        holder.setText(R.id.tv_title, item.getBookName());
        ImageView iv = (ImageView) holder.getView(R.id.iv_book_pic);
        CoverManager.display(mContext, item.getCover(), R.drawable.novy_cover1, iv);

    }
}
