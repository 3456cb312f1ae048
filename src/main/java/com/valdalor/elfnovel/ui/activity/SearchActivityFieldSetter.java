/*
 * Stores the given SearchPresenter into the searchPresenter field of a TSearchActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.SearchPresenter;

public final class SearchActivityFieldSetter {
   public static void assignField(TSearchActivity activity, SearchPresenter presenter) {
      activity.searchPresenter = presenter;
   }
}
