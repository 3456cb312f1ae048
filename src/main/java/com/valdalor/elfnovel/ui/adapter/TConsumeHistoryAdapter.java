/*
 * Lists spending records in item_consume_history rows. Each TConsumeListBean shows its amount with
 * a leading minus sign and a unit picked by resource type, plus its source text and its creation
 * time.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TConsumeListBean;
import com.valdalor.elfnovel.utils.StringUtils;
import app.adapter.BaseViewHolder;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

public class TConsumeHistoryAdapter extends RecyclerArrayAdapter<TConsumeListBean> {

    public TConsumeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TConsumeListBean>(parent, R.layout.item_consume_history) {
            @Override
            public void setData(TConsumeListBean bean, int position) {
                super.setData(bean, position);
                TextView tv = (TextView) holder.findView(R.id.countTV);
                // The amount text is recoloured with color_prompt_done on every bind, so each row
                // gets the same colour whichever record it showed before.
                tv.setTextColor(getContext().getResources().getColor(R.color.color_prompt_done));

                // Type 1 adds the gp unit string and type 2 the gold string; for example, type 2
                // with count 50 shows "-50 " followed by the gold text. Any other type shows only
                // the signed number.
                if (bean.getResourceType() == 1) {
                    tv.setText("-" + bean.getCount() + " " +
                            mContext.getResources().getString(R.string.new_customer_gp));
                }else if(bean.getResourceType() == 2){
                    tv.setText("-" + bean.getCount() + " " +
                            mContext.getResources().getString(R.string.new_customer_gold));
                }else {
                    tv.setText("-" + bean.getCount());
                }
                // setText3 returns the holder, so the source text and the formatted time are set
                // in one chain.
                holder.setText3(R.id.descriptionTV, bean.getFrom())
                        .setText3(R.id.useTimeTV,
                                "" + StringUtils.dateConvert(bean.getCreateTs(),
                                        "yyyy-MM-dd HH:mm:ss"));
            }
        };
    }
}
