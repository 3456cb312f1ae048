/*
 * Stores the given RankPresenter into the presenter field of a TopRankActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.RankPresenter;

public final class TopRankActivityFieldSetter {
   public static void assignField(TopRankActivity activity, RankPresenter presenter) {
      activity.presenter = presenter;
   }
}
