/*
 * Assigns the given TopCateListPresenter into TopCategoryListActivity's mPresenter field, which
 * therefore cannot be private.
 */
package com.valdalor.elfnovel.ui.activity;

import com.valdalor.elfnovel.network.presenter.TopCateListPresenter;

public final class TopCategoryListActivity_MembersInjector {
    public static void injectMPresenter(TopCategoryListActivity instance, TopCateListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
