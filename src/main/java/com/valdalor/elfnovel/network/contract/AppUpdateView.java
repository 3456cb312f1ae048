package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.TAppUpdateInfoBean;

import app.presenter.BaseView;

/**
 * Callbacks that AppUpdatePresenter delivers to its screen.
 */
public interface AppUpdateView extends BaseView {
    /**
     * This is the only callback, so this view has no separate error path.
     */
    void onUpdateInfoLoaded(TAppUpdateInfoBean data);
}
