/*
 * Assigns the supplied TFeedbackPresenter directly to TFeedBackActivity's mPresenter field, with
 * no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TFeedbackPresenter;

public final class TFeedBackActivity_MembersInjector {

  public static void injectMPresenter(TFeedBackActivity instance,
      TFeedbackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
