/*
 * Assigns the supplied TBookDetailPresenter directly to TBookDetailActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TBookDetailPresenter;

public final class TBookDetailActivity_MembersInjector {

  public static void injectMPresenter(TBookDetailActivity instance,
      TBookDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
