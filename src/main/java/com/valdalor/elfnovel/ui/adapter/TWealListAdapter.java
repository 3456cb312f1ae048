/*
 * Binds each daily reward task row. A row gets a title, a detail line and a reward count, then an
 * optional progress line, then a claim button whose look depends on the task's completion state.
 * Reading tasks (codes 1000, 1001, 1005, 1002) read today's stored reading time in milliseconds
 * and turn it into a percentage of their own tier. The ad task (1006) shows the count from
 * TCheckInFragment.getAdsCount instead. The claim button and the whole row both report to the one
 * OnRvItemClickListener given to the constructor, while clear and addData empty or extend the
 * backing list and redraw every row.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.ui.profile.TCheckInFragment;
import app.util.SettingsStore;
import com.valdalor.elfnovel.utils.TimeUtils;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.text.NumberFormat;
import java.util.List;

public class TWealListAdapter extends EasyRVAdapter<TWealBean> {


    /**
     * Must be non-null, because both click handlers in onBindData call it without a check.
     */
    private OnRvItemClickListener itemClickListener;

    public TWealListAdapter(Context context, List<TWealBean> dataList, OnRvItemClickListener itemClickListener) {
        super(context, dataList, R.layout.wealcenter_list_item2);
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the bean by adapter position; a position outside the list throws from List.get.
     */
    public TWealBean getItem(int position) {
        return mList.get(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each one rereads today's reading time in
     * onBindData.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<TWealBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TWealBean item) {

        // The reward count is followed by a space and the nb_food string, so a count of 50 shows
        // as "50 " plus that label.
        holder.setText(R.id.tv_des_title, item.getTitle())
                .setText(R.id.tv_des, item.getDetail())
                .setText(R.id.tv_sum, item.getGiftCount() + " " + mContext.getResources().getString(R.string.nb_food));

        // Reading time is read under the key that TimeUtils.getTodyZeroTimeMillis returns, so each
        // key holds its own total; with nothing stored, the default 0 makes every reading tier
        // show 0%.
        String todyZeroTimeMillis = TimeUtils.getTodyZeroTimeMillis();
        long readTime = SettingsStore.getInstance().getLong(todyZeroTimeMillis + "", 0);
        // 阅读任务依次为 15、30、45、60 分钟，每档进度只计算超出前几档之和的部分
        if (item.getCode() == 1000 && item.getCompleteStateCode() != 3) {
            // A task in state 3 never reaches this branch; it falls through to the final else,
            // which hides the line.
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
            // 900000 ms is 15 minutes, so 600000 ms read gives 0.667, which is shown as 67%.
            float progress = (float) readTime / 900000.0F;

            // Clamped so that reading past the tier shows 100% and never more.
            if (progress > 1.0f) {
                progress = 1.0f;
            }

            // The percent format multiplies by 100 and drops decimals, using the default locale's
            // symbols.
            NumberFormat ppt = NumberFormat.getPercentInstance();
            ppt.setMaximumFractionDigits(0);
            String pptStr = ppt.format(progress);
            String colorStr = "<font color=\"#009AF3\">" + pptStr + "</font> ";
            // FROM_HTML_MODE_LEGACY and the two-argument fromHtml exist only from API 24 (N), so
            // older devices use the one-argument overload.
            String actionTxt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr, Html.FROM_HTML_MODE_LEGACY).toString() :
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr).toString();
            holder.setText(R.id.tv_detail, actionTxt);
        } else if (item.getCode() == 1001 && item.getCompleteStateCode() != 3) {
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
            // Only time beyond the first 15 minutes counts, floored at 0; for example 1200000 ms
            // leaves 300000, and 300000 / 1800000 shows as 17%.
            readTime = readTime - 900000L < 0 ? 0 : readTime - 900000L;
            float progress = (float) readTime / 1800000.0F;
            if (progress > 1.0f) {
                progress = 1.0f;
            }

            NumberFormat ppt = NumberFormat.getPercentInstance();
            ppt.setMaximumFractionDigits(0);
            String pptStr = ppt.format(progress);
            String colorStr = "<font color=\"#009AF3\">" + pptStr + "</font> ";
            String actionTxt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr, Html.FROM_HTML_MODE_LEGACY).toString() :
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr).toString();
            holder.setText(R.id.tv_detail, actionTxt);
        } else if (item.getCode() == 1005 && item.getCompleteStateCode() != 3) {
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
            // Subtracts the first two tiers (45 minutes in all); for example 3600000 ms leaves
            // 900000, and 900000 / 2700000 shows as 33%.
            readTime = readTime - 900000L - 1800000L < 0 ? 0 : readTime - 900000L - 1800000L;
            float progress = (float) readTime / 2700000.0F;

            if (progress > 1.0f) {
                progress = 1.0f;
            }

            NumberFormat ppt = NumberFormat.getPercentInstance();
            ppt.setMaximumFractionDigits(0);
            String pptStr = ppt.format(progress);
            String colorStr = "<font color=\"#009AF3\">" + pptStr + "</font> ";
            String actionTxt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr, Html.FROM_HTML_MODE_LEGACY).toString() :
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr).toString();
            holder.setText(R.id.tv_detail, actionTxt);
        } else if (item.getCode() == 1002 && item.getCompleteStateCode() != 3) {
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);

            // Subtracts all three earlier tiers, 90 minutes in total, before dividing by the
            // 60-minute tier; any total up to 5400000 ms shows 0%.
            readTime = readTime - 900000L - 1800000L - 2700000L < 0 ? 0 : readTime - 900000L - 1800000L - 2700000L;
            float progress = (float) readTime / 3600000.0F;

            if (progress > 1.0f) {
                progress = 1.0f;
            }

            NumberFormat ppt = NumberFormat.getPercentInstance();
            ppt.setMaximumFractionDigits(0);
            String pptStr = ppt.format(progress);
            String colorStr = "<font color=\"#009AF3\">" + pptStr + "</font> ";
            String actionTxt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr, Html.FROM_HTML_MODE_LEGACY).toString() :
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr).toString();
            holder.setText(R.id.tv_detail, actionTxt);
        } else if (item.getCode() == 1006 && item.getCompleteStateCode() != 3) {
            holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);

            // Shows the ad count itself, with no percentage and no clamp, after the same label the
            // reading tasks use.
            int repeateTime = TCheckInFragment.getAdsCount();
            String str = repeateTime + " " + mContext.getResources().getString(R.string.ads);
            String colorStr = "<font color=\"#009AF3\">" + str + "</font> ";
            String actionTxt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr, Html.FROM_HTML_MODE_LEGACY).toString() :
                    Html.fromHtml(mContext.getResources().getString(R.string.accumulate_reading_time) + " " + colorStr).toString();
            holder.setText(R.id.tv_detail, actionTxt);
        } else {
            // Needed because a recycled row may still show a progress line from an earlier bind;
            // this branch also covers state 3 and every other code.
            holder.getView(R.id.tv_detail).setVisibility(View.GONE);
        }
        TextView tvClaim = (TextView)holder.getView(R.id.tv_claim);
        // State 1: task still to do; the row's click opens it. The ad task (1006) shows
        // "continue" text instead, because it can be repeated.
        if (item.getCompleteStateCode() == 1) {
            tvClaim.setBackground(mContext.getResources().getDrawable(R.drawable.noclaim_bg));
            if(item.getCode() == 1006)
                tvClaim.setText(mContext.getResources().getString(R.string.continue_to_claim));
            else
                tvClaim.setText(mContext.getResources().getString(R.string.claimed));
            tvClaim.setClickable(false);
        } else if(item.getCompleteStateCode() == 2) {
            tvClaim.setBackground(mContext.getResources().getDrawable(R.drawable.claim_bg));
            tvClaim.setText(mContext.getResources().getString(R.string.to_be_claimed));
            tvClaim.setClickable(true);
        } else if(item.getCompleteStateCode() == 3) {
            // State 3 uses the disabled background and text and, as above, also hides the progress
            // line.
            tvClaim.setBackground(mContext.getResources().getDrawable(R.drawable.disable_claim_bg));
            tvClaim.setText(mContext.getResources().getString(R.string.claim_disable));
            tvClaim.setClickable(false);
        }

        // Listeners are set again on every bind because the holder may be reused; position and
        // item are the values captured at this bind.
        tvClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getView(R.id.tv_claim),position,item);
            }
        });
        // itemView 的点击事件
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the claim view, not the row view, so the listener gets the same arguments
                // whichever of the two is tapped.
                itemClickListener.onItemClick(holder.getView(R.id.tv_claim),position,item);
            }
        });
    }

}
