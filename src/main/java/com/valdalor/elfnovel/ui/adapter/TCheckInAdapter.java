/*
 * Builds the daily check-in cells: a coin icon and coin count coloured for checked or unchecked, a
 * day label, and a tap callback. Premium users also see the clPrefect icon in its own checked or
 * unchecked form; for other users it is hidden. The premium state is read from the UsersDataModel
 * singleton at bind time, so a change appears only when the cells are bound again.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.wealCenter.TCheckInBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TCheckInAdapter extends EasyRVAdapter<TCheckInBean> {
    private OnRvItemClickListener itemClickListener;
    public TCheckInAdapter(Context mContext, List<TCheckInBean> mList, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_sign_in_view);
        this.itemClickListener = listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TCheckInBean item) {
        // A checked day gets the "on" coin icon and coinOnText colour; an unchecked one gets the
        // "off" icon and coinOffText colour.
        if (item.isHasCheck()) {
            ((ImageView) holder.getView(R.id.iv_sign_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gift_coin_on));
            ((TextView) holder.getView(R.id.tv_gift_count)).setTextColor(mContext.getResources().getColor(R.color.coinOnText));
        } else {
            ((ImageView) holder.getView(R.id.iv_sign_icon)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_gift_coin_off));
            ((TextView) holder.getView(R.id.tv_gift_count)).setTextColor(mContext.getResources().getColor(R.color.coinOffText));
        }
        // The empty-string concatenation turns the numeric coin count into text.
        holder.setText(R.id.tv_gift_count, "" + item.getGiftCount());
        // day_num_with_unit is a format string filled with the day count, for example the number 3
        // for the third day.
        holder.setText(R.id.tv_day, String.format(mContext.getResources().getString(R.string.day_num_with_unit), item.getDayCount()));
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });

        // Both branches set visibility explicitly, because recycled cells may still carry the
        // state of the previous user or row.
        if (UsersDataModel.getInstance().isPremium()) {
            holder.getView(R.id.clPrefect).setVisibility(View.VISIBLE);
            // clPrefect is cast to ImageView, so the layout must declare it as an image view.
            ImageView imageView = (ImageView) holder.getView(R.id.clPrefect);
            if (item.isHasCheck()) {
                holder.getView(R.id.clPrefect).setVisibility(View.VISIBLE);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_perfect_on));
            } else {
                holder.getView(R.id.clPrefect).setVisibility(View.VISIBLE);
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_perfect_off));
            }
        } else {
            holder.getView(R.id.clPrefect).setVisibility(View.GONE);
        }

    }


}
