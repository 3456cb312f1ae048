/*
 * Writes the given presenter straight into the fragment's mPresenter field, which therefore cannot
 * be private.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TOrderHistoryPresenter;

public final class TRechargeHistoryFragment_MembersInjector {
  public static void injectMPresenter(TRechargeHistoryFragment instance,
      TOrderHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
