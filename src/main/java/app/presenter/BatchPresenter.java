package app.presenter;

import android.content.Context;
import android.util.Log;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookOrder.TBatchConfigText;
import com.valdalor.elfnovel.bean.bookOrder.TBatchItemConfigBean;
import com.valdalor.elfnovel.bean.bookOrder.TBatchOrderBean;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.EventTracker;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.BatchOrderView;
import rx.schedulers.Schedulers;

public class BatchPresenter extends BasePresenter<BatchOrderView> {

    private static final String TAG = StringDecoder.decode("", "");
    private ApiService apiService;
    private Context context;

    @Inject
    public BatchPresenter(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public void loadBatchConfig(long id) {
        addSubscription(this.apiService.getBatchConfig(Constants.BATCH_CONFIG, id).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TBatchConfigText>>() {
            @Override
            public void onNext(TResponse<TBatchConfigText> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BatchPresenter.this.view;
                    if (baseView != null) {
                        if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                            ((BatchOrderView) BatchPresenter.this.view).onBatchConfigLoaded(tResponse);
                            return;
                        }
                        BatchPresenter.this.view.showError(Constants.BATCH_CONFIG, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.getBatchConfigError, StringDecoder.decode("", ""), "" + tResponse.getCode());
                        return;
                    }
                }
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_CONFIG, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.getBatchConfigError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable);
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_CONFIG, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.getBatchConfigError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }));
    }

    public void getBatchItemConfig(final String bookId, String chapterId) {
        addSubscription(this.apiService.getBatchItemConfig(Constants.BATCH_ITEM_CONFIG, bookId, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TBatchItemConfigBean>>() {
            @Override
            public void onNext(TResponse<TBatchItemConfigBean> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BatchPresenter.this.view;
                    if (baseView != null) {
                        if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                            ((BatchOrderView) BatchPresenter.this.view).onBatchItemConfigLoaded(tResponse);
                            return;
                        }
                        BatchPresenter.this.view.showError(Constants.BATCH_ITEM_CONFIG, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.getBatchItemConfigError, StringDecoder.decode("", ""), "" + tResponse.getCode());
                        return;
                    }
                }
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_ITEM_CONFIG, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.getBatchItemConfigError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable);
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_ITEM_CONFIG, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.getBatchItemConfigError, StringDecoder.decode("", ""), bookId);
            }
        }));
    }

    public void getChapterDetail(final String chapterId) {
        addSubscription(this.apiService.getChapterDetail(Constants.CHAPTER_DETAIL, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TChapterDetail>>() {
            @Override
            public void onNext(TResponse<TChapterDetail> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BatchPresenter.this.view;
                    if (baseView != null) {
                        if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                            ((BatchOrderView) BatchPresenter.this.view).onBatchChapterDetailLoaded(tResponse);
                            return;
                        }
                        BatchPresenter.this.view.showError(Constants.CHAPTER_DETAIL, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.batchChapterDetailError, StringDecoder.decode("", ""), "" + tResponse.getCode());
                        return;
                    }
                }
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.CHAPTER_DETAIL, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.batchChapterDetailError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable);
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.CHAPTER_DETAIL, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.batchChapterDetailError, StringDecoder.decode("", ""), chapterId);
            }
        }));
    }

    public void orderBatch(final String bookId, String chapterId) {
        addSubscription(this.apiService.postBatchOrder(Constants.BATCH_ORDER, bookId, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TBatchOrderBean>>() {
            @Override
            public void onNext(TResponse<TBatchOrderBean> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BatchPresenter.this.view;
                    if (baseView != null) {
                        if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                            ((BatchOrderView) BatchPresenter.this.view).onBatchOrderPlaced(tResponse);
                            EventTracker.logEvent(TEventEnums.BatchOrderSucc);
                            return;
                        }
                        BatchPresenter.this.view.showError(Constants.BATCH_ORDER, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.postBatchOrderError, StringDecoder.decode("", ""), "" + tResponse.getCode());
                        return;
                    }
                }
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_ORDER, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.postBatchOrderError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + throwable);
                if (BatchPresenter.this.view != null) {
                    ((BatchOrderView) BatchPresenter.this.view).showError(Constants.BATCH_ORDER, StorageConstants.CODE_ERROR);
                }
                EventTracker.logEventParam(TEventEnums.postBatchOrderError, StringDecoder.decode("", ""), bookId);
            }
        }));
    }
}
