/*
 * Stores the given SignOutPresenter into the signOutPresenter field of an AccountDeleteActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.SignOutPresenter;

public final class AccountDeleteActivityFieldSetter {
   public static void assignField(AccountDeleteActivity activity, SignOutPresenter presenter) {
      activity.signOutPresenter = presenter;
   }
}
