/*
 * BookItemActivity implements it: isRefresh restarts paging, hasMore false stops it, and the
 * failure flag picks a whole-page error over a paused footer.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that HomeTabPresenter delivers to its screen.
 */
public interface HomeTabView extends BaseView {
    void showModules(List<THomeModuleBean2> modules, boolean isRefresh, boolean hasMore);
    void onHomeTabFailed(boolean isRefresh);
}
