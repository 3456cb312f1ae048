/*
 * Shows hot books as cells built from item_hot_book, each with a rounded cover and the book name.
 * A tap on a cell goes to the OnRvItemClickListener given at construction, together with the cell
 * view, its position and the THomeBook.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.common.UnDoubleClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class THotBookListAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;

    public THotBookListAdapter(Context context, List<THomeBook> list, OnRvItemClickListener listener) {
        super(context, list, R.layout.item_hot_book);
        itemClickListener = listener;
    }

    /**
     * A null list counts as empty, so the view shows no rows.
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final THomeBook ele) {
        holder.setRoundImageUrl(R.id.iv_book_img, ele.getCover(), R.drawable.logo_elf);
        holder.setText(R.id.bookNameTV, ele.getBookName());

        // Taps go through UnDoubleClickListener, and its onNoDoubleClick hands them on to the host
        // unchanged.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, ele);
            }
        });
    }
}
