package app.purchase;

import com.valdalor.elfnovel.BookApplication;

import javax.inject.Inject;

import app.di.DaggerActivityComponent;
import app.presenter.StatisticPresenter;
import app.presenter.BaseView;

public class BookStateManager implements BaseView {
  @Inject
  StatisticPresenter service;
  private static volatile BookStateManager ins;

  private BookStateManager() {
    DaggerActivityComponent.builder()
        .appDependencies(BookApplication.getInstance().getAppDependencies())
        .build()
        .inject(this);

    service.attachView(this);
  }

  public static BookStateManager getInstance() {
    if (ins == null) {
      synchronized (BookStateManager.class) {
        if (ins == null) {
          ins = new BookStateManager();
        }
      }
    }
    return ins;
  }

  public void release() {
    if (service != null) {
      service.detachView();
    }
    ins = null;
  }

  public void savePageIndex(String bookId, int chapterSeq, boolean isVIP) {
    service.postStatistic(bookId, chapterSeq, isVIP);
  }
}
