package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.StringDecoder;
import common.StorageConstants;

public class StatisticPresenter extends BasePresenter<BaseView> {
    private final ApiService api;

    @Inject
    public StatisticPresenter(ApiService api) {
        this.api = api;
    }

    public void postStatistic(String uid,int statisticType,boolean showEvent) {
        JSONObject jsonObject = null;
        try {
            jsonObject=new JSONObject();
            JSONArray jsonArray=new JSONArray();
            JSONObject jsonStatistic=new JSONObject();
            jsonStatistic.put(StringDecoder.decode("", ""),Long.parseLong(uid));
            jsonStatistic.put(StringDecoder.decode("", ""),statisticType);
            Long time= System.currentTimeMillis()/1000;
            jsonStatistic.put(StringDecoder.decode("", ""),time);
            jsonArray.put(jsonStatistic);
            jsonObject.put(StringDecoder.decode("", ""),jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String param=jsonObject!=null?jsonObject.toString():"";
        addSubscription(
                api.postStatistic(Constants.POST_STATISTIC, param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse>() {
                            @Override
                            public void onNext(TResponse response) {
                                super.onNext(response);
                                if(response!=null){
                                    if(response.getCode()== StorageConstants.resultNone && view!=null && showEvent){
                                        LiveEventBus.get(StringDecoder.decode("", "")).post("");
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                handleError(e, TEventEnums.postStatisticReadError);
                            }
                        })
        );
    }

}
