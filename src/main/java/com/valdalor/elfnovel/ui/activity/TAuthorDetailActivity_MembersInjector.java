/*
 * Assigns the supplied AuthorDetailPresenter directly to TAuthorDetailActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.AuthorDetailPresenter;

public final class TAuthorDetailActivity_MembersInjector {

  public static void injectMPresenter(TAuthorDetailActivity instance,
      AuthorDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
