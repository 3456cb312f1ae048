/*
 * Assigns a CategoryRankPresenter directly into the fragment's package-visible presenter field for
 * injection.
 */
package com.valdalor.elfnovel.ui.ranking;

import app.presenter.CategoryRankPresenter;

public final class TRankingFragmentInjector {
    public static void injectPresenter(TRankingFragment fragment, CategoryRankPresenter presenter) {
        fragment.presenter = presenter;
    }
}
