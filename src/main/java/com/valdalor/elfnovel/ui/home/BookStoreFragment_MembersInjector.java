package com.valdalor.elfnovel.ui.home;

import com.valdalor.elfnovel.network.presenter.THomePresenter;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragment;

/**
 * It only assigns the field and checks nothing; a null presenter is stored as given.
 */
public final class BookStoreFragment_MembersInjector {

  /**
   * Sets the older graph's presenter field directly; the fragment lives in another package, so
   * the field is public.
   */
  public static void injectMPresenter(BookStoreFragment instance, THomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
