/*
 * Stores the given FeaturedPresenter into the presenter field of a TopicListActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.FeaturedPresenter;

public final class TopicListActivityFieldSetter {
   public static void assignField(TopicListActivity activity, FeaturedPresenter presenter) {
      activity.presenter = presenter;
   }
}
