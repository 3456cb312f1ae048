/*
 * Binds the dialog's annotated view fields to views in its inflated layout and releases them
 * again. The constructor fills each field through a required lookup by id with a type check, and
 * unbind() nulls the same fields and the stored target, so a dialog can be unbound only once.
 */
package com.valdalor.elfnovel.ui.reader;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TBatchChapterDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; null after unbind(), which is how a second call is detected.
   */
  private TBatchChapterDialog target;

  /**
   * source is the root that is searched; each required lookup fails instead of returning null when
   * the id is missing or the view has another type, and the quoted field name is used in that
   * failure message.
   */
  public TBatchChapterDialog_ViewBinding(TBatchChapterDialog target, View source) {
    this.target = target;

    target.mIv_batch_close = Utils.findRequiredViewAsType(source, R.id.mIv_batch_close, "field 'mIv_batch_close'", ImageView.class);
    target.mTv_batch_item_price_o = Utils.findRequiredViewAsType(source, R.id.mTv_batch_item_price_o, "field 'mTv_batch_item_price_o'", TextView.class);
    target.mTv_batch_des = Utils.findRequiredViewAsType(source, R.id.mTv_batch_des, "field 'mTv_batch_des'", TextView.class);
    target.mTv_batch_item_balance_o = Utils.findRequiredViewAsType(source, R.id.mTv_batch_item_balance_o, "field 'mTv_batch_item_balance_o'", TextView.class);
    target.mTv_batch_item_chapter_content = Utils.findRequiredViewAsType(source, R.id.mTv_batch_item_chapter_content, "field 'mTv_batch_item_chapter_content'", TextView.class);
    target.tv_vip_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_open, "field 'tv_vip_open'", TextView.class);
    target.tv_batch_item_price_z = Utils.findRequiredViewAsType(source, R.id.tv_batch_item_price_z, "field 'tv_batch_item_price_z'", TextView.class);
    target.ll_batch_des = Utils.findRequiredViewAsType(source, R.id.ll_batch_des, "field 'll_batch_des'", LinearLayout.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.tv_batch_pay = Utils.findRequiredViewAsType(source, R.id.tv_batch_pay, "field 'tv_batch_pay'", TextView.class);
    target.btn_vip_open = Utils.findRequiredViewAsType(source, R.id.btn_vip_open, "field 'btn_vip_open'", RelativeLayout.class);
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.mRvBg, "field 'mRvBg'", RecyclerView.class);
    target.rl_start_sub = Utils.findRequiredViewAsType(source, R.id.rl_start_sub, "field 'rl_start_sub'", RelativeLayout.class);
    target.cb_auto_download = Utils.findRequiredViewAsType(source, R.id.cb_auto_download, "field 'cb_auto_download'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TBatchChapterDialog target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the dialog object is still referenced;
    // the dialog must not touch them afterwards.
    target.mIv_batch_close = null;
    target.mTv_batch_item_price_o = null;
    target.mTv_batch_des = null;
    target.mTv_batch_item_balance_o = null;
    target.mTv_batch_item_chapter_content = null;
    target.tv_vip_open = null;
    target.tv_batch_item_price_z = null;
    target.ll_batch_des = null;
    target.pb_loading = null;
    target.tv_batch_pay = null;
    target.btn_vip_open = null;
    target.mRvBg = null;
    target.rl_start_sub = null;
    target.cb_auto_download = null;
  }
}
