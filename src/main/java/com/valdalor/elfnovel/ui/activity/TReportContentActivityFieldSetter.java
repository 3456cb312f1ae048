/*
 * Stores the given ChapterDetailPresenter into the presenter field of a TReportContentActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.ChapterDetailPresenter;

public final class TReportContentActivityFieldSetter {
   public static void assignField(TReportContentActivity activity, ChapterDetailPresenter presenter) {
      activity.presenter = presenter;
   }
}
