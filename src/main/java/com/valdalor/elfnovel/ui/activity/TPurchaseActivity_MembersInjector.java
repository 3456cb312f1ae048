/*
 * Assigns the supplied TPurchasePresenter directly to TPurchaseActivity's mPresenter field, with
 * no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TPurchasePresenter;

public final class TPurchaseActivity_MembersInjector {

  public static void injectMPresenter(TPurchaseActivity instance,
      TPurchasePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
