package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.PrefStore;
import app.util.RxCache;
import com.valdalor.elfnovel.network.contract.SearchView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.search.THotWord;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 搜索书籍 Presenter
 */
public class SearchPresenter extends BasePresenter<SearchView>{

    private ApiService apiService;

    @Inject
    public SearchPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    private List<String> decodeStrings(List<String> datas) {
        if (datas == null){
            return null;
        }
        List<String> hots = new ArrayList<>();
        for (String hot : datas) {
            hots.add(NumberFormatter.format(hot));
        }
        return hots;
    }

    /* 获取热搜建议 */
    public void loadHotWords() {
        // cached hot words first, then the network result, which is saved to the cache as well
        String hotKey = NumberFormatter.getKey(StringDecoder.decode("", ""));
        int storedValue = PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
        Observable<TResponse<List<String>>> netQuery = apiService.attachCacheKey(
                StringDecoder.decode("", ""), storedValue).compose(RxCache.saveListToCache(hotKey));
        addSubscription(Observable.concat(RxCache.observeCached(hotKey, THotWord.class), netQuery)
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<String>>>(){
                    @Override
                    public void onNext(TResponse<List<String>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                List<String> decoded = decodeStrings(response.getData());
                                if (decoded == null || decoded.isEmpty()) {
                                    return;
                                }
                                view.showHotWords(decoded);
                            } else {
                                EventTracker.trackError(TEventEnums.HotError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            EventTracker.trackError(TEventEnums.HotError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                    }
                }));
    }

    /* 搜索书籍 */
    public void searchBooks(String query, final int page) {
        Observable<TResponse<List<TSearchBean>>> search = apiService.searchBooks(Constants.SEARCH, NumberFormatter.formatQuery(query), page);
        addSubscription(search
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TSearchBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TSearchBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                EventTracker.trackEvent(TEventEnums.OpenSearchSucc);
                                List<TSearchBean> data = response.getData();
                                if (data == null || data.isEmpty()) {
                                    view.showSearchResults(null, page == 1);
                                    return;
                                }
                                view.showSearchResults(data, page == 1);
                            } else {
                                view.showError(Constants.SEARCH, response.getCode());
                                EventTracker.trackError(TEventEnums.OpenSearchError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(Constants.SEARCH, 0);
                            EventTracker.trackError(TEventEnums.OpenSearchError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(e.toString());
                        if (view != null)
                            view.showError(Constants.SEARCH, 0);
                        EventTracker.trackError(TEventEnums.SearchError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }
}
