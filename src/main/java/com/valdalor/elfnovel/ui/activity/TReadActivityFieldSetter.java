/*
 * Stores the given BookPresenter into the presenter field of a TReadActivity, with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BookPresenter;

public final class TReadActivityFieldSetter {
   public static void assignField(TReadActivity activity, BookPresenter presenter) {
      activity.presenter = presenter;
   }
}
