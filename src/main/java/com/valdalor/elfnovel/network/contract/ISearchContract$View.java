/*
 * Callbacks delivering hot search words as plain strings and search results as a list of
 * TSearchBean.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.search.TSearchBean;

import java.util.List;

public interface ISearchContract$View extends CommonContract$BaseView {
    void onShowHotWordList(List<String> tHotWordList);

    void onShowSearchResultList(List<TSearchBean> tSearchBeanList);
}
