/*
 * Stores the given AuthorListPresenter into the presenter field of a TAuthorListActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.AuthorListPresenter;

public final class TAuthorListActivityFieldSetter {
   public static void assignField(TAuthorListActivity activity, AuthorListPresenter presenter) {
      activity.presenter = presenter;
   }
}
