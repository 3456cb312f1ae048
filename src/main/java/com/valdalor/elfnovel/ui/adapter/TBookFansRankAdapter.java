/*
 * Shows a ranked list of a book's fans. Each row has a 1-based rank number, a name, a present
 * count and an avatar. The rank and its colour come only from the row position, so the order of
 * the data list decides who appears first, second and third.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.TItemFansRankBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import app.adapter.BaseViewHolder;

public class TBookFansRankAdapter extends RecyclerArrayAdapter<TItemFansRankBean> {

    public TBookFansRankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TItemFansRankBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TItemFansRankBean>(parent, R.layout.item_book_fans_rank) {


            // Converts the zero-based position to the rank shown, e.g. position 0 shows "1" and
            // position 5 shows "6". Positions 0, 1 and 2 get the first, second and third colours;
            // every later position gets rank_other. Each branch sets a colour, so a recycled row
            // never keeps an earlier podium colour.
            private void bindRank(int position, TextView tvRank) {
                tvRank.setText(String.valueOf(position + 1));
                switch (position) {
                    case 0:
                        tvRank.setTextColor(ContextCompat.getColor(context, R.color.rank_first));
                        break;
                    case 1:
                        tvRank.setTextColor(ContextCompat.getColor(context, R.color.rank_second));
                        break;
                    case 2:
                        tvRank.setTextColor(ContextCompat.getColor(context, R.color.rank_third));
                        break;
                    default:
                        tvRank.setTextColor(ContextCompat.getColor(context, R.color.rank_other));
                        break;
                }
            }


            @Override
            public void setData(TItemFansRankBean data, int position) {
                bindRank(position, (TextView) holder.findView(R.id.tv_rank_no));
                // The name is fetched with the context, and the present count is turned into text
                // before it is set.
                holder.setText3(R.id.tv_present_count_2, data.getName(context))
                        .setText3(R.id.tv_present_count, String.valueOf(data.getPresentCount()));
                holder.loadImageAt(R.id.iv_me_pic, data.getAvatar(), R.mipmap.ic_default_avatar);

            }

        };
    }
}
