/*
 * Renders one check-in day per TCheckInBean: the gift count, a day caption and a state icon.
 * Colours are chosen from whether the day is already checked and whether it is today.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.wealCenter.TCheckInBean;
import com.valdalor.elfnovel.R;

import java.util.List;
import java.util.Locale;

import app.util.StringDecoder;

import ui.adapter.AdapterViewHolder;
import ui.adapter.BaseListAdapter;

public class CheckInAdapter extends BaseListAdapter<TCheckInBean> {

    public CheckInAdapter(Context context, List<TCheckInBean> data) {
        super(context, data, R.layout.item_check_in);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TCheckInBean checkInBean) {
        TextView tvGiftDays = (TextView) holder.getView(R.id.tv_gift_days);
        TextView tvDayDesc = (TextView) holder.getView(R.id.tv_day_desc);

        boolean isToday = checkInBean.isToday();
        // Only today's cell is activated, which lets state-aware drawables on tv_gift_days tell it
        // apart.
        tvGiftDays.setActivated(isToday);

        //初始化ItemView
        if (checkInBean.isHasCheck()) {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, R.color.check_in_done_text));
            holder.setImageResource2(R.id.iv_check_state, R.drawable.icon_check_in_checked);
        } else {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.setImageResource2(R.id.iv_check_state, isToday ? R.drawable.shape_check_in_need_check : R.drawable.shape_check_in_cannot_check);
        }

        //今日高亮
        if (isToday) {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvDayDesc.setText(context.getString(R.string.check_in_today));
        } else {
            // Other days fill getDayCount into the check_in_day string; for example, a day count
            // of 3 puts 3 into that format.
            tvDayDesc.setText(String.format(context.getString(R.string.check_in_day), checkInBean.getDayCount()));
        }

        // The gift count is formatted with the device's default locale through the decoded
        // pattern.
        holder.setText2(R.id.tv_gift_days, String.format(Locale.getDefault(), StringDecoder.decode("", ""), checkInBean.getGiftCount()));
    }
}
