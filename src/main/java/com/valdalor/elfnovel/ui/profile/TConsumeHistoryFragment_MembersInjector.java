/*
 * Writes the given presenter straight into the fragment's mPresenter field, which is why that
 * field cannot be private.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TOrderHistoryPresenter;

public final class TConsumeHistoryFragment_MembersInjector {
  public static void injectMPresenter(TConsumeHistoryFragment instance,
      TOrderHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
