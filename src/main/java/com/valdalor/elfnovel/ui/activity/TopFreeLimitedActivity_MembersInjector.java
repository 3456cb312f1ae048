/*
 * Assigns the given TopCompletePresenter into TopFreeLimitedActivity's mPresenter field, which
 * therefore cannot be private.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TopCompletePresenter;

public final class TopFreeLimitedActivity_MembersInjector {
    public static void injectMPresenter(TopFreeLimitedActivity instance, TopCompletePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
