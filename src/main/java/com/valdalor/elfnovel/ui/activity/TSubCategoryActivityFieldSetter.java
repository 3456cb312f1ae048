/*
 * Stores the given SubCategoryPresenter into the presenter field of a TSubCategoryActivity, with
 * no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.SubCategoryPresenter;

public final class TSubCategoryActivityFieldSetter {
   public static void assignField(TSubCategoryActivity activity, SubCategoryPresenter presenter) {
      activity.presenter = presenter;
   }
}
