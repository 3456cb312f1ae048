/*
 * The screen gets one batch of fans-rank rows and must apply the isRefresh flag to its own list;
 * errors arrive as tag plus code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.TItemFansRankBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that GiftsFansPresenter delivers to its screen.
 */
public interface GiftsFansView extends BaseView {
    void onFansRankLoaded(List<TItemFansRankBean> list, boolean isRefresh);
    void onRequestError(String tag, int code);
}
