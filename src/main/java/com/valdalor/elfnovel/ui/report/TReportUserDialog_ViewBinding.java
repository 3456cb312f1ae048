/*
 * Binds the report dialog's five views from its layout into the dialog's fields, and clears them
 * again. The constructor looks up each view by id and fails if it is missing or of the wrong type.
 * unbind nulls every field and drops the dialog, so a second call throws.
 */
package com.valdalor.elfnovel.ui.report;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TReportUserDialog_ViewBinding implements Unbinder {
  private TReportUserDialog target;

  @UiThread
  public TReportUserDialog_ViewBinding(TReportUserDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in source or the view is not of the given
    // class, so a changed layout fails at bind time rather than later.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tvItem1, StringDecoder.decode("", ""), TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tvItem2, StringDecoder.decode("", ""), TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tvItem3, StringDecoder.decode("", ""), TextView.class);
    target.tvItemCancel = Utils.findRequiredViewAsType(source, R.id.tvItemCancel, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TReportUserDialog target = this.target;
    // Unbinding twice is an error, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.rlBg = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItemCancel = null;
  }
}
