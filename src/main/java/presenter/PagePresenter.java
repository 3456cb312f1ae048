package presenter;

import javax.inject.Inject;

import app.network.ApiService;
import app.presenter.BasePresenter;
import app.presenter.BaseView;

/**
 * Presenter of a PageScreen; holds the API it pages through.
 */
public class PagePresenter extends BasePresenter<BaseView> {
    protected final ApiService api;

    /**
     * Lets the injector build this with its ApiService.
     */
    @Inject
    public PagePresenter(ApiService api) {
        this.api = api;
    }
}
