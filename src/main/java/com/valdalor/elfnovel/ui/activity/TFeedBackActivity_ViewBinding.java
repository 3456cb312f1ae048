/*
 * Binds TFeedBackActivity's text box and submit button to views looked up by id in the given
 * source view, and sets them back to null on unbind.
 */
package com.valdalor.elfnovel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdalor.elfnovel.R;

public class TFeedBackActivity_ViewBinding implements Unbinder {
  private TFeedBackActivity target;

  @UiThread
  public TFeedBackActivity_ViewBinding(TFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the stated class; the quoted
    // field name appears in that message.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TFeedBackActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.btnSubmit = null;
  }
}
