package com.valdalor.elfnovel.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.ui.activity.TReadActivity;
import com.valdalor.elfnovel.utils.TEventEnums;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.StringDecoder;

import app.di.AppDependencies;
import app.purchase.ImageLoader;
import app.util.DimenUtils;
import app.util.DialogUtils;
import app.util.EventTracker;

import app.base.BaseDialogFragment;

public class TAppLinkDialog extends BaseDialogFragment {
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_short_intro)
  TextView tvShortIntro;
  @BindView(R.id.tv_continue_read)
  TextView tvContinueRead;
  @BindView(R.id.tv_book_name)
  TextView tvBookName;
  @BindView(R.id.iv_subCate_cover)
  ImageView ivSubCateCover;

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_app_link;
  }

  @Override
  protected void setupComponent(AppDependencies dependencies) {

  }

  @Override
  public void initData() {
    if (getArguments() != null) {
      TRecommend.RecommendBooks data = (TRecommend.RecommendBooks) getArguments().getSerializable(StringDecoder.decode("", ""));
      if (data != null) {
        ImageLoader.loadRounded(context, data.cover, R.drawable.default_cover_bg2, 4, RoundedCornersTransformation.CornerType.ALL, ivSubCateCover);
        this.tvBookName.setText(data.title);
        this.tvShortIntro.setText(data.shortIntro);
        tvContinueRead.setOnClickListener(view -> openBook(data, view));
      }
      EventTracker.logEvent(TEventEnums.AppLinkDialogShow);
    }
  }

  @Override
  public void initViews() {
    tvShortIntro.scrollTo(0, 0);
    tvShortIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      Window window = getDialog().getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DimenUtils.getScreenWidth() - DimenUtils.dpToPx(42);
        window.setAttributes(params);
      }
    }
  }

  @Override
  public void initListeners() {
    ivClose.setOnClickListener(view -> onCloseClicked(view));
  }

  private void onCloseClicked(View v) {
    EventTracker.logEvent(TEventEnums.AppLinkDialogClose);
    DialogUtils.dismissFragment(this);
  }

  private void openBook(TRecommend.RecommendBooks bean, View v) {
    EventTracker.logEvent(TEventEnums.AppLinkDialogOpenBook);
    TReadActivity.start(hostActivity, bean);
    DialogUtils.dismissFragment(this);
  }
}
