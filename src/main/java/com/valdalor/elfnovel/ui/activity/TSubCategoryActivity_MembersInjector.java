/*
 * Assigns the supplied TSubCategoryPresenter directly to TSubCategoryActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TSubCategoryPresenter;

public final class TSubCategoryActivity_MembersInjector {

  public static void injectMPresenter(TSubCategoryActivity instance,
      TSubCategoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
