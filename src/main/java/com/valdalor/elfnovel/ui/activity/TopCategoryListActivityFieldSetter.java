/*
 * Stores the given HomeCategoryPresenter into the presenter field of a TopCategoryListActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.HomeCategoryPresenter;

public final class TopCategoryListActivityFieldSetter {
   public static void assignField(TopCategoryListActivity activity, HomeCategoryPresenter presenter) {
      activity.presenter = presenter;
   }
}
