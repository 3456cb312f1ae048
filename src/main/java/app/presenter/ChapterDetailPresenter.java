package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import com.valdalor.elfnovel.network.contract.ChapterDetailView;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.utils.TEventEnums;
import common.StorageConstants;
import app.util.StringDecoder;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 章节内容 Presenter
 */
public class ChapterDetailPresenter extends BasePresenter<ChapterDetailView> {

    private ApiService apiService;

    @Inject
    public ChapterDetailPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadBookDetail(String bookId) {
        String detailKey = Constants.CHAPTER_DETAIL;
        Observable<TResponse<TChapterDetail>> bookDetail = apiService.getChapterDetail(detailKey, bookId);
        addSubscription(bookDetail
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<TChapterDetail>>(){
                    @Override
                    public void onNext(TResponse<TChapterDetail> response) {
                        super.onNext(response);
                        if (response != null && view != null){
                            if (response.getCode() == StorageConstants.resultNone) {
                                ((ChapterDetailView) view).showChapterDetail(response);
                            } else {
                                view.showError(detailKey, response.getCode());
                                EventTracker.trackError(TEventEnums.BookDetailError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(detailKey, 0);
                            EventTracker.trackError(TEventEnums.BookDetailError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(detailKey, 0);
                        EventTracker.trackError(TEventEnums.BookDetailError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }

    public void submitFeedback(String bookId, int type, String content) {
        String detailKey = Constants.FEEDBACK_CHAPTER;
        Observable<TResponse> submitFb = apiService.submitFeedback(detailKey, bookId, type, content);
        addSubscription(submitFb
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone) {
                                view.onSubmitSuccess();
                            } else {
                                view.showError(detailKey, response.getCode());
                                EventTracker.trackError(TEventEnums.fbContentError,
                                        StringDecoder.decode("", ""), String.valueOf(response.getCode()));
                            }
                        } else {
                            if (view != null)
                                view.showError(detailKey, 0);
                            EventTracker.trackError(TEventEnums.fbContentError,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e);
                        if (view != null)
                            view.showError(detailKey, 0);
                        EventTracker.trackError(TEventEnums.fbContentError,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }));
    }
}
