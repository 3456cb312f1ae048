/*
 * Lists newcomer tasks in item_first_pay rows, each with a title, a detail line and a gift count
 * in gold. A state code sets the action button's background, label and clickable flag. Taps on the
 * button and on the whole row both go to the listener given at construction.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.newUser.TNewUserBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class TNewComerAdapter extends EasyRVAdapter<TNewUserBean> {
    private OnRvItemClickListener itemClickListener;

    public TNewComerAdapter(Context context, List<TNewUserBean> list,
                            OnRvItemClickListener listener) {
        super(context, list, R.layout.item_first_pay);
        itemClickListener=listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, final int position, final TNewUserBean ele) {
        holder.setText(R.id.titleTV, ele.getTitle())
                .setText(R.id.descriptionTV, ele.getDetail())
                .setText(R.id.countTV, ele.getGiftCount() + " " +
                        mContext.getResources().getString(R.string.new_customer_gold));

        TextView btnBack = (TextView) holder.getView(R.id.buyBtn);
        // Code 1 shows the done look and turns clicks off, code 2 shows the active "do" button
        // with clicks on, and code 3 shows the inactive look with clicks off. No other code
        // matches a branch, so for those the button's look is not set here.
        if (ele.getCompleteStateCode() == 1) {
            btnBack.setBackground(mContext.getResources().getDrawable(R.drawable.new_cus_oved_bg));
            btnBack.setText(mContext.getResources().getString(R.string.new_customer_done));
            btnBack.setClickable(false);
        } else if (ele.getCompleteStateCode() == 2) {
            btnBack.setBackground(mContext.getResources().getDrawable(R.drawable.mine_recharge_btn_bg));
            btnBack.setText(mContext.getResources().getString(R.string.new_customer_do));
            btnBack.setClickable(true);

        } else if (ele.getCompleteStateCode() == 3) {
            btnBack.setBackground(
                    mContext.getResources().getDrawable(R.drawable.new_cus_oved_bg_no_active));
            btnBack.setText(mContext.getResources().getString(R.string.new_customer_stay_do));
            btnBack.setClickable(false);
        }

        // The button and the row both report the button view, the position and the bean, so the
        // listener gets the same arguments whichever was tapped.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getView(R.id.buyBtn),position,ele);
            }
        });

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getView(R.id.buyBtn),position,ele);
            }
        });
    }
}
