package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.utils.TEventEnums;

import javax.inject.Inject;

import app.util.EventTracker;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import rx.schedulers.Schedulers;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

	private ApiService api;

	@Inject public FeedbackPresenter(ApiService service) {
		api = service;
	}

	public void sendFeedback(String feedback) {
		addSubscription(api.postFeedback(Constants.FEEDBACK, feedback)
			.subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
			.subscribe(new ResponseObserver<TResponse>() {
				@Override public void onNext(TResponse response) {
					super.onNext(response);
					if (response != null && view != null) {
						if (response.getCode() == StorageConstants.resultNone) {
							view.onFeedbackSent();
							EventTracker.track(TEventEnums.SendFeedbackSuc);
						} else {
							view.showError(Constants.FEEDBACK, response.getCode());
							EventTracker.trackError(TEventEnums.SendFeedbackError, StringDecoder.decode("", ""), "" + response.getCode());
						}
					} else {
						if (view != null) { view.showError(Constants.FEEDBACK, 0); }
						EventTracker.trackError(TEventEnums.SendFeedbackError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					}
				}
				@Override public void onError(Throwable e) {
					super.onError(e);
					if (view != null) { view.showError(Constants.FEEDBACK, 0); }
					EventTracker.trackError(TEventEnums.SendFeedbackError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
				}
			}));
	}
}
