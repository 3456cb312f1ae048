package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TSubCategoryBean;
import com.valdalor.elfnovel.bean.bookFetured.TFeaturedBaseBean;
import com.valdalor.elfnovel.bean.bookTopic.TTopicList;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import com.valdalor.elfnovel.network.contract.BookListView;

public class FeaturedPresenter extends BasePresenter<BookListView> {

    private ApiService api;

    @Inject
    public FeaturedPresenter(ApiService api) {
        this.api = api;
    }


    public void loadFeatured(final int categoryId, final int page) {
        addSubscription(
                api.getFeatured(Constants.FEATURED_PATH, categoryId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TFeaturedBaseBean>>() {
                    @Override
                    public void onNext(TResponse<TFeaturedBaseBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showBooks(response, categoryId, page == 1);
                                EventTracker.track(TEventEnums.HomeXianMianSucc);
                            }
                            else
                            {
                                view.showError(Constants.FEATURED_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeXianMianError, StringDecoder.decode("", ""), response.getCode() + "");
                            }
                        } else {
                            if (view != null) {
                                view.showError(Constants.FEATURED_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.HomeXianMianError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) {
                            view.showError(Constants.FEATURED_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.HomeXianMianError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }

    /**
     * 精选
     */
    public void loadJingXuan(final int categoryId, final int page) {
        addSubscription(
                api.getJingXuan(Constants.JINGXUAN_PATH, categoryId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TFeaturedBaseBean>>() {
                    @Override
                    public void onNext(TResponse<TFeaturedBaseBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showBooks(response, categoryId, page == 1);
                                EventTracker.track(TEventEnums.HomeJingXuanSucc);
                            }
                            else
                            {
                                view.showError(Constants.JINGXUAN_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeJingXuanError, StringDecoder.decode("", ""), response.getCode() + "");
                            }

                        } else {
                            if (view != null) {
                                view.showError(Constants.JINGXUAN_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.HomeJingXuanError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) {
                            view.showError(Constants.JINGXUAN_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.HomeJingXuanError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }

    public void loadTopic(final String topicId) {
        addSubscription(
                api.getTopic(String.format(StringDecoder.decode("", ""), Constants.TOPIC_PATH, topicId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TTopicList>>() {
                    @Override
                    public void onNext(TResponse<TTopicList> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showTopic(response);
                                EventTracker.track(TEventEnums.zhuanTiSucc);
                            }
                            else
                            {
                                view.showError(Constants.TOPIC_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.zhuanTiError, StringDecoder.decode("", ""), response.getCode() + "");
                            }
                        } else {
                            if (view != null) {
                                view.showError(Constants.TOPIC_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.zhuanTiError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) {
                            view.showError(Constants.TOPIC_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.zhuanTiError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }

    /**
     * 完本
     */
    public void loadWanBen(final int categoryId, final int page) {
        addSubscription(
                api.getWanBen(Constants.WANBEN_PATH, categoryId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<List<TSubCategoryBean>>>() {
                    @Override
                    public void onNext(TResponse<List<TSubCategoryBean>> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                view.showSubCategories(response, categoryId, page == 1);
                                EventTracker.track(TEventEnums.HomeWanBenSucc);
                            }
                            else
                            {
                                view.showError(Constants.WANBEN_PATH, response.getCode());
                                EventTracker.trackError(TEventEnums.HomeWanBenError, StringDecoder.decode("", ""), response.getCode() + "");
                            }

                        } else {
                            if (view != null) {
                                view.showError(Constants.WANBEN_PATH, 0);
                            }
                            EventTracker.trackError(TEventEnums.HomeWanBenError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null) {
                            view.showError(Constants.WANBEN_PATH, 0);
                        }
                        EventTracker.trackError(TEventEnums.HomeWanBenError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                })
        );
    }
}
