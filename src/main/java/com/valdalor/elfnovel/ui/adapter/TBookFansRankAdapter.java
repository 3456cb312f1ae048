package com.valdalor.elfnovel.ui.adapter;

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
        return new BaseViewHolder<TItemFansRankBean>(parent, 2131493075) {


            private void bindRank(int position, TextView tvRank) {
                tvRank.setText(String.valueOf(position + 1));
                switch (position) {
                    case 0:
                        tvRank.setTextColor(ContextCompat.getColor(context, 2131100563));
                        break;
                    case 1:
                        tvRank.setTextColor(ContextCompat.getColor(context, 2131099696));
                        break;
                    case 2:
                        tvRank.setTextColor(ContextCompat.getColor(context, 2131099708));
                        break;
                    default:
                        tvRank.setTextColor(ContextCompat.getColor(context, 2131099833));
                        break;
                }
            }


            @Override
            public void setData(TItemFansRankBean data, int position) {
                bindRank(position, (TextView) holder.findView(2131297357));
                holder.setText3(2131297408, data.getName(context))
                        .setText3(2131297263, String.valueOf(data.getPresentCount()));
                holder.loadImageAt(2131296701, data.getAvatar(), 2131689498);

            }

        };
    }
}
