/*
 * Binds and clears the recycler field of a TBaseRVActivity. The constructor looks up R.id.recycler
 * as an EasyRecyclerView through ButterKnife's Utils, which throws when the view is missing.
 * unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.valdalor.elfnovel.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import app.util.StringDecoder;

public class TBaseRVActivity_ViewBinding implements Unbinder {
  private TBaseRVActivity target;

  @UiThread
  public TBaseRVActivity_ViewBinding(TBaseRVActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, StringDecoder.decode("", ""), EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBaseRVActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mRecyclerView = null;
  }
}
