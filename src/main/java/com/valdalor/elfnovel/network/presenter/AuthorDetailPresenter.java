/*
 * Loads an author's details and follows or unfollows that author through BookRequestAPI. Network
 * work runs on the io scheduler and results reach the attached view on the main thread. Each
 * subscription goes into the base presenter's composite, so detach cancels it. Detail loading
 * reports every failure to the view, and transport errors also to analytics. Follow and unfollow
 * only log transport errors and give the view no callback for those or for a null reply.
 */
package com.valdalor.elfnovel.network.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.contract.AuthorDetailContract$View;
import com.valdalor.elfnovel.utils.LogUtils;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorDetailPresenter extends BasePresenter<AuthorDetailContract$View> {

    private final BookRequestAPI bookApi;

    @Inject
    public AuthorDetailPresenter(BookRequestAPI bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * On CODE_SUCC the view gets the author data and then onDataSuccess. Any other code is passed
     * to onDataFail unchanged, while a null reply or a transport error gives onDataFail(0).
     */
    public void getAuthorDetail(String uid){
        add(bookApi.getWriterUid(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TResponse<TAuthorBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError: "+e);
                        // callbackView is null after detach, so every view call is guarded.
                        if (callbackView != null) {
                            callbackView.onDataFail(0);
                        }
                        // The authorError event is logged even when no view is attached.
                        errorEvent(e, TEventEnums.authorError);
                    }

                    @Override
                    public void onNext(TResponse<TAuthorBean> tAuthorBeanTResponse) {
                        // A reply arriving with no view attached falls to the else branch, which
                        // checks the view again, so the reply is dropped.
                        if (null != tAuthorBeanTResponse && callbackView != null) {
                            if (tAuthorBeanTResponse.getCode() == Constants.CODE_SUCC) {
                                callbackView.onAuthorDetailResult(tAuthorBeanTResponse.getData());
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(tAuthorBeanTResponse.getCode());
                            }
                        } else {
                            if (callbackView != null) {
                                callbackView.onDataFail(0);
                            }
                        }
                    }

                }));
    }

    /**
     * Follows author uid; on success the view gets onFollowResult and then onDataSuccess, and on
     * any other code it gets onDataFail with that code.
     */
    public void postFollow(String uid){
        add(bookApi.postFollow(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are only logged; the view is not told and no analytics
                        // event is sent.
                        LogUtils.d("onError: "+e);
                    }

                    @Override
                    public void onNext(TResponse tNullResponse) {
                        if (null != tNullResponse && callbackView != null) {
                            if (tNullResponse.getCode() == Constants.CODE_SUCC) {
                                callbackView.onFollowResult();
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(tNullResponse.getCode());
                            }
                        }
                    }
                }));
    }

    /**
     * Mirrors postFollow for unfollowing, calling onUnfollowResult on success.
     */
    public void postUnfollow(String uid){
        add(bookApi.postUnfollow(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError: "+e);
                    }

                    @Override
                    public void onNext(TResponse tNullResponse) {
                        if (null != tNullResponse && callbackView != null) {
                            if (tNullResponse.getCode() == Constants.CODE_SUCC) {
                                callbackView.onUnfollowResult();
                                callbackView.onDataSuccess();
                            } else {
                                callbackView.onDataFail(tNullResponse.getCode());
                            }
                        }
                    }
                }));
    }
}
