package com.valdalor.elfnovel.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;
import com.valdalor.elfnovel.view.TUserClickSpan;

import app.util.StringDecoder;

import app.util.DialogUtils;
import app.util.PrefStore;

public class PrivatePolicyDialog extends AlertDialog {
  @BindView(R.id.btnAgree_cancel)
  TextView btnAgree_cancel;
  @BindView(R.id.btnAgree)
  TextView btnAgree;
  @SuppressLint("NonConstantResourceId")
  @BindView(R.id.tv_des)
  TextView tv_des;
  private PolicyListener listener;

  public PrivatePolicyDialog(@NonNull Activity context, PolicyListener listener) {
    super(context, R.style.private_policy_dialog_theme);
    this.listener = listener;
  }

  public void setupContent() {
    btnAgree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), true);
        DialogUtils.dismiss(PrivatePolicyDialog.this);
        listener.onAgree();
      }
    });
    btnAgree_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
        DialogUtils.dismiss(PrivatePolicyDialog.this);
        listener.onDecline();
      }
    });

    String priStr = getContext().getResources().getString(R.string.weilanshenhei);
    String tkbStr = getContext().getResources().getString(R.string.weilan_shenhei_half);
    String approve = getContext().getResources().getString(R.string.weilan_shenhei_half2);
    SpannableStringBuilder sb = new SpannableStringBuilder();
    sb.append(priStr);
    sb.append(tkbStr);
    sb.append(approve);
    tv_des.scrollTo(0, 0);
    sb.setSpan(new TUserClickSpan(getContext(), getContext().getResources().getColor(R.color.color_payment_span_text), false) {
      @Override
      public void onClick(View widget) {
        super.onClick(widget);
        Intent intent = new Intent(PrivatePolicyDialog.this.getContext(), TWebViewActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), PrivatePolicyDialog.this.getContext().getResources().getString(R.string.user_agreement));
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        PrivatePolicyDialog.this.getContext().startActivity(intent);
      }
    }, priStr.length(), priStr.length() + tkbStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    tv_des.setMovementMethod(LinkMovementMethod.getInstance());
    tv_des.setHintTextColor(Color.TRANSPARENT);
    tv_des.setText(sb);

    PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_private_policy_dialog);
    ButterKnife.bind(this);

    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);

    setCancelable(true);
    setCanceledOnTouchOutside(false);

    setupContent();
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public void show() {
    super.show();
  }

  public interface PolicyListener {
    void onAgree();
    void onDecline();
  }
}
