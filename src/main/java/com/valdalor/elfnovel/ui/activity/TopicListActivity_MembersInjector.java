/*
 * Assigns the given TopCompletePresenter into TopicListActivity's mPresenter field, which
 * therefore cannot be private.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TopCompletePresenter;

public final class TopicListActivity_MembersInjector {
    public static void injectMPresenter(TopicListActivity instance, TopCompletePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
