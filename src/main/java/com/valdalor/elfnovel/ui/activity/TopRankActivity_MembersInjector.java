/*
 * Assigns the given TopRankPresenter into TopRankActivity's mPresenter, which therefore cannot be
 * private.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TopRankPresenter;

public final class TopRankActivity_MembersInjector {
    public static void injectMPresenter(TopRankActivity instance, TopRankPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
