/*
 * Binds the comment dialog's views. The constructor looks up each required view in source by id,
 * casts it to its declared type and stores it in the dialog's field, then attaches a debounced
 * click on the retry button that calls clickRetry. unbind undoes this by clearing every field and
 * the click listener. Construction must happen on the UI thread with a source that already
 * contains these views.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import app.util.StringDecoder;

public class TReadCommentDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target there means unbind already ran.
   */
  private TReadCommentDialog target;

  /**
   * Held only so unbind can detach the retry click listener.
   */
  private View retryView;

  @UiThread
  public TReadCommentDialog_ViewBinding(TReadCommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // so a layout change shows up at bind time.
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, StringDecoder.decode("", ""), FrameLayout.class);
    target.ivCommentClose = Utils.findRequiredViewAsType(source, R.id.iv_comment_close, StringDecoder.decode("", ""), ImageView.class);
    target.tvCmtCount = Utils.findRequiredViewAsType(source, R.id.tv_cmt_count, StringDecoder.decode("", ""), TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, StringDecoder.decode("", ""), EasyRecyclerView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rlEmptyLayout, StringDecoder.decode("", ""), RelativeLayout.class);
    target.llErrorLayout = Utils.findRequiredViewAsType(source, R.id.llErrorLayout, StringDecoder.decode("", ""), LinearLayout.class);
    target.llLoadingLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingLayout, StringDecoder.decode("", ""), LinearLayout.class);
    target.tvErrorCopy = Utils.findRequiredViewAsType(source, R.id.tvErrorCopy, StringDecoder.decode("", ""), TextView.class);
    target.tvCopyEmpty = Utils.findRequiredViewAsType(source, R.id.tvCopyEmpty, StringDecoder.decode("", ""), TextView.class);
    target.tvLoadingCopy = Utils.findRequiredViewAsType(source, R.id.tvLoadingCopy, StringDecoder.decode("", ""), TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llBg, StringDecoder.decode("", ""), LinearLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, StringDecoder.decode("", ""), TextView.class);
    target.ivEmptyHolder = Utils.findRequiredViewAsType(source, R.id.iv_empty_holder, StringDecoder.decode("", ""), ImageView.class);
    target.ivErrorHolder = Utils.findRequiredViewAsType(source, R.id.iv_error_holder, StringDecoder.decode("", ""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnErrorClick, StringDecoder.decode("", ""));
    retryView = view;
    // The debouncing listener filters rapid repeat taps before calling clickRetry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TReadCommentDialog target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // Releasing the view references lets the views be collected while the dialog object lives on.
    target.flBg = null;
    target.ivCommentClose = null;
    target.tvCmtCount = null;
    target.rvComment = null;
    target.rlEmptyLayout = null;
    target.llErrorLayout = null;
    target.llLoadingLayout = null;
    target.tvErrorCopy = null;
    target.tvCopyEmpty = null;
    target.tvLoadingCopy = null;
    target.llBg = null;
    target.tvPageTitle = null;
    target.ivEmptyHolder = null;
    target.ivErrorHolder = null;

    // Removing the listener drops its reference to the dialog, which it reaches through target.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
