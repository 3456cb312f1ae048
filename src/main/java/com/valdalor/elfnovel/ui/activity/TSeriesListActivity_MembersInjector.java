/*
 * Assigns the supplied SeriesListPresenter directly to TSeriesListActivity's mPresenter field,
 * without any checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.SeriesListPresenter;

public final class TSeriesListActivity_MembersInjector {

  public static void injectMPresenter(TSeriesListActivity instance,
      SeriesListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
