package com.valdalor.elfnovel.ui.fragment;

import app.presenter.GiftsFansPresenter;

public final class TGiftsRankDialogFragmentInjector {
  public static void injectFansPresenter(TGiftsRankDialogFragment target,
      GiftsFansPresenter fansPresenter) {
    target.fansPresenter = fansPresenter;
  }
}
