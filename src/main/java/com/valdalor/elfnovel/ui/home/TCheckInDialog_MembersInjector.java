/*
 * Sets TCheckInDialog's presenter field; this must run before the dialog is shown, since onStart
 * calls the presenter.
 */
package com.valdalor.elfnovel.ui.home;

import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;

public final class TCheckInDialog_MembersInjector {

  public static void injectMPresenter(TCheckInDialog instance, TWelfarePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
