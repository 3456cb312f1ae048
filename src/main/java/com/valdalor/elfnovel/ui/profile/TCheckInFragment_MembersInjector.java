/*
 * Sets the injected presenter on a TCheckInFragment by writing directly to its package-visible
 * mPresenter field.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;

public final class TCheckInFragment_MembersInjector {

  public static void injectMPresenter(TCheckInFragment instance, TWelfarePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
