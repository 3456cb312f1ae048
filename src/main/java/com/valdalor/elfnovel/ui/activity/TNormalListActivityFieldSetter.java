/*
 * Stores the given HomeMorePresenter into the presenter field of a TNormalListActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.HomeMorePresenter;

public final class TNormalListActivityFieldSetter {
   public static void assignField(TNormalListActivity activity, HomeMorePresenter presenter) {
      activity.presenter = presenter;
   }
}
