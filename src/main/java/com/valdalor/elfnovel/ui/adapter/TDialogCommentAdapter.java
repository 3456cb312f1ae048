package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.valdalor.elfnovel.R;

import app.adapter.BaseViewHolder;
import app.purchase.UserAccountManager;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.StringDecoder;
import common.DetailedItemClickListener;

import java.math.BigDecimal;
import java.util.List;

public class TDialogCommentAdapter extends RecyclerArrayAdapter<TBookComment> {

    private boolean nightMode;
    private DetailedItemClickListener<TBookComment> listener;

    public TDialogCommentAdapter(Context context) {
        super(context);
        this.listener = null;
    }

    public TDialogCommentAdapter(Context context, List<TBookComment> dataList, DetailedItemClickListener<TBookComment> listener) {
        super(context, dataList);
        this.listener = listener;
    }


    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setListener(DetailedItemClickListener<TBookComment> listener) {
        this.listener = listener;
    }

    private void bindLikeCount(TBookComment data, TextView tvLikeCount) {
        int likeCount = data.getLikeCount();
        if (likeCount > 0) {
            tvLikeCount.setText(String.valueOf(likeCount));
        } else {
            tvLikeCount.setText("");
        }
        tvLikeCount.setActivated(data.getILike());


    }

    @Override
    public BaseViewHolder<TBookComment> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TBookComment>(parent, 2131493040) {

            private void onLikeClicked(View root, int position, TBookComment data, TextView tvLikeCount, View v) {
                listener.onItemClick(root, position, 0, data);
                if (!UserAccountManager.getInstance().isLoggedIn()) {
                    return;
                }
                int likeCount = data.getLikeCount();
                if (!data.getILike()) {
                    likeCount++;
                } else {
                    likeCount--;

                }
                data.setLikeCount(likeCount);
                data.setILike(!data.getILike());
                bindLikeCount(data, tvLikeCount);
            }

            private void onDetailClicked(View root, TBookComment data, View v) {
                listener.onItemClick(root, 0, 1, data);
            }


            @Override
            public void setData(TBookComment data, int position) {
                View root = holder.getItemRoot();
                TextView tvName = (TextView) holder.findView(2131297405);
                TextView tvText = (TextView) holder.findView(2131297255);
                TextView tvLikeCount = (TextView) holder.findView(2131297319);
                TextView tvTime = (TextView) holder.findView(2131297256);
                View imgAvatar = (ImageView) holder.findView(2131296661);
                RatingBar ratingBar = (RatingBar) holder.findView(2131296919);

                tvName.setText(data.getUserName(context));
                tvText.setText(data.getContent());

                String time;
                try {
                    time = NumberFormatter.formatDate(data.getCommentTimestamp(), StringDecoder.decode("", ""));
                    time = NumberFormatter.formatRelativeTime(time, StringDecoder.decode("", ""), context);
                } catch (Exception e) {
                    time = "";
                    Logger.logNote(e.toString());
                }
                tvTime.setText(time);
                ratingBar.setRating((float) (new BigDecimal(data.getBookScore()).floatValue() / 2.0));

                holder.loadImageAt(2131296685, data.getAvatar(), 2131689498);
                bindLikeCount(data, tvLikeCount);
                tvLikeCount.setOnClickListener(v -> onLikeClicked(root, position, data, tvLikeCount, v));
                imgAvatar.setOnClickListener(v -> onDetailClicked(root, data, v));


                if (nightMode) {
                    root.setBackgroundResource(2131231177);
                    tvName.setTextColor(getContext().getResources().getColor(2131100557));
                    tvText.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvTime.setTextColor(getContext().getResources().getColor(2131100559));
                    tvLikeCount.setTextColor(AppCompatResources.getColorStateList(context, 2131100526));
                    tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231156, 0);
                    ratingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, 2131230924));
                } else {
                    root.setBackgroundResource(2131231185);
                    tvName.setTextColor(getContext().getResources().getColor(2131099713));
                    tvText.setTextColor(getContext().getResources().getColor(2131099713));
                    tvTime.setTextColor(getContext().getResources().getColor(2131099845));
                    tvLikeCount.setTextColor(AppCompatResources.getColorStateList(context, 2131100525));
                    tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231155, 0);
                    ratingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, 2131230923));
                }
            }
        };
    }
}
