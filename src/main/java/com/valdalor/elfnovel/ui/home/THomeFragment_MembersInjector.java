package com.valdalor.elfnovel.ui.home;

import com.valdalor.elfnovel.network.presenter.THomePresenter;

/**
 * Assigns the field as given, without checking it.
 */
public final class THomeFragment_MembersInjector {

  /**
   * Sets the older graph's presenter field directly, so the field cannot be private.
   */
  public static void injectMPresenter(THomeFragment instance, THomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
