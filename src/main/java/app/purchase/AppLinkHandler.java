package app.purchase;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.bean.DPBookBean;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.ui.home.TAppLinkDialog;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.jeremyliao.liveeventbus.LiveEventBus;

import javax.inject.Inject;

import app.di.DaggerActivityComponent;
import app.presenter.AppLinkPresenter;
import app.util.StringDecoder;
import app.util.AppContext;
import app.util.EventTracker;
import app.util.Logger;
import app.util.NumberFormatter;
import app.util.PrefStore;
import com.valdalor.elfnovel.network.contract.AppLinkView;

public class AppLinkHandler implements AppLinkView {
  @Inject
  AppLinkPresenter repository;
  private static volatile AppLinkHandler instance = null;

  private AppLinkHandler() {
    DaggerActivityComponent.builder()
        .appDependencies(BookApplication.getInstance().getAppDependencies())
        .build()
        .inject(this);

    repository.attachView(this);
  }

  public static AppLinkHandler getInstance() {
    if (instance == null) {
      synchronized (AppLinkHandler.class) {
        if (instance == null) {
          instance = new AppLinkHandler();
        }
      }
    }
    return instance;
  }

  @Override
  public void onAppLinkBookLoaded(DPBookBean bookBean) {
    PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
    PrefStore.getInstance().putString(StringDecoder.decode("", ""), bookBean.getBookTitle());

    if (!RecommendBookCache.getInstance().containsBook(String.valueOf(bookBean.getBookId()))) {
      repository.syncBookShelf(String.valueOf(bookBean.getBookId()));
    }

    TRecommend.RecommendBooks items = new TRecommend.RecommendBooks();
    items._id = String.valueOf(bookBean.getBookId());
    items.title = bookBean.getBookTitle();
    items.cover = bookBean.getBookCover();
    items.shortIntro = bookBean.getBookDesc();
    RecommendBookCache.getInstance().addBook(items);
    LiveEventBus.get(StringDecoder.decode("", "")).post("");
    AppContext.postDelayed(()->{
      showAppLinkDialog(items);
    } , 500L);
  }

  private static void showAppLinkDialog(TRecommend.RecommendBooks items) {
    try {
      Activity activity = BookApplication.getInstance().getTopActivity();
      if (activity instanceof FragmentActivity) {
        TAppLinkDialog appLinkDialog = new TAppLinkDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode("", ""),items);
        appLinkDialog.setArguments(bundle);
        appLinkDialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
            TAppLinkDialog.class.getName());
      }
    } catch (Exception e) {
      Logger.logNote(e.toString());
    }
  }
  @Override public void onRequestComplete(String tag) {
    if (repository != null) {
      repository.detachView();
    }
    instance = null;
  }

  public void resumePendingLink(){
    String url = PrefStore.getInstance()
        .getStringOr(StringDecoder.decode("", ""), null);
    if (url != null) {
      repository.loadAppLinkBook(url);
    }
  }

  public void handleAppLink(Uri deeplink) {
    if (deeplink == null) {
      return;
    }
    // app link
    EventTracker.track(TEventEnums.UserFromAppLink);
    try {
      Activity activity = BookApplication.getInstance().getTopActivity();
      Logger.logTagged(StringDecoder.decode("", ""),
          StringDecoder.decode("", "") + activity);

      if (activity instanceof FragmentActivity) {
        Logger.logTagged(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));

        PrefStore.getInstance().putString(
            StringDecoder.decode("", ""),
            deeplink.toString()
        );

        Logger.logTagged(StringDecoder.decode("", ""),
                deeplink + StringDecoder.decode("", "")
        );

        String parsedQuery = NumberFormatter.parseParam(deeplink.getQuery());
        if (!TextUtils.isEmpty(parsedQuery)) {
          PrefStore.getInstance()
              .putString(StringDecoder.decode("", ""), parsedQuery);
        }

        String linkParam = deeplink.getQueryParameter(StringDecoder.decode("", ""));
        String modeParam = deeplink.getQueryParameter(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(linkParam) && !TextUtils.isEmpty(modeParam)) {
          PrefStore.getInstance().putString(StringDecoder.decode("", ""),linkParam);
          LiveEventBus.get(StringDecoder.decode("", "")).post("");
          // track event
          EventTracker.track(TEventEnums.AppLinkSucc);
          if (modeParam.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            resumePendingLink();
          }
        } else {
          EventTracker.trackWithLabel(TEventEnums.AppLinkFail,StringDecoder.decode("", ""),deeplink.toString());
        }
      }
    } catch (Throwable e) {
      Logger.logNote(e.toString());
    }
  }
}
