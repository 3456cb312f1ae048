/*
 * Stores the given AuthorDetailPresenter into the presenter field of a TAuthorDetailActivity, with
 * no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.AuthorDetailPresenter;

public final class TAuthorDetailActivityFieldSetter {
   public static void assignField(TAuthorDetailActivity activity, AuthorDetailPresenter presenter) {
      activity.presenter = presenter;
   }
}
