/*
 * Stores the given BatchPresenter into the presenter field of a TBatchChapterActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BatchPresenter;

public final class TBatchChapterActivityFieldSetter {
   public static void assignField(TBatchChapterActivity activity, BatchPresenter presenter) {
      activity.presenter = presenter;
   }
}
