package com.valdalor.elfnovel.ui.bookshelf;

import app.presenter.ReadHistoryPresenter;
import app.presenter.StorePresenter;

/**
 * Assigns presenters to the fields of BookStoreFragment.
 */
public final class BookStoreFragmentAccessor {
  public static void injectReadHistoryPresenter(BookStoreFragment fragment, ReadHistoryPresenter presenter) {
    fragment.readHistoryPresenter = presenter;
  }

  public static void injectStorePresenter(BookStoreFragment fragment, StorePresenter presenter) {
    fragment.storePresenter = presenter;
  }
}
