/*
 * Stores the given BookPresenter into the presenter field of a TBookCatelogActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BookPresenter;

public final class TBookCatelogActivityFieldSetter {
   public static void assignField(TBookCatelogActivity activity, BookPresenter presenter) {
      activity.presenter = presenter;
   }
}
