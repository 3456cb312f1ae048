/*
 * Stores the given HomeTagsPresenter into the presenter field of a TTagsListActivity, with no null
 * check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.HomeTagsPresenter;

public final class TTagsListActivityFieldSetter {
   public static void assignField(TTagsListActivity activity, HomeTagsPresenter presenter) {
      activity.presenter = presenter;
   }
}
