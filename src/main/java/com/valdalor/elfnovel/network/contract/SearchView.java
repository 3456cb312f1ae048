/*
 * Hot words and search results arrive through separate calls, the results with a reset flag the
 * screen applies itself; errors arrive as a tag and a code.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.search.TSearchBean;

import java.util.List;

import app.presenter.BaseView;

/**
 * Callbacks that SearchPresenter delivers to its screen.
 */
public interface SearchView extends BaseView {
    void showHotWords(List<String> words);
    void showSearchResults(List<TSearchBean> books, boolean reset);
    void showError(String tag, int code);
}
