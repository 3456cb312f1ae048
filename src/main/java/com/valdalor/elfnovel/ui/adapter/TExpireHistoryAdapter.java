/*
 * Lists expired balance records, binding TRechargeListBean values into the same
 * item_consume_history rows used for spending. Each row shows the expired amount with a "- "
 * prefix and a unit chosen by resource type, plus the source text and the formatted creation time.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.utils.StringUtils;
import app.adapter.BaseViewHolder;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

public class TExpireHistoryAdapter extends RecyclerArrayAdapter<TRechargeListBean> {

    public TExpireHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TRechargeListBean>(parent, R.layout.item_consume_history) {
            @Override
            public void setData(TRechargeListBean bean, int position) {
                super.setData(bean, position);

                // No text colour is set here, so the amount keeps the colour that the layout gives
                // it.
                TextView tv = (TextView) holder.findView(R.id.countTV);

                // Type 1 gets the gp unit and type 2 the gold unit, so type 1 with count 20 reads
                // "- 20 " and then the gp text; other types show the number alone.
                if (bean.getResourceType() == 1) {
                    tv.setText("- " + bean.getCount() + " " +
                            mContext.getResources().getString(R.string.new_customer_gp));
                }else if(bean.getResourceType() == 2){
                    tv.setText("- " + bean.getCount() + " " +
                            mContext.getResources().getString(R.string.new_customer_gold));
                }else {
                    tv.setText("- " + bean.getCount());
                }

                String tsStr = StringUtils.dateConvert(bean.getCreateTs(),
                        "yyyy-MM-dd HH:mm:ss");
                holder.setText3(R.id.descriptionTV, bean.getFrom())
                        .setText3(R.id.useTimeTV, tsStr);
            }
        };
    }
}
