package app.presenter;

import app.network.ApiService;
import app.network.Constants;
import app.network.ResponseObserver;
import app.util.RxSchedulers;
import app.util.ToastUtils;
import com.valdalor.elfnovel.network.contract.CommentRefreshView;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.bean.TReportViewBean;
import common.StorageConstants;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class ReportPresenter extends BasePresenter<CommentRefreshView> {

    private final ApiService apiService;
    @Inject
    public ReportPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadReportStatus(int id, long userId, int actionType) {
        addSubscription(apiService.fetchReportStatus(Constants.REPORT_STATUS, id, userId, actionType)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.observeOnMain())
                .subscribe(new ResponseObserver<TResponse<TReportViewBean>>(){
                    @Override
                    public void onNext(TResponse<TReportViewBean> response) {
                        super.onNext(response);
                        if (response != null && view != null) {
                            if (response.getCode() == StorageConstants.resultNone) {
                                view.refreshReportStatus(response.getData().getActionType());
                            } else {
                                ToastUtils.showLongToast(response.getMsg());
                                view.onRequestError(Constants.REPORT_STATUS, response.getCode());
                            }
                        } else if (view != null) {
                            ToastUtils.showLongToast(BookApplication.getInstance().getString(R.string.str_server_err));
                            view.onRequestError(Constants.REPORT_STATUS, StorageConstants.codeCustom1001);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            ToastUtils.showLongToast(BookApplication.getInstance().getString(R.string.str_server_err));
                            view.onRequestError(Constants.REPORT_STATUS, StorageConstants.codeCustom1001);
                        }
                    }
                }));
    }
}
