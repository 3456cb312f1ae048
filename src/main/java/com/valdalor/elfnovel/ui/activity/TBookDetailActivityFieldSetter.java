/*
 * Two static setters fill presenter fields of a TBookDetailActivity: the BookDetailPresenter goes
 * into bookDetailPresenter and the BookSeriesPresenter into seriesPresenter. Neither checks for
 * null, and each sets only its own field.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BookDetailPresenter;
import app.presenter.BookSeriesPresenter;

public final class TBookDetailActivityFieldSetter {
   public static void assignBookDetailPresenter(TBookDetailActivity activity, BookDetailPresenter presenter) {
      activity.bookDetailPresenter = presenter;
   }

   public static void assignSeriesPresenter(TBookDetailActivity activity, BookSeriesPresenter presenter) {
      activity.seriesPresenter = presenter;
   }
}
