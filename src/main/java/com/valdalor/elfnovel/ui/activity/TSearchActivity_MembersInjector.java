/*
 * Assigns the supplied TSearchPresenter directly to TSearchActivity's mPresenter field, with no
 * checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TSearchPresenter;

public final class TSearchActivity_MembersInjector {

  public static void injectMPresenter(TSearchActivity instance, TSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
