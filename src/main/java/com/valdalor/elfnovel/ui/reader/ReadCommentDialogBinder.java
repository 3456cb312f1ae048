package com.valdalor.elfnovel.ui.reader;

import app.presenter.BookDetailPresenter;
import app.presenter.ReportPresenter;

public final class ReadCommentDialogBinder {

    // 绑定listener
    public static void setCommentListener(TReadCommentDialog dialog, BookDetailPresenter listener) {
        dialog.commentPresenter = listener;
    }

    // 绑定listener
    public static void setCommentActionListener(TReadCommentDialog dialog, ReportPresenter listener) {
        dialog.likePresenter = listener;
    }

}
