/*
 * Copies the presenter that Dagger provides into EditBookFragment's package-visible mPresenter
 * field.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import com.valdalor.elfnovel.network.presenter.TRecommendPresenter;

public final class EditBookFragment_MembersInjector {

    public static void injectMPresenter(EditBookFragment instance, TRecommendPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

}
