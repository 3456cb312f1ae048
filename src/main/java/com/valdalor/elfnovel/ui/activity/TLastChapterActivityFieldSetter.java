/*
 * Stores the given RebookListPresenter into the presenter field of a TLastChapterActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.RebookListPresenter;

public final class TLastChapterActivityFieldSetter {
   public static void assignField(TLastChapterActivity activity, RebookListPresenter presenter) {
      activity.presenter = presenter;
   }
}
