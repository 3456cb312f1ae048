/*
 * Stores the given AvatarUploadPresenter into the presenter field of a TAccountDetailActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.AvatarUploadPresenter;

public final class TAccountDetailActivityFieldSetter {
   public static void assignField(TAccountDetailActivity activity, AvatarUploadPresenter presenter) {
      activity.presenter = presenter;
   }
}
