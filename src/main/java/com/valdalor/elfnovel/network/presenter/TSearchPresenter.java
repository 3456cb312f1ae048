/*
 * Loads the hot search word list and runs keyword searches for the search view. Hot words are read
 * from a cache key first and then from the network, and the network result is written back to that
 * same key before it reaches the subscriber. Each word is mapped through StringUtils.S2T before it
 * is shown. Searches go straight to the API on the IO scheduler, with results delivered on the
 * main thread. Every subscription is registered through add(), callbackView is null-checked before
 * use, and failures are logged as events.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.search.THotWord;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.network.contract.ISearchContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.RxCache;
import app.util.PrefStore;
import com.valdalor.elfnovel.utils.StringUtils;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TSearchPresenter extends BasePresenter<ISearchContract$View> {

    /**
     * Request interface supplied by the constructor and used by both requests.
     */
    private BookRequestAPI bookApi;

    @Inject
    public TSearchPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    public void getHotWordList(){
        // The same key is used to read the cached list and to save the fresh one, so the two
        // sources stay paired.
        String cacheKey = StringUtils.creatAcacheKey("hot_search_words");
        // Gender is read from PrefStore, with 0 passed as the default argument.
        Observable fromNet = bookApi.getHotWord(PrefStore.getInstance().getIntOr("DEFAULT_GENDER",0))
                .compose(RxCache.saveListToCache(cacheKey));
        // Raw Observable types leave the element type unchecked; the subscriber below treats each
        // item as TResponse<List<String>>.
        Observable fromCache = RxCache.observeCached(cacheKey,THotWord.class);
        // cached words first, then the network result
        add(Observable.concat(fromCache,fromNet).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<String>>>(){
                    @Override
                    public void onNext(TResponse<List<String>> response) {
                        // Can run once for each source that emits, so the view may get the cached
                        // list and then have it replaced by the network list.
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // formatString returns null only for null data; a null or empty
                                // list shows nothing and is not reported as a failure.
                                List<String> hotWordList = formatString(response.getData());
                                if(hotWordList != null && !hotWordList.isEmpty()){
                                    callbackView.onShowHotWordList(hotWordList);
                                }
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.HotError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.HotError,"code","-100");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs: a failed fetch leaves any cached list already on screen,
                        // sends the view neither onDataFail nor onDataSuccess, and records no
                        // event.
                        super.onError(e);
                        LogUtils.d("onError: "+e);
                    }
                }));
    }

    /**
     * Returns a new list of the same size and order with each entry passed through
     * StringUtils.S2T, or null for null input; for example [a, b] becomes [S2T(a), S2T(b)].
     */
    private List<String> formatString(List<String> list) {
        if (list == null) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (String hot : list) {
            result.add(StringUtils.S2T(hot));
        }
        return result;
    }

    /**
     * keyword and gender go to searchBooksNew unchanged, and nothing here caches the result.
     */
    public void getSearchResultList(String keyword,int gender) {
        add(bookApi.searchBooksNew(keyword, gender).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResponseSubscriber<TResponse<List<TSearchBean>>>() {
                    // Declared before onNext but still called after it, and only when no error
                    // occurred.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (callbackView != null){
                            callbackView.onDataSuccess();
                        }
                    }

                    @Override
                    public void onNext(TResponse<List<TSearchBean>> response) {
                        super.onNext(response);
                        if(response != null&&callbackView != null){
                            if(response.getCode() == Constants.CODE_SUCC){
                                // The success event is logged before the data check, so an empty
                                // result still counts as a successful search.
                                TEventUtils.logEvent(TEventEnums.OpenSearchSucc);
                                List<TSearchBean> data = response.getData();
                                // Null and empty results are both sent as null, so the view has a
                                // single case for no matches.
                                if (data == null || data.isEmpty()) {
                                    callbackView.onShowSearchResultList(null);
                                } else {
                                    callbackView.onShowSearchResultList(data);
                                }
                            }else {
                                callbackView.onDataFail(response.getCode());
                                TEventUtils.logEvent(TEventEnums.OpenSearchError,"code",response.getCode()+"");
                            }
                        }else {
                            if (callbackView != null){
                                callbackView.onDataFail(0);
                            }
                            TEventUtils.logEvent(TEventEnums.OpenSearchError,"code","-100");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d(e.toString());
                        if (callbackView != null){
                            callbackView.onDataFail(0);
                        }
                        // Thrown errors are logged under SearchError, while bad codes and missing
                        // responses use OpenSearchError.
                        TEventUtils.logEvent(TEventEnums.SearchError,"code","-1");
                    }

                }));
    }


}
