/*
 * Stores the given BookSeriesPresenter into the seriesPresenter field of a TSeriesListActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BookSeriesPresenter;

public final class TSeriesListActivityFieldSetter {
   public static void assignField(TSeriesListActivity activity, BookSeriesPresenter presenter) {
      activity.seriesPresenter = presenter;
   }
}
