/*
 * Stores the given FeaturedPresenter into the presenter field of a TopFreeLimitedActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.FeaturedPresenter;

public final class TopFreeLimitedActivityFieldSetter {
   public static void assignField(TopFreeLimitedActivity activity, FeaturedPresenter presenter) {
      activity.presenter = presenter;
   }
}
