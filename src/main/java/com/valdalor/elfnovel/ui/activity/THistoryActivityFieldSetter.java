/*
 * Stores the given ReadHistoryPresenter into the presenter field of a THistoryActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.ReadHistoryPresenter;

public final class THistoryActivityFieldSetter {
   public static void assignField(THistoryActivity activity, ReadHistoryPresenter presenter) {
      activity.presenter = presenter;
   }
}
