/*
 * Two static setters fill presenter fields of a TCommentListActivity: the BookDetailPresenter goes
 * into commentPresenter and the ReportPresenter into replyPresenter. Neither checks for null.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.BookDetailPresenter;
import app.presenter.ReportPresenter;

public final class TCommentListActivityFieldSetter {
   public static void assignBookDetailPresenter(TCommentListActivity activity, BookDetailPresenter presenter) {
      activity.commentPresenter = presenter;
   }

   public static void assignReportPresenter(TCommentListActivity activity, ReportPresenter presenter) {
      activity.replyPresenter = presenter;
   }
}
