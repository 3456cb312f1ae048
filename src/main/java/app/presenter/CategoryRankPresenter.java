package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.Logger;
import com.valdalor.elfnovel.network.contract.CategoryRankView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;
import common.StorageConstants;
import app.util.StringDecoder;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 分类排行 Presenter
 */
public class CategoryRankPresenter extends BasePresenter<CategoryRankView> {

    private ApiService apiService;

    @Inject
    public CategoryRankPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /* 获取分类 */
    public void loadUserCategories(int gender) {
        String detailKey = Constants.CATEGORY;
        Observable<TResponse<List<TCategoryBean>>> categoryList = apiService.fetchCategories(detailKey, gender);
        addSubscription(categoryList
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                ((CategoryRankView) view).showCategories(response.getData());
                            } else {
                                view.showError(detailKey, response.getCode());
                            }
                        } else {
                            if (view != null)
                                view.showError(detailKey, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e.toString());
                        if (view != null)
                            view.showError(detailKey, 0);
                    }
                }));
    }

    /* 加载排行 */
    public void loadRankItems(long categoryId, final int pageType, Integer flag) {
        String rankKey = String.format(Locale.getDefault(), StringDecoder.decode("", ""), Constants.RANK, categoryId);
        Observable<TResponse<TRankItemBean>> rankData = apiService.fetchRankItems(rankKey, pageType, flag);
        addSubscription(rankData
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<TRankItemBean>>(){
                    @Override
                    public void onNext(TResponse<TRankItemBean> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                ((CategoryRankView) view).showRankItems(response, pageType == 1);
                            } else {
                                view.showError(Constants.RANK, response.getCode());
                            }
                        } else {
                            if (view != null)
                                view.showError(Constants.RANK, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(Constants.RANK, 0);
                    }
                }));
    }

    // 加载分类
    public void loadCategories() {
        String detailKey = Constants.CATEGORY;
        Observable<TResponse<List<TCategoryBean>>> categoryList = apiService.fetchAllCategories(detailKey);
        addSubscription(categoryList
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<List<TCategoryBean>>>(){
                    @Override
                    public void onNext(TResponse<List<TCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                ((CategoryRankView) view).showCategories(response.getData());
                            } else {
                                view.showError(detailKey, response.getCode());
                            }
                        } else {
                            if (view != null)
                                view.showError(detailKey, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(detailKey, 0);
                    }
                }));
    }
}
