/*
 * Assigns the supplied TReportPresenter directly to TReportContentActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TReportPresenter;

public final class TReportContentActivity_MembersInjector {

  public static void injectMPresenter(TReportContentActivity instance,
      TReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
