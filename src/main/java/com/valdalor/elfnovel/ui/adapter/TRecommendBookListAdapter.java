/*
 * Shows recommended books from the item_hot_book_people_like layout, each with a rounded cover and
 * a name. Any tap goes to the given listener with the cell view, its position and the THomeBook.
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

public class TRecommendBookListAdapter extends EasyRVAdapter<THomeBook> {
    private OnRvItemClickListener itemClickListener;

    public TRecommendBookListAdapter(Context context, List<THomeBook> list, OnRvItemClickListener listener) {
        super(context, list, R.layout.item_hot_book_people_like);
        itemClickListener = listener;
    }

    /**
     * A null list gives 0 items, so nothing is drawn until data is set.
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
        holder.setRoundImageUrl(R.id.homeScrollIV, ele.getCover(),R.drawable.logo_elf);

        holder.setText(R.id.recommonNameTV, ele.getBookName());
        // Taps pass through onNoDoubleClick before reaching the host listener.
        holder.setOnItemViewClickListener(new UnDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(),position, ele);
            }
        });
    }
}
