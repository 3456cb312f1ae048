/*
 * Provides two static setters that assign a THomePresenter and a TWelfarePresenter directly to
 * MainActivity's mPresenter and mCheckInPresenter fields, without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.THomePresenter;
import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;

public final class MainActivity_MembersInjector {

  public static void injectMPresenter(MainActivity instance, THomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMCheckInPresenter(MainActivity instance,
      TWelfarePresenter mCheckInPresenter) {
    instance.mCheckInPresenter = mCheckInPresenter;
  }
}
