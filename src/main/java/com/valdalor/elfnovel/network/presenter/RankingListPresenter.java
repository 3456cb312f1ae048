/*
 * Loads ranking data for a ranking screen: the list of ranking categories, a category list
 * filtered by gender, and one page of a single ranking's items. Each public method subscribes to a
 * BookRequestAPI call, runs the request on an IO thread, delivers results on the Android main
 * thread, and hands the subscription to the inherited add. All three observers follow one pattern.
 * A null response or a thrown error reports 0 through onDataFail. A response whose code equals
 * Constants.CODE_SUCC goes to a view method specific to that request. Any other code is passed to
 * onDataFail unchanged.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TCategoryBean;
import com.valdalor.elfnovel.bean.chartRank.TRankItemBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.contract.RankingContract$View;
import com.valdalor.elfnovel.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view is reached through the inherited callbackView. Every callback checks it for null,
 * because it can be null when a result arrives.
 */
public class RankingListPresenter extends BasePresenter<RankingContract$View> {
    private BookRequestAPI bookApi;

    @Inject
    public RankingListPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Takes no arguments. The view gets the whole response through onShowRankList, so it reads the
     * category list from that response itself.
     */
    public void getRankingList() {
        add(this.bookApi.getCategoryListNew2().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse<List<TCategoryBean>>>() {
            // Runs only when the stream ends without an error, after onNext. So onDataSuccess
            // follows whatever onNext reported, either the list or a failure code.
            public void onCompleted() {
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataSuccess();
                }
            }

            // Errors thrown in the stream land here and report 0, which keeps them apart from
            // server codes that arrive through onNext.
            public void onError(Throwable e) {
                LogUtils.d("onError: " + e);
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                }
            }

            public void onNext(TResponse<List<TCategoryBean>> tBookListBeanTResponse) {
                // The condition merges two cases. A null response with a view attached reports 0,
                // while a missing view drops the result whatever it held.
                if (tBookListBeanTResponse == null || RankingListPresenter.this.callbackView == null) {
                    if (RankingListPresenter.this.callbackView != null) {
                        ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                    }
                } else if (tBookListBeanTResponse.getCode() == Constants.CODE_SUCC) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onShowRankList(tBookListBeanTResponse);
                } else {
                    RankingListPresenter.this.callbackView.onDataFail(tBookListBeanTResponse.getCode());
                }
            }
        }));
    }

    /**
     * gender is captured as final so the observer can pass it back through showCategoryListNew.
     * This lets the view tell which gender's list arrived.
     */
    public void getCategoryListNew(final int gender) {
        add(this.bookApi.getCategoryListNew(gender).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse<List<TCategoryBean>>>() {
            public void onCompleted() {
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataSuccess();
                }
            }

            public void onError(Throwable e) {
                LogUtils.d("login" + e.toString());
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                }
            }

            public void onNext(TResponse<List<TCategoryBean>> tBookListBeanTResponse) {
                if (tBookListBeanTResponse == null || RankingListPresenter.this.callbackView == null) {
                    if (RankingListPresenter.this.callbackView != null) {
                        ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                    }
                } else if (tBookListBeanTResponse.getCode() == Constants.CODE_SUCC) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).showCategoryListNew(tBookListBeanTResponse, gender);
                } else {
                    RankingListPresenter.this.callbackView.onDataFail(tBookListBeanTResponse.getCode());
                }
            }
        }));
    }

    /**
     * type is a boxed Integer and is passed to getSubCategoryList2 as it is, so a null value
     * reaches the API call.
     */
    public void getRankingItem(long rankingId, final int page, Integer type) {
        add(this.bookApi.getSubCategoryList2(rankingId, page, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TResponse<TRankItemBean>>() {
            public void onCompleted() {
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataSuccess();
                }
            }

            public void onError(Throwable e) {
                LogUtils.d("onError: " + e);
                if (RankingListPresenter.this.callbackView != null) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                }
            }

            // The flag page == 1 tells the view whether this is the first page: page 1 gives true
            // and page 3 gives false.
            public void onNext(TResponse<TRankItemBean> tBookListBeanTResponse) {
                if (tBookListBeanTResponse == null || RankingListPresenter.this.callbackView == null) {
                    if (RankingListPresenter.this.callbackView != null) {
                        ((RankingContract$View) RankingListPresenter.this.callbackView).onDataFail(0);
                    }
                } else if (tBookListBeanTResponse.getCode() == Constants.CODE_SUCC) {
                    ((RankingContract$View) RankingListPresenter.this.callbackView).onShowRankItemList(tBookListBeanTResponse, page == 1);
                } else {
                    RankingListPresenter.this.callbackView.onDataFail(tBookListBeanTResponse.getCode());
                }
            }
        }));
    }
}
