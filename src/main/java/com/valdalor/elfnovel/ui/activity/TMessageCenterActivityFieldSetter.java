/*
 * Stores the given MessageCenterPresenter into the presenter field of a TMessageCenterActivity,
 * with no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.MessageCenterPresenter;

public final class TMessageCenterActivityFieldSetter {
   public static void assignField(TMessageCenterActivity activity, MessageCenterPresenter presenter) {
      activity.presenter = presenter;
   }
}
