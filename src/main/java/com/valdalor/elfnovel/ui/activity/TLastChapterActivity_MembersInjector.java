/*
 * Assigns the supplied TRebookListPresenter directly to TLastChapterActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TRebookListPresenter;

public final class TLastChapterActivity_MembersInjector {

  public static void injectMPresenter(TLastChapterActivity instance,
      TRebookListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
