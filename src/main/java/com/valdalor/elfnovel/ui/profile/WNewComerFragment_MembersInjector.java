/*
 * Writes the given welfare presenter directly into the fragment's package-private mPresenter
 * field.
 */
package com.valdalor.elfnovel.ui.profile;

import com.valdalor.elfnovel.network.presenter.TWelfarePresenter;

public final class WNewComerFragment_MembersInjector {
  public static void injectMPresenter(WNewComerFragment instance, TWelfarePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
