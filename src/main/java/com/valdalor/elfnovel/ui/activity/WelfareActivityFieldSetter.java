/*
 * Stores the given WealPresenter into the presenter field of a WelfareActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.WealPresenter;

public final class WelfareActivityFieldSetter {
   public static void assignField(WelfareActivity activity, WealPresenter presenter) {
      activity.presenter = presenter;
   }
}
