/*
 * Shows a list of book comments, each row with the reviewer's name, a circular avatar, a star
 * rating, the comment text, its date and a like counter. createItemViewHolder builds rows from
 * item_reading_comment and binds each TBookComment in setData. Tapping the like icon first tells
 * the registered OnRvItemClickListener and then, for a logged-in user, flips the bean's like flag
 * and count. updateLikeState turns the bean's like state into icon, colour and counter text, and
 * runs both on bind and after each toggle.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.common.OnRvItemClickListener;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.utils.StringUtils;
import com.valdalor.elfnovel.view.easyadapter.glide.GlideCircleTransform;
import app.adapter.BaseViewHolder;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.math.BigDecimal;

public class TCommentListAdapter extends RecyclerArrayAdapter<TBookComment> {
    protected Context mContext;
    /**
     * Receives like-icon taps with position 0 and the tapped comment; it is read when a tap
     * happens, so it must be set before the first tap.
     */
    private OnRvItemClickListener itemClickListener;

    public TCommentListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TBookComment>(parent, R.layout.item_reading_comment) {
            @Override
            public void setData(TBookComment bean, int position) {
                super.setData(bean, position);
                holder.setText3(R.id.nameTV, bean.getUserName());
                ImageView iv = (ImageView) holder.findView(R.id.avatar);
                ImageView headIV = (ImageView) holder.findView(R.id.headIV);
                TextView likeCountTV = (TextView) holder.findView(R.id.likeCountTV);
                RatingBar rb = (RatingBar) holder.findView(R.id.ratingBar);
                // The score is read through BigDecimal and halved for the bar, so a score of 7
                // shows as 3.5 and a score of 10 shows as 5.
                float score = new BigDecimal(bean.getBookScore()).floatValue();
                rb.setRating((float) (score / 2.0));
                holder.setText3(R.id.commentTV, bean.getContent());
                holder.setText3(R.id.rateDateTV,
                        StringUtils.dateConvert(bean.getCommentTimestamp(), "yyyy-MM-dd"));

                RequestOptions options = new RequestOptions();
                options.transform(new GlideCircleTransform());
                Glide.with(mContext)
                        .load(bean.getAvatar())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.place_holder_avatar)).apply(options)
                        .into(iv);

                // Sets icon, colour and count from the bound bean before any tap, so a reused row
                // never shows the previous comment's like state.
                updateLikeState(bean, headIV, likeCountTV);
                headIV.setOnClickListener(v -> {
                    // The host hears of every tap, logged in or not, because this call comes
                    // before the login check.
                    itemClickListener.onItemClick(holder.getItemRoot(), 0, bean);

                    // Guests stop here, so neither the bean nor the views change for them.
                    if (!UsersDataModel.getInstance().isLogin()) return;

                    // toggle the like locally and refresh the counter
                    int count = bean.getLikeCount();
                    // Example: 3 likes and not yet liked gives 4, while already liked with 1 like
                    // gives 0, which clears the counter text.
                    if (!bean.getILike()) {
                        count++;
                    } else {
                        count--;
                    }
                    bean.setLikeCount(count);
                    if (count > 0) {
                        likeCountTV.setText(count + "");
                    } else {
                        likeCountTV.setText("");
                    }
                    // The flag is flipped before updateLikeState so the icon and colour follow the
                    // new state, not the old one.
                    bean.setILike(!bean.getILike());
                    updateLikeState(bean, headIV, likeCountTV);
                });
            }
        };
    }

    /**
     * Unliked comments get the plain icon and the comment-like text colour, and liked ones get the
     * filled icon and the main button colour; a count of zero or less leaves the counter empty
     * instead of showing 0.
     */
    public void updateLikeState(TBookComment bean, ImageView headIV, TextView likeCountTV) {
        if (!bean.getILike()) {
            headIV.setImageResource(R.drawable.reading_like_icon);
            likeCountTV.setTextColor(mContext.getResources().getColor(R.color.reading_comment_like_text_color));

        } else {
            headIV.setImageResource(R.drawable.reading_liked_icon);
            likeCountTV.setTextColor(mContext.getResources().getColor(R.color.colorMainBtnBackGround));
        }

        int count = bean.getLikeCount();
        if (count > 0) {
            likeCountTV.setText(count + "");
        } else {
            likeCountTV.setText("");
        }
    }
}
