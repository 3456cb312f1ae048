package app.purchase;

import app.presenter.StatisticPresenter;

public final class BookStateInjector {
    public static void injectService(BookStateManager instance, StatisticPresenter service) {
        instance.service = service;
    }
}
