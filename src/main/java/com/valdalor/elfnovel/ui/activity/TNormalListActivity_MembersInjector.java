/*
 * Assigns the supplied TNormalListPresenter directly to TNormalListActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TNormalListPresenter;

public final class TNormalListActivity_MembersInjector {

  public static void injectMPresenter(TNormalListActivity instance,
      TNormalListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
