package app.purchase;

import app.presenter.AppLinkPresenter;

public final class AppLinkInjector {
    public static void injectRepository(AppLinkHandler instance, AppLinkPresenter repository) {
        instance.repository = repository;
    }
}
