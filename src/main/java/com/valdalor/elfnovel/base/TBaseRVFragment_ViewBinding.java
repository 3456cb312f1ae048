/*
 * ButterKnife binding for TBaseRVFragment. The constructor finds R.id.recycler in the source view
 * and stores it as an EasyRecyclerView in mRecyclerView. unbind clears that field and the target
 * reference.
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

public class TBaseRVFragment_ViewBinding implements Unbinder {
  private TBaseRVFragment target;

  @UiThread
  public TBaseRVFragment_ViewBinding(TBaseRVFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, so every layout
    // for these screens needs that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, StringDecoder.decode("", ""), EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBaseRVFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.mRecyclerView = null;
  }
}
