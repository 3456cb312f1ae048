/*
 * Assigns the supplied THomePresenter directly to BookItemActivity's mPresenter field, with no
 * checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.THomePresenter;

public final class BookItemActivity_MembersInjector {

  public static void injectMPresenter(BookItemActivity instance, THomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
