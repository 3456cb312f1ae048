package com.valdalor.elfnovel.ui.fragment;

import app.presenter.BalancePresenter;
import app.presenter.GiftsPresenter;

public final class TSendGiftsDialogFragmentInjector {
  public static void injectGiftsPresenter(TSendGiftsDialogFragment target,
      GiftsPresenter giftPresenter) {
    target.giftPresenter = giftPresenter;
  }

  public static void injectBalancePresenter(TSendGiftsDialogFragment target,
      BalancePresenter balancePresenter) {
    target.balancePresenter = balancePresenter;
  }
}
