package com.valdalor.elfnovel.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class StoreItemFragment_ViewBinding implements Unbinder {
  private StoreItemFragment target;

  @UiThread
  public StoreItemFragment_ViewBinding(StoreItemFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, StringDecoder.decode("", ""), SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode("", ""), RecyclerView.class);
    target.nslView = Utils.findRequiredViewAsType(source, R.id.nsl_view, StringDecoder.decode("", ""), NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreItemFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.nslView = null;
  }
}
