/*
 * Binds book comments: user name, content, a yyyy-MM-dd date from the comment timestamp, a star
 * rating, a circular avatar and a like toggle. Tapping the like icon always notifies the listener
 * first; only when a user is logged in does it also flip the item's like flag and count and redraw
 * them locally through updateLikeState.
 */
package com.valdalor.elfnovel.ui.adapter;

import android.content.Context;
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
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.math.BigDecimal;
import java.util.List;

public class TCommentAdapter extends EasyRVAdapter<TBookComment> {
    private OnRvItemClickListener itemClickListener;

    public TCommentAdapter(Context mContext, List<TBookComment> mList, OnRvItemClickListener listener) {
        super(mContext, mList, R.layout.item_book_detail_comment);
        this.itemClickListener = listener;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TBookComment item) {

        holder.setText(R.id.tv_user_name, item.getUserName());
        ImageView iv = (ImageView) holder.getView(R.id.ivHeader);
        ImageView ivLike = (ImageView) holder.getView(R.id.ivLike);
        TextView tvLikeNum = (TextView) holder.getView(R.id.tvLikeNum);
        RatingBar rbScore = (RatingBar) holder.getView(R.id.rbScore);
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tvTime, StringUtils.dateConvert(item.getCommentTimestamp(), "yyyy-MM-dd"));

        // The score is halved for the rating bar, so a score of 8 shows as 4 stars and 7 shows as
        // 3.5.
        double rbValue = new BigDecimal(item.getBookScore()).floatValue() / 2.0;
        rbScore.setRating((float) rbValue);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideCircleTransform());
        // The avatar drawable shows while the image loads, and GlideCircleTransform crops the
        // result to a circle.
        Glide.with(mContext).load(item.getAvatar()).placeholder(mContext.getResources().getDrawable(R.drawable.avatar))
                .apply(requestOptions).into(iv);
        updateLikeState(item, ivLike, tvLikeNum);
        // The listener runs before the login check, so it also receives taps from logged-out
        // users, whose comment state stays unchanged.
        ivLike.setOnClickListener(v -> {
            itemClickListener.onItemClick(holder.getItemView(), position, item);
            if (!UsersDataModel.getInstance().isLogin()) {
                return;
            }
            // An unliked comment gains one like and a liked one loses one; for example, 5 likes on
            // an unliked comment becomes 6.
            int likeCount = item.getLikeCount();
            if (!item.getILike()) {
                likeCount++;
            } else {
                likeCount--;
            }
            item.setLikeCount(likeCount);
            if (likeCount > 0) {
                tvLikeNum.setText("" + likeCount);
            } else {
                tvLikeNum.setText("");
            }
            // The flag is flipped before updateLikeState because that method picks the icon and
            // colour from the flag.
            item.setILike(!item.getILike());
            updateLikeState(item, ivLike, tvLikeNum);
        });
    }

    /**
     * Draws the like icon and count colour from the liked flag and shows the count only when it is
     * above zero; a count of 0 or less leaves the text empty.
     */
    private void updateLikeState(TBookComment item, ImageView ivLike, TextView tvLikeNum) {
        if (!item.getILike()) {
            ivLike.setImageResource(R.drawable.icon_like_off);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.likeOffText));
        } else {
            ivLike.setImageResource(R.drawable.icon_like_on);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.base_normal_color));
        }
        int likeCount = item.getLikeCount();
        if (likeCount > 0) {
            tvLikeNum.setText("" + likeCount);
        } else {
            tvLikeNum.setText("");
        }
    }
}
