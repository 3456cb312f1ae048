/*
 * Shelf screens get the tag of a finished book removal, the shelf layout bean, the shelf-end bean
 * with a reset flag, and errors as tag plus code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookshelf.TShelfEndBean;
import com.valdalor.elfnovel.bean.bookshelf.TShelfLayoutBean;

import app.presenter.BaseView;

/**
 * Callbacks that StorePresenter delivers to its screen.
 */
public interface EditStoreView extends BaseView {
    void onRemoveBooksSuccess(String tag);
    void showShelfLayout(TShelfLayoutBean bean);
    void showShelfEnd(TShelfEndBean bean, boolean reset);
    void showError(String tag, int code);
}
