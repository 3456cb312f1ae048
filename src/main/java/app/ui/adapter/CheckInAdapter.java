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
        super(context, data, 2131493039);
    }

    @Override
    protected void onBindItem(AdapterViewHolder holder, int position, TCheckInBean checkInBean) {
        TextView tvGiftDays = (TextView) holder.getView(2131297237);
        TextView tvDayDesc = (TextView) holder.getView(2131297266);

        boolean isToday = checkInBean.isToday();
        tvGiftDays.setActivated(isToday);

        //初始化ItemView
        if (checkInBean.isHasCheck()) {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, 2131100565));
            holder.setImageResource2(2131296695, 2131231010);
        } else {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, 2131099723));
            holder.setImageResource2(2131296695, isToday ? 2131231194 : 2131231193);
        }

        //今日高亮
        if (isToday) {
            tvGiftDays.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvDayDesc.setText(context.getString(2131886812));
        } else {
            tvDayDesc.setText(String.format(context.getString(2131886832), checkInBean.getDayCount()));
        }

        holder.setText2(2131297237, String.format(Locale.getDefault(), StringDecoder.decode("", ""), checkInBean.getGiftCount()));
    }
}
