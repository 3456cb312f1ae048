/*
 * Author page callbacks. showAuthorDetail delivers the TAuthorBean, follow and unfollow each have
 * a no-argument success callback, and failures arrive through showError.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;

import app.presenter.BaseView;

/**
 * Callbacks that AuthorDetailPresenter delivers to its screen.
 */
public interface AuthorDetailView extends BaseView {
    void showAuthorDetail(TAuthorBean data);
    void onFollowAuthorSuccess();
    void onUnfollowAuthorSuccess();
    void showError(String tag, int code);
}
