/*
 * Stores the given StorePresenter into the storePresenter field of a TEditStoreActivity, with no
 * null check.
 */
package com.valdalor.elfnovel.ui.activity;

import app.presenter.StorePresenter;

public final class TEditStoreActivityFieldSetter {
   public static void assignField(TEditStoreActivity activity, StorePresenter presenter) {
      activity.storePresenter = presenter;
   }
}
