package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TBookDetailActivity_ViewBinding implements Unbinder {
  private TBookDetailActivity target;

  private View addShelfView;

  private View giftView;

  @UiThread
  public TBookDetailActivity_ViewBinding(TBookDetailActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, StringDecoder.decode("", ""), RelativeLayout.class);
    target.ivDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_book_detail_bg, StringDecoder.decode("", ""), ImageView.class);
    target.mIvBookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, StringDecoder.decode("", ""), ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, StringDecoder.decode("", ""), TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author_name, StringDecoder.decode("", ""), TextView.class);
    target.tvBookScore = Utils.findRequiredViewAsType(source, R.id.tv_book_score, StringDecoder.decode("", ""), TextView.class);
    target.rbBookScore = Utils.findRequiredViewAsType(source, R.id.rb_book_score, StringDecoder.decode("", ""), RatingBar.class);
    target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, StringDecoder.decode("", ""), TextView.class);
    target.tvGiftsCount = Utils.findRequiredViewAsType(source, R.id.tv_gifts_count, StringDecoder.decode("", ""), TextView.class);
    target.rlBookComments = Utils.findRequiredViewAsType(source, R.id.rl_book_comments, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rlGifts = Utils.findRequiredViewAsType(source, R.id.rl_gifts, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, StringDecoder.decode("", ""), TextView.class);
    target.tvBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_book_intro, StringDecoder.decode("", ""), TextView.class);
    target.tvIntroExpand = Utils.findRequiredViewAsType(source, R.id.tv_book_intro_expand, StringDecoder.decode("", ""), TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvChapterCount = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, StringDecoder.decode("", ""), TextView.class);
    target.tvBookCompleteStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, StringDecoder.decode("", ""), TextView.class);
    target.rlChapterRight = Utils.findRequiredViewAsType(source, R.id.rl_chapter_right, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_book_comments, StringDecoder.decode("", ""), RecyclerView.class);
    target.rlCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, StringDecoder.decode("", ""), TextView.class);
    target.tvPostComment = Utils.findRequiredViewAsType(source, R.id.tv_post_comment, StringDecoder.decode("", ""), TextView.class);
    target.tvSeriesTitle = Utils.findRequiredViewAsType(source, R.id.tv_series, StringDecoder.decode("", ""), TextView.class);
    target.rvSeriesBooks = Utils.findRequiredViewAsType(source, R.id.rv_series, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvHotBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_book, StringDecoder.decode("", ""), TextView.class);
    target.rvHotBooks = Utils.findRequiredViewAsType(source, R.id.rv_hot_books, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvMayLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_may_like, StringDecoder.decode("", ""), TextView.class);
    target.rvMayLikeBooks = Utils.findRequiredViewAsType(source, R.id.rv_may_like_books, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvPopularTitle = Utils.findRequiredViewAsType(source, R.id.tv_popular, StringDecoder.decode("", ""), TextView.class);
    target.rvPopularBooks = Utils.findRequiredViewAsType(source, R.id.rv_popular_books, StringDecoder.decode("", ""), RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add_shelf, StringDecoder.decode("", ""));
    target.tvAddShelf = Utils.castView(view, R.id.tv_add_shelf, StringDecoder.decode("", ""), TextView.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddShelf();
      }
    });
    target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tv_send_gift, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read_book, StringDecoder.decode("", ""));
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReadActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;
    target.rlRoot = null;
    target.ivDetailBg = null;
    target.mIvBookCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvBookScore = null;
    target.rbBookScore = null;
    target.tvCommentsCount = null;
    target.tvGiftsCount = null;
    target.rlBookComments = null;
    target.rlGifts = null;
    target.tvWordCount = null;
    target.tvBookIntro = null;
    target.tvIntroExpand = null;
    target.rvTags = null;
    target.tvChapterCount = null;
    target.tvBookCompleteStatus = null;
    target.rlChapterRight = null;
    target.rvComments = null;
    target.rlCommentTitle = null;
    target.tvEmptyComment = null;
    target.tvPostComment = null;
    target.tvSeriesTitle = null;
    target.rvSeriesBooks = null;
    target.tvHotBookTitle = null;
    target.rvHotBooks = null;
    target.tvMayLikeTitle = null;
    target.rvMayLikeBooks = null;
    target.tvPopularTitle = null;
    target.rvPopularBooks = null;
    target.tvAddShelf = null;
    target.tvSendGift = null;

    addShelfView.setOnClickListener(null);
    addShelfView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
