/*
 * Assigns the supplied AuthorListPresenter directly to TAuthorListActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.AuthorListPresenter;

public final class TAuthorListActivity_MembersInjector {

  public static void injectMPresenter(TAuthorListActivity instance,
      AuthorListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
