package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class TBatchChapterActivity_ViewBinding implements Unbinder {
  private TBatchChapterActivity target;

  @UiThread
  public TBatchChapterActivity_ViewBinding(TBatchChapterActivity target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, StringDecoder.decode("", ""), RelativeLayout.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, StringDecoder.decode("", ""), ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, StringDecoder.decode("", ""), TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, StringDecoder.decode("", ""), TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, StringDecoder.decode("", ""), TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, StringDecoder.decode("", ""), TextView.class);
    target.tvCurrentDiscount = Utils.findRequiredViewAsType(source, R.id.tv_current_discount, StringDecoder.decode("", ""), TextView.class);
    target.rvBatchChapters = Utils.findRequiredViewAsType(source, R.id.rv_batch_chapters, StringDecoder.decode("", ""), RecyclerView.class);
    target.tvWillUnlockChapters = Utils.findRequiredViewAsType(source, R.id.tv_will_unlock_chapters, StringDecoder.decode("", ""), TextView.class);
    target.rlStartSub = Utils.findRequiredViewAsType(source, R.id.rl_start_sub, StringDecoder.decode("", ""), RelativeLayout.class);
    target.rlBookInfo = Utils.findRequiredViewAsType(source, R.id.rl_book_info, StringDecoder.decode("", ""), RelativeLayout.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, StringDecoder.decode("", ""), TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, StringDecoder.decode("", ""), ProgressBar.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, StringDecoder.decode("", ""), TextView.class);
    target.tvUserGifts = Utils.findRequiredViewAsType(source, R.id.tv_user_gifts, StringDecoder.decode("", ""), TextView.class);
    target.cbOfflineChapters = Utils.findRequiredViewAsType(source, R.id.cb_offline_chapters, StringDecoder.decode("", ""), CheckBox.class);
    target.llSelectBatchInfo = Utils.findRequiredViewAsType(source, R.id.ll_select_batch_info, StringDecoder.decode("", ""), LinearLayout.class);
    target.tvEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_empty_layout, StringDecoder.decode("", ""), TextView.class);
    target.tvBatchHint = Utils.findRequiredViewAsType(source, R.id.tv_batch_hint, StringDecoder.decode("", ""), TextView.class);
    target.tvReadProcess = Utils.findRequiredViewAsType(source, R.id.tv_read_process, StringDecoder.decode("", ""), TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, StringDecoder.decode("", ""), LinearLayout.class);
    target.tvUserBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_balance_title, StringDecoder.decode("", ""), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBatchChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.rlContent = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvOriginalPrice = null;
    target.tvCurrentPrice = null;
    target.tvCurrency = null;
    target.tvCurrentDiscount = null;
    target.rvBatchChapters = null;
    target.tvWillUnlockChapters = null;
    target.rlStartSub = null;
    target.rlBookInfo = null;
    target.tvUnlock = null;
    target.pbLoading = null;
    target.tvUserBalance = null;
    target.tvUserGifts = null;
    target.cbOfflineChapters = null;
    target.llSelectBatchInfo = null;
    target.tvEmptyLayout = null;
    target.tvBatchHint = null;
    target.tvReadProcess = null;
    target.llBalance = null;
    target.tvUserBalanceTitle = null;
  }
}
