/*
 * Assigns the supplied TCommentPresenter directly to TPostCommentActivity's mPresenter field, with
 * no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TCommentPresenter;

public final class TPostCommentActivity_MembersInjector {

  public static void injectMPresenter(TPostCommentActivity instance,
      TCommentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
