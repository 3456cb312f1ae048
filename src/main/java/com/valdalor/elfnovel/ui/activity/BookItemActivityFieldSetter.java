/*
 * Stores the given HomeTabPresenter into the homeTabPresenter field of a BookItemActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.HomeTabPresenter;

public final class BookItemActivityFieldSetter {
   public static void assignField(BookItemActivity activity, HomeTabPresenter presenter) {
      activity.homeTabPresenter = presenter;
   }
}
