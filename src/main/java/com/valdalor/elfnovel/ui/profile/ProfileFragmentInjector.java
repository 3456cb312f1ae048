package com.valdalor.elfnovel.ui.profile;

import app.presenter.BalancePresenter;

public final class ProfileFragmentInjector {
  public static void setPresenter(ProfileFragment instance, BalancePresenter presenter) {
    instance.presenter = presenter;
  }
}
