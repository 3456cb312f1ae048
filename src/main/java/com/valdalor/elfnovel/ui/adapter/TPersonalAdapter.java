/*
 * Shows books in cells built from item_personal_read_book, each with a rounded cover and the book
 * name. A tap on any cell goes to the listener passed in, with the cell view, its position and the
 * THomeBook.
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

public class TPersonalAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;

    public TPersonalAdapter(Context context, List<THomeBook> list, OnRvItemClickListener listener) {
        super(context, list, R.layout.item_personal_read_book);
        itemClickListener = listener;
    }

    /**
     * Returns 0 for a null list, so an adapter built before its data arrives shows nothing.
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final THomeBook ele) {
        // Taps are handled by UnDoubleClickListener's onNoDoubleClick, which passes them on
        // unchanged.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, ele);
            }
        });

        holder.setText(R.id.bookDesTV, ele.getBookName());
        holder.setRoundImageUrl(R.id.bookImage, ele.getCover(), R.drawable.logo_elf);
    }
}
