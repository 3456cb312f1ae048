/*
 * Stores the given LoginLinePresenter into the presenter field of a TLoginActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.LoginLinePresenter;

public final class TLoginActivityFieldSetter {
   public static void assignField(TLoginActivity activity, LoginLinePresenter presenter) {
      activity.presenter = presenter;
   }
}
