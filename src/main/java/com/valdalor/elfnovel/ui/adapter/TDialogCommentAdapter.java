/*
 * Renders book comments in a dialog list, in either a day or a night colour scheme. Each row shows
 * the user name, the comment text, a relative post time, a star rating, an avatar and a like
 * counter. Taps go to a DetailedItemClickListener with a code for the part that was hit: 0 for the
 * like counter, 1 for the avatar. A like is applied locally: the bean's flag and count are flipped
 * and the counter is rebound, without reloading the row. setNightMode and setListener only store
 * fields, so their effect shows on rows bound afterwards.
 */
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

    /**
     * Read on every bind, so rows already on screen keep their old scheme until they are bound
     * again.
     */
    private boolean nightMode;
    /**
     * The single-argument constructor leaves this null, and both click handlers call it directly,
     * so a listener must be supplied through setListener before any row is tapped.
     */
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

    /**
     * A count of zero or less shows as empty text rather than "0". The activated state mirrors
     * whether the current user likes the comment.
     */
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
        return new BaseViewHolder<TBookComment>(parent, R.layout.item_dialog_comment) {

            // The listener hears the tap first, even when no user is logged in; only a logged-in
            // user gets the local toggle. Example: a comment with 4 likes, not yet liked, becomes
            // 5 and liked; a second tap returns it to 4 and not liked.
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
                // The flag is flipped only after the count is adjusted, because the count step
                // reads the old flag.
                data.setILike(!data.getILike());
                bindLikeCount(data, tvLikeCount);
            }

            private void onDetailClicked(View root, TBookComment data, View v) {
                // Avatar taps always report position 0 with code 1, so the receiver must identify
                // the comment from the bean, not from the position.
                listener.onItemClick(root, 0, 1, data);
            }


            @Override
            public void setData(TBookComment data, int position) {
                View root = holder.getItemRoot();
                TextView tvName = (TextView) holder.findView(R.id.tv_name);
                TextView tvText = (TextView) holder.findView(R.id.tv_content);
                TextView tvLikeCount = (TextView) holder.findView(R.id.tv_like_count);
                TextView tvTime = (TextView) holder.findView(R.id.tv_time);
                // Kept as a plain View because only a click listener is attached to it.
                View imgAvatar = (ImageView) holder.findView(R.id.img_avatar);
                RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);

                tvName.setText(data.getUserName(context));
                tvText.setText(data.getContent());

                String time;
                // The timestamp is formatted with a decoded pattern, then that text is rewritten
                // as a relative time. If either step throws, the time shows as empty and the
                // exception text is logged.
                try {
                    time = NumberFormatter.formatDate(data.getCommentTimestamp(), StringDecoder.decode("", ""));
                    time = NumberFormatter.formatRelativeTime(time, StringDecoder.decode("", ""), context);
                } catch (Exception e) {
                    time = "";
                    Logger.logNote(e.toString());
                }
                tvTime.setText(time);
                // The score is converted through BigDecimal and halved for the bar, e.g. a score
                // of 8 becomes a rating of 4.
                ratingBar.setRating((float) (new BigDecimal(data.getBookScore()).floatValue() / 2.0));

                holder.loadImageAt(R.id.iv_avatar, data.getAvatar(), R.mipmap.ic_default_avatar);
                bindLikeCount(data, tvLikeCount);
                // Listeners are set again on every bind so they capture this row's bean and
                // position. The like lambda holds this row's counter so the toggle can rebind it
                // directly.
                tvLikeCount.setOnClickListener(v -> onLikeClicked(root, position, data, tvLikeCount, v));
                imgAvatar.setOnClickListener(v -> onDetailClicked(root, data, v));


                // Both branches set the background, every text colour, the like drawable and the
                // rating drawable, so a recycled row never keeps the other scheme's look.
                if (nightMode) {
                    root.setBackgroundResource(R.drawable.shape_black7_10r);
                    tvName.setTextColor(getContext().getResources().getColor(R.color.night_text_secondary));
                    tvText.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvTime.setTextColor(getContext().getResources().getColor(R.color.night_text_time));
                    tvLikeCount.setTextColor(AppCompatResources.getColorStateList(context, R.color.comment_like_text_day));
                    tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_icon_comment_like_night, 0);
                    ratingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.comment_rating_bar2_dark));
                } else {
                    root.setBackgroundResource(R.drawable.shape_border_text_color_10r);
                    tvName.setTextColor(getContext().getResources().getColor(R.color.day_text_primary));
                    tvText.setTextColor(getContext().getResources().getColor(R.color.day_text_primary));
                    tvTime.setTextColor(getContext().getResources().getColor(R.color.day_text_secondary));
                    tvLikeCount.setTextColor(AppCompatResources.getColorStateList(context, R.color.comment_like_text_night));
                    tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_icon_comment_like, 0);
                    ratingBar.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.comment_rating_bar2));
                }
            }
        };
    }
}
