package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.bean.bookOrder.TChapterOrder;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterConfig;
import com.valdalor.elfnovel.bean.chapterDetail.TChapterDetail;
import com.valdalor.elfnovel.ui.reader.ReaderConfig;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.List;

import javax.inject.Inject;

import app.purchase.UserAccountManager;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.BookView;
import rx.schedulers.Schedulers;

public class BookPresenter extends BasePresenter<BookView> {

    private ApiService apiService;

    @Inject
    public BookPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void addToBookshelf(String bookId) {
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            return;
        }
        addSubscription(this.apiService.addBookShelf(Constants.ADD_BOOK_SHELF, bookId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse>() {
            @Override
            public void onNext(TResponse tResponse) {
                super.onNext(tResponse);
                if (tResponse != null && BookPresenter.this.view != null) {
                    if (tResponse.getCode() != StorageConstants.CODE_SUCCESS) {
                        BookPresenter.this.view.showError(Constants.ADD_BOOK_SHELF, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), tResponse.getCode() + "");
                    }
                } else {
                    if (BookPresenter.this.view != null) {
                        ((BookView) BookPresenter.this.view).showError(Constants.ADD_BOOK_SHELF, 0);
                    }
                    EventTracker.logEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.logMessage(StringDecoder.decode("", "") + throwable);
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.ADD_BOOK_SHELF, 0);
                }
                EventTracker.logEventParam(TEventEnums.AddBookShelfError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }));
    }

    public void fetchBookDetail(String chapterId) {
        addSubscription(this.apiService.getChapterDetail(Constants.CHAPTER_DETAIL, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TChapterDetail>>() {
            @Override
            public void onNext(TResponse<TChapterDetail> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null && BookPresenter.this.view != null) {
                    if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                        ((BookView) BookPresenter.this.view).onChapterDetailLoaded(tResponse);
                    } else {
                        BookPresenter.this.view.showError(Constants.CHAPTER_DETAIL, tResponse.getCode());
                        EventTracker.logEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), tResponse.getCode() + "");
                    }
                } else {
                    if (BookPresenter.this.view != null) {
                        ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_DETAIL, 0);
                    }
                    EventTracker.logEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.logMessage(StringDecoder.decode("", "") + throwable);
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_DETAIL, 0);
                }
                EventTracker.logEventParam(TEventEnums.BookDetailError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }));
    }

    public void fetchCatalog(final String bookId) {
        addSubscription(this.apiService.getCatalog(Constants.CATALOG, bookId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TCatalogBean>>() {
            @Override
            public void onNext(TResponse<TCatalogBean> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null && BookPresenter.this.view != null) {
                    if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                        ((BookView) BookPresenter.this.view).onCatalogLoaded(tResponse);
                    } else {
                        if (BookPresenter.this.view != null) {
                            ((BookView) BookPresenter.this.view).showError(Constants.CATALOG, tResponse.getCode());
                        }
                        EventTracker.logEventParam(TEventEnums.getBookTableError, StringDecoder.decode("", ""), tResponse.getCode() + "");
                    }
                } else {
                    if (BookPresenter.this.view != null) {
                        ((BookView) BookPresenter.this.view).showError(Constants.CATALOG, 0);
                    }
                    EventTracker.logEventParam(TEventEnums.getBookTableError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.logNote(StringDecoder.decode("", "") + throwable);
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CATALOG, 0);
                }
                EventTracker.logEventParam(TEventEnums.getBookTableError, StringDecoder.decode("", ""), bookId);
            }
        }));
    }

    public void fetchChapterConfig(final String chapterId, final int index) {
        addSubscription(this.apiService.getChapterConfig(Constants.CHAPTER_CONFIG, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TChapterConfig>>() {
            @Override
            public void onNext(TResponse<TChapterConfig> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BookPresenter.this.view;
                    if (baseView != null) {
                        ((BookView) baseView).onChapterConfigLoaded(tResponse, index);
                        return;
                    }
                }
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_CONFIG, 0);
                }
                EventTracker.logEventParam(TEventEnums.ChapterConfigFail, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.logNote(StringDecoder.decode("", "") + throwable);
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_CONFIG, 0);
                }
                EventTracker.logEventParam(TEventEnums.ChapterConfigFail, StringDecoder.decode("", ""), chapterId);
            }
        }));
    }

    public void loadChapterContents(List<TChaptersBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TChaptersBean chapter = list.get(i);
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + chapter.getStringId() + StringDecoder.decode("", "") + chapter.getOrder());
            fetchBookDetail(chapter.getStringId());
        }
    }

    public void orderChapter(final String chapterId, final int index) {
        addSubscription(this.apiService.orderChapter(Constants.CHAPTER_ORDER, chapterId).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<TResponse<TChapterOrder>>() {
            @Override
            public void onNext(TResponse<TChapterOrder> tResponse) {
                super.onNext(tResponse);
                if (tResponse != null) {
                    BaseView baseView = BookPresenter.this.view;
                    if (baseView != null) {
                        ((BookView) baseView).onChapterOrderResult(tResponse, index);
                        if (tResponse.getCode() == StorageConstants.CODE_SUCCESS) {
                            EventTracker.logEvent(TEventEnums.ChapterOrderSucc);
                            // The user-level order event is reported only once
                            if (ReaderConfig.getInstance().isChapterOrderTracked()) {
                                return;
                            }
                            EventTracker.logEvent(TEventEnums.ChapterOrderUser);
                            ReaderConfig.getInstance().setChapterOrderTracked(true);
                            return;
                        }
                        return;
                    }
                }
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_ORDER, 0);
                }
                EventTracker.logEventParam(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.logNote(StringDecoder.decode("", "") + throwable);
                if (BookPresenter.this.view != null) {
                    ((BookView) BookPresenter.this.view).showError(Constants.CHAPTER_ORDER, 0);
                }
                EventTracker.logEventParam(TEventEnums.ChapterOrderFail, StringDecoder.decode("", ""), chapterId);
            }
        }));
    }
}
