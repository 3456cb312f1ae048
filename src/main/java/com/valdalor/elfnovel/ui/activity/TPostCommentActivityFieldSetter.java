/*
 * Stores the given PostCommentPresenter into the presenter field of a TPostCommentActivity, with
 * no null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.PostCommentPresenter;

public final class TPostCommentActivityFieldSetter {
   public static void assignField(TPostCommentActivity activity, PostCommentPresenter presenter) {
      activity.presenter = presenter;
   }
}
