/*
 * Stores the given FeaturedPresenter into the presenter field of a TCompleteBookActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.FeaturedPresenter;

public final class TCompleteBookActivityFieldSetter {
   public static void assignField(TCompleteBookActivity activity, FeaturedPresenter presenter) {
      activity.presenter = presenter;
   }
}
