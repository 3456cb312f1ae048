/*
 * The screen gets one batch of message items with an isRefresh flag it applies to its own list,
 * and errors as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.messageCenter.TMessageListItemBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that MessageCenterPresenter delivers to its screen.
 */
public interface MessageCenterView extends BaseView {
    void showMessages(List<TMessageListItemBean> messages, boolean isRefresh);
    void showError(String tag, int code);
}
