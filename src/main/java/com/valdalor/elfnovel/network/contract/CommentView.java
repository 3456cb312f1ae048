package com.valdalor.elfnovel.network.contract;

import app.presenter.BaseView;

/**
 * Callbacks that PostCommentPresenter delivers to its screen.
 */
public interface CommentView extends BaseView {
    void onCommentPosted();
    /**
     * Carries a message string, unlike onRequestError, which has only a tag and a code.
     */
    void onCommentFailed(int code, String msg);
    void onRequestError(String tag, int code);
}
