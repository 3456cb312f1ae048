package com.valdalor.elfnovel.ui.home;

import app.presenter.HomeTabPresenter;

/**
 * Static injector for {@link StoreItemFragment}'s presenter.
 */
public final class StoreItemFragmentInjector {

    public static void injectStoreItemPresenter(StoreItemFragment fragment, HomeTabPresenter presenter) {
        fragment.presenter = presenter;
    }
}
