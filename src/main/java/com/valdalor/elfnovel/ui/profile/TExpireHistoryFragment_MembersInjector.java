package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TOrderHistoryPresenter;

public final class TExpireHistoryFragment_MembersInjector {
  /**
   * Assigns the presenter to the package-visible field used by initBaseData.
   */
  public static void injectMPresenter(TExpireHistoryFragment instance,
      TOrderHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
