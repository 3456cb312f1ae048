/*
 * Assigns the supplied TBookDetailPresenter directly to TCommentListActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TBookDetailPresenter;

public final class TCommentListActivity_MembersInjector {

  public static void injectMPresenter(TCommentListActivity instance,
      TBookDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
