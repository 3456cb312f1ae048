package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TGiftsItemBean;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import app.util.DeviceInfo;
import app.util.EventTracker;
import app.util.GsonUtils;
import app.util.Logger;
import app.util.PrefStore;
import app.util.StringDecoder;
import common.AppConstants;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import rx.schedulers.Schedulers;
import app.util.RxSchedulers;
import com.valdalor.elfnovel.network.contract.GiftSendView;

public class GiftsPresenter extends BasePresenter<GiftSendView> {
	private final ApiService api;
	private final String giftsCacheTag = StringDecoder.decode("", "");
	private final String giftListKey = String.format(StringDecoder.decode("", ""), DeviceInfo.getDeviceKey(), StringDecoder.decode("", ""));
	private final String giftListTimeKey = String.format(StringDecoder.decode("", ""), DeviceInfo.getLegacyDeviceKey(), StringDecoder.decode("", ""));

	@Inject
	public GiftsPresenter(ApiService service) {
		api = service;
	}

	public void loadGifts() {
		String json = PrefStore.getInstance().getString(giftListKey);
		List<TGiftsItemBean> gifts = (List<TGiftsItemBean>) GsonUtils.fromJsonType(json, new TypeToken<List<TGiftsItemBean>>() {}.getType());
		boolean expired = System.currentTimeMillis() - PrefStore.getInstance().getLong(giftListTimeKey) > AppConstants.fourHoursMillis;
		if (gifts != null && !gifts.isEmpty() && !expired) {
			if (view != null) { view.showGifts(gifts); }
			return;
		}

		addSubscription(api.getGifts(Constants.GIFTS)
			.subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
			.subscribe(new ResponseObserver<TResponse<List<TGiftsItemBean>>>() {
				@Override
				public void onNext(TResponse<List<TGiftsItemBean>> response) {
					super.onNext(response);
					if (response != null && view != null) {
						if (response.getCode() == StorageConstants.resultNone) {
							List<TGiftsItemBean> freshGifts = response.getData();
							view.showGifts(freshGifts);
							if (!PrefStore.getInstance().contains(giftListKey)) {
								PrefStore.getInstance().putLong(giftListTimeKey, System.currentTimeMillis());
								PrefStore.getInstance().putString(giftListKey, GsonUtils.toJson(freshGifts));
							}
						} else {
							view.showError(Constants.GIFTS, response.getCode());
							EventTracker.trackError(TEventEnums.SendGiftsError, StringDecoder.decode("", ""), String.valueOf(response.getCode()));
						}
					} else {
						if (view != null) {
							view.showError(Constants.GIFTS, StorageConstants.codeCustom1001);
						}
						EventTracker.trackError(TEventEnums.SendGiftsError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					}
				}
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					Logger.logMessage(e.toString());
					if (view != null) {
						view.showError(Constants.GIFTS, StorageConstants.codeCustom1001);
					}
					handleError(e, TEventEnums.SendGiftsError);
				}
			}));
	}

	public void giveGift(String bookId, String giftId, int count) {
		addSubscription(api.sendGift(Constants.SEND_GIFT, bookId, giftId, count)
			.subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
			.subscribe(new ResponseObserver<TResponse<Object>>() {
				@Override
				public void onNext(TResponse<Object> response) {
					super.onNext(response);
					if (response != null && view != null) {
						int code = response.getCode();
						if (code == StorageConstants.resultNone || code == 220) {
							view.onGiftSent(response.getCode() == 220);
					    } else {
							view.showError(Constants.SEND_GIFT, code);
							EventTracker.trackError(TEventEnums.SendGiftsError, StringDecoder.decode("", ""), String.valueOf(code));
					    }
					} else {
						if (view != null) { view.showError(Constants.SEND_GIFT, 0); }
						EventTracker.trackError(TEventEnums.SendGiftsError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
					}
				}
				
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					Logger.logMessage(e.toString());
					if (view != null) { view.showError(Constants.SEND_GIFT, 0); }
					handleError(e, TEventEnums.SendGiftsError);
				}
			}));
	}
}
