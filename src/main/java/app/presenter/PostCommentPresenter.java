package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.CommentView;
import app.util.EventTracker;

import rx.schedulers.Schedulers;

public class PostCommentPresenter extends BasePresenter<CommentView> {

    private ApiService api;

    @Inject
    public PostCommentPresenter(ApiService api) {
        this.api = api;
    }

    public void postComment(String comment, int starGrade, String userInfo) {
        addSubscription(api.postComment(Constants.POST_COMMENT, comment, starGrade, userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<TResponse>() {
                    @Override
                    public void onNext(TResponse result) {
                        super.onNext(result);
                        if (result == null || view == null) {
                            if (view != null) view.onRequestError(Constants.POST_COMMENT, 0);
                            EventTracker.trackEventParam(TEventEnums.PostCommentError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            return;
                        }
                        if (result.getCode() == StorageConstants.resultNone) {
                            view.onCommentPosted();
                            EventTracker.trackEvent(TEventEnums.PostCommentSucc);
                        } else {
                            view.onCommentFailed(result.getCode(), result.getMsg());
                            EventTracker.trackEventParam(TEventEnums.PostCommentError, StringDecoder.decode("", ""), result.getCode() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onRequestError(Constants.POST_COMMENT, 0);
                        EventTracker.trackEventParam(TEventEnums.PostCommentError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }));
    }
}
