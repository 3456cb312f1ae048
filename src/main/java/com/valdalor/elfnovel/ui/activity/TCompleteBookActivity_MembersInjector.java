/*
 * Assigns the supplied TopCompletePresenter directly to TCompleteBookActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TopCompletePresenter;

public final class TCompleteBookActivity_MembersInjector {

  public static void injectMPresenter(TCompleteBookActivity instance,
      TopCompletePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
