/*
 * Stores the given FeedbackPresenter into the feedbackPresenter field of a TFeedBackActivity, with
 * no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.FeedbackPresenter;

public final class TFeedBackActivityFieldSetter {
   public static void assignField(TFeedBackActivity activity, FeedbackPresenter presenter) {
      activity.feedbackPresenter = presenter;
   }
}
