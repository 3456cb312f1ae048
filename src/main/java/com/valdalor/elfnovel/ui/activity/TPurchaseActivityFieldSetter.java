/*
 * Stores the given IapPresenter into the presenter field of a TPurchaseActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.IapPresenter;

public final class TPurchaseActivityFieldSetter {
   public static void assignField(TPurchaseActivity activity, IapPresenter presenter) {
      activity.presenter = presenter;
   }
}
