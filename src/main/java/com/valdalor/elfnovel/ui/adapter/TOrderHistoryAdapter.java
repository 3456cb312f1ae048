/*
 * Lists order or recharge records. Each row shows the record's source, its date, and a right-hand
 * amount text made from a prefix chosen by orderType plus the count. Resource type 1 gets the
 * coins label and type 2 the bonus label; any other type uses a count string split into one
 * prefixed line per part. setOrderType only stores the field, so it affects rows bound afterwards.
 */
package com.valdalor.elfnovel.ui.adapter;

import com.valdalor.elfnovel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdalor.elfnovel.bean.TRechargeListBean;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.Locale;

import app.adapter.BaseViewHolder;
import app.util.StringDecoder;
import app.util.NumberFormatter;

public class TOrderHistoryAdapter extends RecyclerArrayAdapter<TRechargeListBean> {

    /**
     * Only the value 1 is tested; any other value, including the default 0, selects the second
     * prefix.
     */
    private int orderType;

    public void setOrderType(int type) {
        this.orderType = type;
    }

    public TOrderHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<TRechargeListBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TRechargeListBean>(parent, R.layout.item_order_history) {
            @Override
            public void setData(TRechargeListBean data, int position) {
                String prefix;
                if (orderType == 1) {
                    prefix = StringDecoder.decode("", "");
                } else {
                    prefix = StringDecoder.decode("", "");
                }
                TextView tvRightText = (TextView) holder.findView(R.id.tv_present_count);

                if (data.getResourceType() == 1) {
                    // The prefix, count and label are formatted with a decoded pattern in the
                    // default locale.
                    tvRightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), prefix, data.getCount(), context.getString(R.string.coins)));
                } else if (data.getResourceType() == 2) {
                    tvRightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), prefix, data.getCount(), context.getString(R.string.bonus)));
                } else {
                    String countString = data.getCountString();
                    String[] counts = countString.split(StringDecoder.decode("", ""));
                    StringBuilder builder = new StringBuilder();
                    // Each split part gets the prefix, and lines are joined by newlines. Example:
                    // a string that splits into three parts gives three prefixed lines with no
                    // trailing newline.
                    for (int i = 0; i < counts.length; i++) {
                        builder.append(prefix).append(counts[i]);
                        if (i != counts.length - 1) {
                            builder.append("\n");
                        }
                    }
                    // If the loop produced no text at all, the whole count string is formatted
                    // with the prefix through a decoded pattern instead.
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(String.format(StringDecoder.decode("", ""), prefix, countString));
                    }
                    tvRightText.setText(builder);
                }

                // The creation time is formatted with a decoded pattern and shown in the
                // tv_book_cover view, next to the source in the title view.
                String dateString = NumberFormatter.formatDate(data.getCreateTs(), StringDecoder.decode("", ""));

                holder.setText3(R.id.tv_item_title, data.getFrom()).setText3(R.id.tv_book_cover, dateString);
            }
        };
    }
}
