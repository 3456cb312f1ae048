/*
 * Provides two static setters that assign a TReaderPresenter to TBookCatelogActivity's mPresenter
 * and a TReadBatchPresenter to its mBatchBuyPresenter field, with no checks.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TReadBatchPresenter;
import com.valdalor.elfnovel.network.presenter.TReaderPresenter;

public final class TBookCatelogActivity_MembersInjector {

  public static void injectMPresenter(TBookCatelogActivity instance,
      TReaderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMBatchBuyPresenter(TBookCatelogActivity instance,
      TReadBatchPresenter mBatchBuyPresenter) {
    instance.mBatchBuyPresenter = mBatchBuyPresenter;
  }
}
