package com.valdalor.elfnovel.ui.bookshelf;

import com.valdalor.elfnovel.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.to.aboomy.pager2banner.Banner;

import app.util.StringDecoder;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  @UiThread
  public BookStoreFragment_ViewBinding(BookStoreFragment target, View source) {
    this.target = target;

    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, StringDecoder.decode("", ""), RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, StringDecoder.decode("", ""), ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, StringDecoder.decode("", ""), SwipeRefreshLayout.class);
    target.topRecommendBanner = Utils.findRequiredViewAsType(source, R.id.top_recommend_banner, StringDecoder.decode("", ""), Banner.class);
    target.tvShelfEdit = Utils.findRequiredViewAsType(source, R.id.tvShelfEdit, StringDecoder.decode("", ""), TextView.class);
    target.rvShelf = Utils.findRequiredViewAsType(source, R.id.rvShelf, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommendTitle, StringDecoder.decode("", ""), TextView.class);
    target.rvBottomRecommend = Utils.findRequiredViewAsType(source, R.id.rvBottomRecommend, StringDecoder.decode("", ""), RecyclerView.class);
    target.llShelfEmpty = Utils.findRequiredViewAsType(source, R.id.llShelfEmpty, StringDecoder.decode("", ""), LinearLayout.class);
    target.tvStartRead = Utils.findRequiredViewAsType(source, R.id.tvStartRead, StringDecoder.decode("", ""), TextView.class);
    target.tvLastViewedTitle = Utils.findRequiredViewAsType(source, R.id.tvLastViewedTitle, StringDecoder.decode("", ""), TextView.class);
    target.rvLastViewed = Utils.findRequiredViewAsType(source, R.id.rvLastViewed, StringDecoder.decode("", ""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.rlBar = null;
    target.ivSearch = null;
    target.swipeRefreshLayout = null;
    target.topRecommendBanner = null;
    target.tvShelfEdit = null;
    target.rvShelf = null;
    target.tvRecommendTitle = null;
    target.rvBottomRecommend = null;
    target.llShelfEmpty = null;
    target.tvStartRead = null;
    target.tvLastViewedTitle = null;
    target.rvLastViewed = null;
  }
}
