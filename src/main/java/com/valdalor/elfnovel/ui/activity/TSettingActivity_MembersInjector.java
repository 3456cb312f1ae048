/*
 * Assigns the supplied THomePresenter directly to TSettingActivity's mPresenter field, with no
 * checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.THomePresenter;

public final class TSettingActivity_MembersInjector {

  public static void injectMPresenter(TSettingActivity instance, THomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
