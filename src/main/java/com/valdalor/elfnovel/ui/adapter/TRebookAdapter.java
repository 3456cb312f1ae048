/*
 * Shows book covers as a single-choice list in which one position at a time is marked with a
 * highlighted background. A tap moves the mark to that row, redraws the list and then reports the
 * choice to the listener.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TReBookBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.model.CoverManager;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TRebookAdapter extends EasyRVAdapter<TReBookBean> {

    private OnRvItemClickListener itemClickListener;
    /**
     * Index of the highlighted row; because it starts at 0, the first book is marked before any
     * tap.
     */
    private int currentChecked = 0;

    public TRebookAdapter(Context context, List<TReBookBean> list,
                            OnRvItemClickListener listener) {
        super(context, list, R.layout.item_refound_book);
        itemClickListener = listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final TReBookBean ele) {
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping row 2 sets this to 2, and the full refresh rebinds every row,
                // so row 2 gets item_rebook_bg and the previous row item_rebook_no_bg.
                currentChecked = position;
                notifyDataSetChanged();
                itemClickListener.onItemClick(holder.getItemView(), position, ele);
            }
        });
        ImageView iv = holder.getView(R.id.iv_book_img);
        CoverManager.display(mContext, ele.getCover(), R.drawable.logo_elf, iv);
        // Both branches set a background because rows are reused and would otherwise keep another
        // position's look.
        if (currentChecked == position) {
            RelativeLayout rl = holder.getView(R.id.l_book_cover);
            rl.setBackgroundResource(R.drawable.item_rebook_bg);
        } else {
            RelativeLayout rl = holder.getView(R.id.l_book_cover);
            rl.setBackgroundResource(R.drawable.item_rebook_no_bg);
        }
    }
}
