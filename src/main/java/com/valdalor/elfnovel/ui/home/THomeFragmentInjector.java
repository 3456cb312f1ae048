package com.valdalor.elfnovel.ui.home;

import app.presenter.HomeHeaderPresenter;

/**
 * Static injector for {@link THomeFragment}'s presenter.
 */
public final class THomeFragmentInjector {

    public static void injectHomePresenter(THomeFragment fragment, HomeHeaderPresenter presenter) {
        fragment.presenter = presenter;
    }
}
