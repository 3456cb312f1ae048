/*
 * Stores the given TokenCheckPresenter into the presenter field of a TSettingActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.TokenCheckPresenter;

public final class TSettingActivityFieldSetter {
   public static void assignField(TSettingActivity activity, TokenCheckPresenter presenter) {
      activity.presenter = presenter;
   }
}
