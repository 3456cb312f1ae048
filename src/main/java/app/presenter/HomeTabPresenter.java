package app.presenter;

import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.homeData.THomeModuleBean2;
import com.valdalor.elfnovel.bean.homeData.THomeTabData;
import com.valdalor.elfnovel.utils.TEventEnums;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import com.valdalor.elfnovel.ui.home.model.IMultiItem;
import com.valdalor.elfnovel.ui.home.model.IHomeModuleMultiItem;
import app.util.RxSchedulers;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StringDecoder;
import common.StorageConstants;
import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import com.valdalor.elfnovel.network.contract.HomeTabView;

public class HomeTabPresenter extends BasePresenter<HomeTabView> {
    private ApiService api;

    @Inject
    public HomeTabPresenter(ApiService api) {
        this.api = api;
    }

    public List<IMultiItem> buildHomeItems(List<THomeModuleBean2> modules, boolean isRefresh) {
        List<IMultiItem> items = new ArrayList<>();
        for (THomeModuleBean2 module : modules) {
            List<Map<String, Object>> moduleData = module.getData();
            if (moduleData == null || moduleData.isEmpty())
            {
                continue;
            }
            IHomeModuleMultiItem item = new IHomeModuleMultiItem();
            item.setModule(module);
            items.add(item);
        }
        return items;
    }

    /**
     * 请求首页
     *
     * @param page 分页
     */
    public void loadHomeTab(String tabIds, final int page) {
        addSubscription(
                api.getHomeTab(String.format(StringDecoder.decode("", ""), Constants.HOME_TAB_PATH, tabIds), page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ResponseObserver<TResponse<THomeTabData>>() {
                    @Override
                    public void onNext(TResponse<THomeTabData> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone)
                            {
                                THomeTabData tabData = response.getData();
                                view.showModules(tabData.getModules(), page == 1, tabData.isLoadMore());
                                EventTracker.track(TEventEnums.HomeInterfaceSucc);
                            }
                            else
                            {
                                view.onHomeTabFailed(page == 1);
                                EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), response.getCode() + "");
                            }
                        } else {
                            if (view != null) {
                                view.onHomeTabFailed(page == 1);
                            }
                            EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logMessage(StringDecoder.decode("", "") + e.toString());
                        if (view != null) {
                            view.onHomeTabFailed(page == 1);
                        }
                        EventTracker.trackError(TEventEnums.HomeInterfaceError, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                })
        );
    }
}
