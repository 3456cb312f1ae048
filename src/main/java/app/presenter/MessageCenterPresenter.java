package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.messageCenter.TMessageListBean;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import com.valdalor.elfnovel.network.contract.MessageCenterView;
import common.StorageConstants;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {
    private final ApiService api;

    @Inject
    public MessageCenterPresenter(ApiService api) {
        this.api = api;
    }

    public void loadMessages(int page) {
        addSubscription(
                api.getMessageList(Constants.MESSAGE_LIST, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<TMessageListBean>>() {
                            @Override
                            public void onNext(TResponse<TMessageListBean> response) {
                                super.onNext(response);
                                if(response!=null && view!=null) {
                                    if (response.getCode()== StorageConstants.resultNone) {
                                        ((MessageCenterView)view).showMessages(response.getData().getList(),page==1);
                                    } else {
                                        view.showError(Constants.MESSAGE_LIST,response.getCode());
                                        EventTracker.track(TEventEnums.MessageCenterError,StringDecoder.decode("", ""),String.valueOf(response.getCode()));
                                    }
                                }else {
                                    if(view!=null) {
                                        view.showError(Constants.MESSAGE_LIST,0);
                                    }
                                    EventTracker.track(TEventEnums.MessageCenterError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Logger.logMessage(e.toString());
                                if(view!=null) {
                                    view.showError(Constants.MESSAGE_LIST,0);
                                }
                                handleError(e, TEventEnums.MessageCenterError);
                            }
                        })
        );
    }

    public void deleteMessage(long id) {
        addSubscription(
                api.deleteMessage(Constants.DELETE_MESSAGE, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<Object>>() {
                                    @Override
                                    public void onNext(TResponse<Object> response) {
                                        super.onNext(response);
                                        if (response != null) {
                                            if (response.getCode()!= StorageConstants.resultNone) {
                                                EventTracker.track(TEventEnums.MessageCenterError,StringDecoder.decode("", ""),String.valueOf(response.getCode()));
                                            }
                                        } else {
                                            EventTracker.track(TEventEnums.MessageCenterError,StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Logger.logMessage(e.toString());
                                        handleError(e, TEventEnums.MessageCenterError);
                                    }
                                }
                        )
        );
    }
}
