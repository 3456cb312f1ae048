package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.util.StringDecoder;

import com.valdalor.elfnovel.R;

public class TopCategoryListActivity_ViewBinding implements Unbinder {
  private TopCategoryListActivity target;

  @UiThread
  public TopCategoryListActivity_ViewBinding(TopCategoryListActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, StringDecoder.decode("", ""), SwipeRefreshLayout.class);
    target.tvMaleDes = Utils.findRequiredViewAsType(source, R.id.tv_male_des, StringDecoder.decode("", ""), TextView.class);
    target.tvFemaleDes = Utils.findRequiredViewAsType(source, R.id.tv_female_des, StringDecoder.decode("", ""), TextView.class);
    target.mRvMaleCategory = Utils.findRequiredViewAsType(source, R.id.rv1, StringDecoder.decode("", ""), RecyclerView.class);
    target.mRvFemaleCategory = Utils.findRequiredViewAsType(source, R.id.rv2, StringDecoder.decode("", ""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.tvMaleDes = null;
    target.tvFemaleDes = null;
    target.mRvMaleCategory = null;
    target.mRvFemaleCategory = null;
  }
}
