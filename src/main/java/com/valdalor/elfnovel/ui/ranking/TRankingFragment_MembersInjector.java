/*
 * Sets the presenter field of a TRankingFragment directly, so that field must be visible within
 * this package.
 */
package com.valdalor.elfnovel.ui.ranking;

import com.valdalor.elfnovel.network.presenter.RankingListPresenter;

public final class TRankingFragment_MembersInjector {
    public static void injectMPresenter(TRankingFragment instance, RankingListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
