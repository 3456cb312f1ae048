/*
 * Assigns the given TTagsListPresenter into TTagsListActivity's mPresenter, which therefore cannot
 * be private.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TTagsListPresenter;

public final class TTagsListActivity_MembersInjector {
    public static void injectMPresenter(TTagsListActivity instance, TTagsListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
