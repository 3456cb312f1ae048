/*
 * Binds AccountDeleteActivity's checkbox and button from the source view by id, failing when
 * either is absent or of the wrong type; unbind clears both fields and drops the target.
 */
package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

import app.util.StringDecoder;

public class AccountDeleteActivity_ViewBinding implements Unbinder {
  private AccountDeleteActivity target;

  @UiThread
  public AccountDeleteActivity_ViewBinding(AccountDeleteActivity target, View source) {
    this.target = target;

    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm_delete, StringDecoder.decode("", ""), CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_account, StringDecoder.decode("", ""), Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDeleteActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.cbConfirm = null;
    target.btnDelete = null;
  }
}
