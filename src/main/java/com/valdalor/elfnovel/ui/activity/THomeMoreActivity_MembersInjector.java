/*
 * Assigns the supplied TTagsListPresenter directly to THomeMoreActivity's mPresenter field, with
 * no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TTagsListPresenter;

public final class THomeMoreActivity_MembersInjector {

  public static void injectMPresenter(THomeMoreActivity instance, TTagsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
