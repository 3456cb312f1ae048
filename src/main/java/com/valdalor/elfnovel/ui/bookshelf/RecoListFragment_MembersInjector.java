/*
 * Dagger member injector that writes the presenter straight into RecoListFragment's
 * package-visible field.
 */
package com.valdalor.elfnovel.ui.bookshelf;

import com.valdalor.elfnovel.network.presenter.TRecommendPresenter;

public final class RecoListFragment_MembersInjector {
  public static void injectMPresenter(RecoListFragment instance, TRecommendPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
