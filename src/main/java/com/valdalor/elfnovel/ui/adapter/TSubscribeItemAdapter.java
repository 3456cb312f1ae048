/*
 * Shows subscription plans as a single-choice list, each row with the plan name and its GP price.
 * The chosen row gets a highlighted background. A tap moves the choice, redraws every row and then
 * reports the plan to the listener.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TVipBuyBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TSubscribeItemAdapter extends EasyRVAdapter<TVipBuyBean> {

    private OnRvItemClickListener itemClickListener;
    /**
     * Starts at 1, so the second plan is preselected; with only one plan, no row is highlighted
     * until a tap.
     */
    private int currentChecked = 1;

    public TSubscribeItemAdapter(Context context, List<TVipBuyBean> list,
                             OnRvItemClickListener listener) {
        super(context, list, R.layout.item_subscribe);
        itemClickListener = listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final TVipBuyBean ele) {
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full refresh rebinds all rows, so the old choice loses its highlight before
                // the host hears of the new one.
                currentChecked = position;
                notifyDataSetChanged();
                itemClickListener.onItemClick(holder.getItemView(), position, ele);
            }
        });

        holder.setText(R.id.tv_subscribe_item_title, ele.getName())
                .setText(R.id.tv_subscribe_item_price, ele.getPriceGP());

        if (currentChecked == position) {
            RelativeLayout rl = holder.getView(R.id.l_subscribe_item_cover);
            rl.setBackgroundResource(R.drawable.item_subscribe_bg);
        } else {
            RelativeLayout rl = holder.getView(R.id.l_subscribe_item_cover);
            rl.setBackgroundResource(R.drawable.item_subscribe_no_bg);
        }

        // The tips label depends only on position 1, so it stays on the second row even when
        // another plan is chosen.
        if (position == 1) {
            holder.getView(R.id.tv_subscribe_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_subscribe_tips).setVisibility(View.GONE);
        }
    }
}
