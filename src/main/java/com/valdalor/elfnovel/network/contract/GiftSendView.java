/*
 * The screen gets the gift list already unwrapped, a boolean for the outcome of a send, and errors
 * as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.TGiftsItemBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that GiftsPresenter delivers to its screen.
 */
public interface GiftSendView extends BaseView {
    void showGifts(List<TGiftsItemBean> gifts);
    void onGiftSent(boolean success);
    void showError(String tag, int code);
}
