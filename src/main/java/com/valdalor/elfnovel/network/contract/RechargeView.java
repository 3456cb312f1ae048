package com.valdalor.elfnovel.network.contract;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that RechargePresenter delivers to its screen.
 */
public interface RechargeView extends BaseView {
    /**
     * The element type is left open as List<?>.
     */
    void showRecords(List<?> records, boolean isRefresh);
    void showError(String tag, int code);
}
