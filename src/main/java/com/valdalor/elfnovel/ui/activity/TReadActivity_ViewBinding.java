package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.reader.PageView;
import com.google.android.material.appbar.AppBarLayout;

import app.util.StringDecoder;

public class TReadActivity_ViewBinding implements Unbinder {
  private TReadActivity target;

  @UiThread
  public TReadActivity_ViewBinding(TReadActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, StringDecoder.decode("", ""), ImageView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.dl_slide, StringDecoder.decode("", ""), DrawerLayout.class);
    target.rlReadGuide = Utils.findRequiredViewAsType(source, R.id.rlReadGuide, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvGuideConfirm = Utils.findRequiredViewAsType(source, R.id.tvGuideConfirm, StringDecoder.decode("", ""), TextView.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.abl_top_menu, StringDecoder.decode("", ""), AppBarLayout.class);
    target.mTvBookrack = Utils.findRequiredViewAsType(source, R.id.tv_bookrack, StringDecoder.decode("", ""), TextView.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.pv_page, StringDecoder.decode("", ""), PageView.class);
    target.mTvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, StringDecoder.decode("", ""), TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, StringDecoder.decode("", ""), LinearLayout.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, StringDecoder.decode("", ""), TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.tv_night_mode, StringDecoder.decode("", ""), TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, StringDecoder.decode("", ""), TextView.class);
    target.read_cmt_count = Utils.findRequiredViewAsType(source, R.id.read_cmt_count, StringDecoder.decode("", ""), TextView.class);
    target.read_tv_comment = Utils.findRequiredViewAsType(source, R.id.read_tv_comment, StringDecoder.decode("", ""), TextView.class);
    target.tv_chapter_count = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, StringDecoder.decode("", ""), TextView.class);
    target.mTvBookBuy = Utils.findRequiredViewAsType(source, R.id.tv_book_buy, StringDecoder.decode("", ""), ImageView.class);
    target.mBookReadTop = Utils.findRequiredViewAsType(source, R.id.book_read_top, StringDecoder.decode("", ""), RelativeLayout.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, StringDecoder.decode("", ""), ListView.class);
    target.rl_series = Utils.findRequiredViewAsType(source, R.id.rl_series, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tv_book_series = Utils.findRequiredViewAsType(source, R.id.tv_book_series, StringDecoder.decode("", ""), TextView.class);
    target.mTvBookTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_book_title2, StringDecoder.decode("", ""), TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, StringDecoder.decode("", ""), TextView.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, StringDecoder.decode("", ""), ImageView.class);
    target.ivChapterAscend = Utils.findRequiredViewAsType(source, R.id.iv_chapter_ascend, StringDecoder.decode("", ""), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TReadActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mIvBack = null;
    target.mDlSlide = null;
    target.rlReadGuide = null;
    target.tvGuideConfirm = null;
    target.mAblTopMenu = null;
    target.mTvBookrack = null;
    target.mPvPage = null;
    target.mTvBookTitle = null;
    target.mLlBottomMenu = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvSetting = null;
    target.read_cmt_count = null;
    target.read_tv_comment = null;
    target.tv_chapter_count = null;
    target.mTvBookBuy = null;
    target.mBookReadTop = null;
    target.mLvCategory = null;
    target.rl_series = null;
    target.tv_book_series = null;
    target.mTvBookTitle2 = null;
    target.tvAuthorName = null;
    target.ivBookCover = null;
    target.ivChapterAscend = null;
  }
}
