/*
 * Runs the app's four-tab main screen: a ViewPager of four fragments kept in step with a bottom
 * navigation bar, plus the startup work that runs once the views exist. At start it attaches the
 * presenters, sets up ads, billing and third-party SDKs, fetches the push token and deferred app
 * links, and checks for app updates. It also subscribes to bus events that run those steps again
 * later. Launch and new intents are routed by a type extra to detail, web, purchase, list or
 * message screens, and some of those routes require login. A static reference to the live instance
 * is set in initViews and cleared in onDestroy, but only by that same instance.
 */
package com.valdalor.elfnovel.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import butterknife.BindView;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.AdConfig;
import com.valdalor.elfnovel.ads.AdsController;
import ads.nativead.AdManager;
import com.valdalor.elfnovel.base.CommonActivity;
import com.valdalor.elfnovel.bean.TAppUpdateInfoBean;
import com.valdalor.elfnovel.network.module.GEventModel;
import com.valdalor.elfnovel.ui.bookshelf.BookStoreFragment;
import com.valdalor.elfnovel.ui.home.THomeFragment;
import com.valdalor.elfnovel.ui.profile.ProfileFragment;
import com.valdalor.elfnovel.ui.ranking.TRankingFragment;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.view.HomeScrollViewPager;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.applinks.AppLinkData;
import com.firebase.ui.auth.AuthUI;
import com.google.android.ads.GoogleMobileAdsConsentManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.StringDecoder;
import common.AppConstants;
import common.StorageConstants;
import com.valdalor.elfnovel.network.contract.AppUpdateView;
import app.presenter.BaseView;
import app.di.AppDependencies;
import app.di.DaggerActivityComponent;
import app.presenter.AppUpdatePresenter;
import app.presenter.HomeBookPresenter;
import app.purchase.AppLinkHandler;
import app.purchase.BookStateManager;
import app.purchase.PurchaseManager;
import app.purchase.SearchHistory;
import app.purchase.UserAccountManager;
import app.util.AppContext;
import app.util.DeviceInfo;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PrefStore;
import app.util.ThrottledClickListener;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends CommonActivity implements BaseView, AppUpdateView {
   public static final String TAG = StringDecoder.decode("", "");
   /**
    * Tag of the WorkManager jobs that onDestroy cancels, so scheduled work does not outlive this
    * screen.
    */
   private static final String WORK_TAG = StringDecoder.decode(
      "", ""
   );
   private List<Fragment> fragments;
   @BindView(R.id.nav_view)
   BottomNavigationView navView;
   private FragmentPagerAdapter pagerAdapter;
   @Inject
   HomeBookPresenter homePresenter;
   com.valdalor.elfnovel.network.presenter.THomePresenter mPresenter; // filled only by the older HomeComponent graph
   com.valdalor.elfnovel.network.presenter.TWelfarePresenter mCheckInPresenter; // filled only by the older HomeComponent graph
   @Inject
   AppUpdatePresenter configPresenter;
   @BindView(R.id.vp_home)
   HomeScrollViewPager mViewPager;
   /**
    * Epoch millis of the last back press that was swallowed; starting at 0 makes the first press
    * always fall outside the two-second window.
    */
   private long lastBackPressTime = 0L;
   private AlertDialog updateDialog;
   /**
    * Makes the first checkAppUpdate call on each instance ask the server even when the stored
    * check time is still inside the interval.
    */
   private boolean firstRun = true;
   /**
    * Static, so it holds for the whole process across activity instances; postClipboardCheck sets
    * it and onResume reads it to stop re-posting its launch event.
    */
   private static boolean appLaunchHandled = false;
   /**
    * Process-wide handle to the current instance; it is null before initViews and after this
    * instance is destroyed.
    */
   private static MainActivity mainActivity;

   public static MainActivity getMainActivity() {
      return mainActivity;
   }

   /**
    * Empties the system clipboard so a link that was already handled is not read again on a later
    * check.
    */
   public static void clearClipboard(Context context) {
      ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
      if (clipboard != null) {
         // clearPrimaryClip exists only from API 28, so older releases overwrite the clip with an
         // empty plain-text one instead.
         if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
               clipboard.clearPrimaryClip();
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
         }
      }

      Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
   }

   /**
    * Returns the text of the first clip item, or an empty string when there is no clip, no item or
    * no text, so callers can use startsWith without a null check.
    */
   public static String readClipboardText(Context context) {
      ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
      if (!clipboard.hasPrimaryClip()) {
         Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
         return "";
      } else {
         ClipData clip = clipboard.getPrimaryClip();
         if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
               String clipText = item.getText().toString();
               Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + clipText);
               return clipText;
            } else {
               Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
               return "";
            }
         } else {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return "";
         }
      }
   }

   private void handleLaunchIntent() {
      Intent intent = this.getIntent();
      if (intent != null) {
         // The parcelable extra is passed to the app-link handler as is, including when the intent
         // lacks it.
         Uri link = intent.getParcelableExtra(StringDecoder.decode("", ""));
         AppLinkHandler.getInstance().handleAppLink(link);
      }
   }

   private void openStoreUrl(String url) {
      try {
         Uri uri = Uri.parse(url);
         // Any exception, such as ActivityNotFoundException when nothing can open the URI, is
         // printed and not thrown, so the update dialog button cannot crash the screen.
         Intent intent = new Intent(StringDecoder.decode("", ""), uri);
         this.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Called for the launch intent from initData and for later intents from onNewIntent; the type
    * extra selects the target screen and copies only the extras that screen needs.
    */
   private void routeIntent(Intent intent) {
      BaseBundle extras = intent.getExtras();
      if (extras != null) {
         Intent target = new Intent();
         String type = extras.getString(StringDecoder.decode("", ""));
         if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            target.setClass(this, TBookDetailActivity.class);
            target.putExtra(StorageConstants.storageTag, extras.getString(StorageConstants.storageTag));
         } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            target.setClass(this, TWebViewActivity.class);
            target.putExtra(StringDecoder.decode("", ""), extras.getString(StringDecoder.decode("", "")));
            target.putExtra(StringDecoder.decode("", ""), extras.getString(StringDecoder.decode("", "")));
         } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            // Purchase, recharge history and message center require a signed-in user, otherwise
            // the same intent opens the login screen instead.
            if (UserAccountManager.getInstance().isLoggedIn()) {
               target.setClass(this, TPurchaseActivity.class);
            } else {
               target.setClass(this, TLoginActivity.class);
            }
         } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            if (UserAccountManager.getInstance().isLoggedIn()) {
               target.setClass(this, TRechargeHistoryActivity.class);
            } else {
               target.setClass(this, TLoginActivity.class);
            }
         } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            target.setClass(this, TNormalListActivity.class);
            target.putExtra(StringDecoder.decode("", ""), extras.getString(StringDecoder.decode("", "")));
            target.putExtra(StringDecoder.decode("", ""), extras.getString(StringDecoder.decode("", "")));
         } else if (TextUtils.equals(StringDecoder.decode("", ""), type)) {
            if (UserAccountManager.getInstance().isLoggedIn()) {
               target.setClass(this, TMessageCenterActivity.class);
            } else {
               target.setClass(this, TLoginActivity.class);
            }
         } else {
            // A missing or unmatched type starts nothing, so an intent with unrelated extras is
            // ignored.
            return;
         }

         this.startActivity(target);
      }
   }

   @Override
   public void showLoading() {
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_main;
   }

   @Override
   public void initTitle() {
      // Third-party SDKs are started here because initTitle is part of the base class setup
      // sequence, ahead of the view wiring.
      ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
      this.initThirdPartySdks();
   }

   @Override
   public void initViews() {
      // Publishing the instance before the presenters attach lets static callers reach it during
      // the rest of startup.
      mainActivity = this;
      this.homePresenter.attachView(this);
      this.configPresenter.attachView(this);
      AdsController.getInstance().init(this, false);
      this.mViewPager.setAdapter(this.pagerAdapter);
      // With four pages and a limit of 3, every fragment stays alive, so switching tabs never
      // recreates one.
      this.mViewPager.setOffscreenPageLimit(3);
      // Posted so the padding reset runs after the bar is laid out, overriding any padding applied
      // during layout.
      this.navView.post(this::resetNavPadding);
      // The bar drives the pager here, and the page listener below drives the bar back, so either
      // input keeps both in step.
      this.navView.setOnNavigationItemSelectedListener(this::onNavItemSelected);
      this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Page positions match menu item order, so position 2 checks the third bar item.
            MainActivity.this.navView.getMenu().getItem(position).setChecked(true);
         }
      });
      this.navView.setItemIconTintList(null);
      this.selectPage(1);
      this.fetchFcmToken();
      this.fetchDeferredLink();
      this.checkAppUpdate();
      PurchaseManager.getInstance().startConnection();
      // The flag defaults to true, so book data is refreshed here only when it has been explicitly
      // stored as false.
      if (!PrefStore.getInstance().getBooleanOr(AppConstants.configFlagKey, true)) {
         this.homePresenter.refreshData();
      }

      GEventModel.getInstance().sendSessionStartOn();
   }

   @Override
   public void initData() {
      // List order fixes the tab positions used by selectPage and onNavItemSelected: 0 to 3 in the
      // order added.
      this.fragments = new ArrayList();
      this.fragments.add(new BookStoreFragment());
      this.fragments.add(new THomeFragment());
      this.fragments.add(new TRankingFragment());
      this.fragments.add(new ProfileFragment());
      // getItem hands back the prebuilt instance for each position; FragmentPagerAdapter calls it
      // only when no fragment exists yet for that position.
      this.pagerAdapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
         @Override
         public Fragment getItem(int position) {
            return MainActivity.this.fragments.get(position);
         }

         @Override
         public int getCount() {
            return MainActivity.this.fragments.size();
         }
      };
      // initViews runs before initData: the pager gets its adapter and opens the store tab here
      this.mViewPager.setAdapter(this.pagerAdapter);
      this.selectPage(1);
      // Routes the launch intent only after the pager exists, so a screen opened from a
      // notification sits on top of the main tabs.
      this.routeIntent(this.getIntent());
      // Each subscription is bound to this activity's lifecycle, so its handler stops receiving
      // events once the activity is destroyed.
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onUserInfoEvent);
      LiveEventBus.get(StringDecoder.decode("", ""), String.class).observe(this, this::onTokenRefreshRequested);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, MainActivity::onRefreshEvent);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::startSignOut);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onRefreshBookEvent);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onDeepLinkEvent);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onSwitchToHome);
      LiveEventBus.get(StringDecoder.decode("", "")).observe(this, this::onUpdateCheckEvent);
      // Runs last, after the subscriptions, so its preference update comes after all startup
      // wiring.
      this.checkPeriodicPrompt();
   }

   @Override
   protected void injectComponent(AppDependencies dependencies) {
      DaggerActivityComponent.builder().appDependencies(dependencies).build().inject(this);
   }

   public void selectPage(int index) {
      this.mViewPager.setCurrentItem(index);
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.routeIntent(intent);
   }

   @Override
   protected void onResume() {
      super.onResume();
      GEventModel.getInstance().sendFirstOpenOn();
      // Posts on every resume while appLaunchHandled is false and the config flag is stored as
      // false; once postClipboardCheck runs, this stops for the rest of the process.
      if (!appLaunchHandled && !PrefStore.getInstance().getBooleanOr(AppConstants.configFlagKey, true)) {
         Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
         LiveEventBus.get(StringDecoder.decode("", "")).post("");
      }
   }

   @Override
   protected void onDestroy() {
      // A newer instance may already have replaced the static reference, so only the instance that
      // owns it clears it.
      if (mainActivity == this) {
         mainActivity = null;
      }
      PurchaseManager.getInstance().disconnect();
      if(this.homePresenter != null) {
         this.homePresenter.detachView();
      }

      if(this.configPresenter != null) {
         this.configPresenter.detachView();
      }

      // Cancelling by tag leaves other scheduled work untouched.
      WorkManager.getInstance().cancelAllWorkByTag(WORK_TAG);
      BookStateManager.getInstance().release();
      super.onDestroy();
   }

   // Back must be pressed twice within two seconds to leave.
   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      // Action 0 is ACTION_DOWN and key 4 is BACK; a second press within 2000 ms finishes the
      // screen. For example, presses at 10000 and 11500 differ by 1500, so the activity finishes
      // and the event then goes on to the default handling.
      if (event.getAction() == 0 && event.getKeyCode() == 4) {
         if (System.currentTimeMillis() - this.lastBackPressTime <= 2000L) {
            this.finish();
         } else {
            this.lastBackPressTime = System.currentTimeMillis();
            return true;
         }
      } else if (event.getKeyCode() == 82) {
         return true;
      }
      return super.dispatchKeyEvent(event);
   }

   @Override
   public void onUpdateInfoLoaded(TAppUpdateInfoBean data) {
      // The stored time and info are keyed with the version code, so after an upgrade no time is
      // found and the next check goes to the server at once.
      PrefStore.getInstance().putLong(StringDecoder.decode("", "") + AppContext.getVersionCode(), System.currentTimeMillis());
      PrefStore.getInstance().putObject(StringDecoder.decode("", "") + AppContext.getVersionCode(), data);
      PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), data.isOkVersion());
      this.showUpdateDialog(data);
   }

   private void onUserInfoEvent(Object event) {
      String token = PrefStore.getInstance().getString(StringDecoder.decode("", ""));
      // Reuses the token stored by onFcmTokenReceived instead of asking Firebase again, and sends
      // the joined search keywords with it.
      homePresenter.uploadFcmToken(token, SearchHistory.getInstance().joinKeywords());
   }

   /**
    * Static because it touches only singletons and the bus: it posts a follow-up event, then lets
    * the link handler resume any link it had held back.
    */
   private static void onRefreshEvent(Object event) {
      LiveEventBus.get(StringDecoder.decode("", "")).post("");
      AppLinkHandler.getInstance().resumePendingLink();
   }

   /**
    * Logout runs only after the sign-out task succeeds; a failed task leaves the session as it
    * was.
    */
   private void onSignOutComplete(Task<Void> task) {
      if (task.isSuccessful()) {
         CommonActivity.logout();
         ToastUtils.show(this.getString(R.string.press_again_to_exit));
      }

   }

   private void startSignOut(Object event) {
      AuthUI.getInstance().signOut(this).addOnCompleteListener((task) -> this.onSignOutComplete(task));
   }

   /**
    * Maps each bar item to a pager index; an unknown id changes nothing.
    */
   private boolean onNavItemSelected(MenuItem menuItem) {
      if (menuItem.getItemId() == R.id.navigation_home) {
         this.selectPage(0);
      } else if (menuItem.getItemId() == R.id.navigation_bookshelf) {
         this.selectPage(1);
      } else if (menuItem.getItemId() == R.id.navigation_vip) {
         this.selectPage(2);
      } else if (menuItem.getItemId() == R.id.navigation_mine) {
         this.selectPage(3);
      }

      // Returning false leaves the highlight to onPageSelected, which checks the item once the
      // page actually changes.
      return false;
   }

   private void onTokenRefreshRequested(String token) {
      this.fetchFcmToken();
   }

   private void onRefreshBookEvent(Object event) {
      this.homePresenter.refreshData();
   }

   private void onDeepLinkEvent(Object event) {
      this.postClipboardCheck();
   }

   private void onSwitchToHome(Object event) {
      this.selectPage(1);
   }

   private void onUpdateCheckEvent(Object event) {
      this.checkAppUpdate();
   }

   private void resetNavPadding() {
      this.navView.setPadding(0, 0, 0, 0);
   }

   private void handleClipboardLink() {
      Logger.debug(
              StringDecoder.decode("", ""),
              StringDecoder.decode("", "")
      );

      // 读取剪贴板内容
      String clipboardText = readClipboardText(mContext);

      // Anything without the expected prefix, including an empty clipboard, ends here and the
      // clipboard is left untouched.
      if (!clipboardText.startsWith(StringDecoder.decode("", ""))) {
         return;
      }

      Logger.debug(
              StringDecoder.decode("", ""),
              StringDecoder.decode("", "")
      );

      Uri parsedUri = Uri.parse(clipboardText);
      String domainParam = parsedUri.getQueryParameter(StringDecoder.decode("", ""));
      String actionParam = parsedUri.getQueryParameter(StringDecoder.decode("", ""));
      String configParam = parsedUri.getQueryParameter(StringDecoder.decode("", ""));

      // With ads config disabled the link is ignored and the clipboard is not cleared.
      if (!AdConfig.getInstance().isEnabled()) {
         return;
      }

      // Only a link that carries the config parameter is stored and cleared; a domain is stored
      // and tracked only when the action parameter is present too.
      if (configParam != null) {
         PrefStore.getInstance().putString(StringDecoder.decode("", ""), configParam);

         if (domainParam != null && actionParam != null) {
            PrefStore.getInstance().putString(StringDecoder.decode("", ""), domainParam);
            EventTracker.track(TEventEnums.Web2NativeShowSuccess);

            // The action is compared ignoring case, so upper- and lower-case forms both resume the
            // pending link.
            if (actionParam.equalsIgnoreCase(StringDecoder.decode("", ""))) {
               AppLinkHandler.getInstance().resumePendingLink();
            }
         }

         // Cleared after the values are saved so the same link is not applied again on the next
         // check.
         clearClipboard(mContext);
      }
   }

   private void onFcmTokenReceived(Task<String> task) {
      // On failure nothing is stored or uploaded, so the previously stored token stays in use.
      if (!task.isSuccessful()) {
         Logger.error(
                 TAG,
                 StringDecoder.decode("", ""),
                 task.getException()
         );
         return;
      }

      String token = task.getResult();

      PrefStore.getInstance().putString(
              StringDecoder.decode("", ""),
              token
      );

      homePresenter.uploadFcmToken(token, SearchHistory.getInstance().joinKeywords());

      Logger.debug(
              TAG,
              StringDecoder.decode("", "") + token
      );
   }

   private void checkAppUpdate() {
      long lastCheckTime = PrefStore.getInstance().getLong(
              StringDecoder.decode("", "") + AppContext.getVersionCode(),
              0L
      );

      // Inside the interval the cached info is shown; past it, or with no stored time (default 0),
      // the difference exceeds the interval and a server request is made.
      boolean shouldCheck = System.currentTimeMillis() - lastCheckTime > AppConstants.updateCheckIntervalMillis;

      // Within the interval the cached update info is shown again instead of asking the server.
      if (!shouldCheck) {
         showUpdateDialog(PrefStore.getInstance().getObject(
                 StringDecoder.decode("", "") + AppContext.getVersionCode(),
                 TAppUpdateInfoBean.class
         ));
      }

      // On the first call, cached info may be shown and a fresh request sent; the server result
      // then reaches showUpdateDialog again through onUpdateInfoLoaded.
      if (firstRun || shouldCheck) {
         firstRun = false;
         configPresenter.requestUpdateInfo();
      }
   }

   /**
    * Marks a one-time preference once more than a week has passed since the stored first-run time;
    * after that the whole check is skipped.
    */
   private void checkPeriodicPrompt() {
      boolean isPrompted = PrefStore.getInstance().getBooleanOr(
              StringDecoder.decode(
                      "",
                      ""
              ),
              false
      );

      if (!isPrompted) {
         long firstRunTime = PrefStore.getInstance().getLong(
                 StringDecoder.decode("", ""),
                 -1L
         );

         // 604800000 ms is 7 days; a missing first-run time reads as -1, so the difference is more
         // than a week and the flag is set at once.
         if (Calendar.getInstance().getTimeInMillis() - firstRunTime > 604800000L) {
            PrefStore.getInstance().putBoolean(
                    StringDecoder.decode(
                            "",
                            ""
                    ),
                    true
            );
         }
      }
   }

   private void fetchFcmToken() {
      FirebaseMessaging.getInstance().getToken()
              .addOnCompleteListener(this::onFcmTokenReceived);
   }


   public void fetchDeferredLink() {
      handleLaunchIntent();
      // The launch intent's link is handled first, then any deferred link that Facebook returns
      // goes to the same handler.
      AppLinkData.fetchDeferredAppLinkData(this, MainActivity::handleDeferredAppLink);
   }

   private static void handleDeferredAppLink(AppLinkData data) {
      // With no deferred link, the miss is tracked and a preference is set to record it.
      if (data != null && data.getTargetUri() != null) {
         AppLinkHandler.getInstance().handleAppLink(data.getTargetUri());
      } else {
         EventTracker.track(TEventEnums.UserNoneAppLink);
         PrefStore.getInstance().putBoolean(
                 StringDecoder.decode("", ""),
                 true
         );
      }
   }

   private void postClipboardCheck() {
      try {
         appLaunchHandled = true;
         // The 500 ms delay lets the activity settle before the clipboard is read; the handler
         // runs on the calling thread's looper.
         new Handler().postDelayed(this::handleClipboardLink, 500L);
      } catch (Throwable ignore) {
         Logger.logError(ignore.toString());
      }
   }

   private void initThirdPartySdks() {
      GoogleMobileAdsConsentManager.getInstance(BookApplication.getInstance()).prepareConsent(this, null);
      AudienceNetworkAds.initialize(this);
      FirebaseCrashlytics service = FirebaseCrashlytics.getInstance();
      service.setCrashlyticsCollectionEnabled(true);
      // Crashlytics collection is on for everyone, but user and device keys are attached only for
      // signed-in users.
      if (UserAccountManager.getInstance().isLoggedIn()) {
         service.setCustomKey(StringDecoder.decode("", ""), UserAccountManager.getInstance().getUserId());
         String byTestMode = PrefStore.getInstance().getString(
                 StringDecoder.decode("",""));
         // A stored override value takes the place of the device ID when it is not empty.
         FirebaseCrashlytics.getInstance().setCustomKey(
                 StringDecoder.decode("",""),
                 TextUtils.isEmpty(byTestMode) ? DeviceInfo.getDeviceId() : byTestMode);
      }
   }

   private void showUpdateDialog(final TAppUpdateInfoBean data) {
      if (data == null) {
         return;
      }
      final TAppUpdateInfoBean.TUpdateInfoBean upgrade = data.getUpgrade();
      if (upgrade == null) {
         return;
      }

      // Type 0 means no update, so a dialog left open from an earlier result is closed.
      if (upgrade.getType() == 0) {
         if (DialogUtils.isShowing(this.updateDialog)) {
            DialogUtils.dismiss(this.updateDialog);
         }
         return;
      }

      final int upgradeType = upgrade.getType();
      boolean showCurrentDialog = false;
      final boolean isForce;

      // Type 1 is optional and shown once per version code, because the flag written below is
      // keyed with that code; type 2 is forced and shown every time.
      if (upgradeType == 1) {
         isForce = false;
         showCurrentDialog = !PrefStore.getInstance().getBooleanOr(
                 StringDecoder.decode(
                         "",
                         ""
                 ) + AppContext.getVersionCode(),
                 false
         );
      } else if (upgradeType == 2) {
         isForce = true;
         showCurrentDialog = true;
      } else {
         // Any other type keeps showCurrentDialog false and returns below without showing
         // anything.
         isForce = false;
      }

      if (!showCurrentDialog) {
         return;
      }

      if (DialogUtils.isShowing(this.updateDialog)) {
         DialogUtils.dismiss(this.updateDialog);
      }

      // The shown flag is written before the dialog is built, so an optional prompt counts as seen
      // even if the user closes it.
      PrefStore.getInstance().putBoolean(
              StringDecoder.decode(
                      "",
                      ""
              ) + AppContext.getVersionCode(),
              true
      );

      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog)
              .setTitle(upgrade.getTitle())
              .setMessage(upgrade.getDetail())
              .setPositiveButton(this.getString(R.string.dialog_yes), null);

      // A forced update gets no cancel button and, below, cannot be dismissed with back or an
      // outside touch.
      if (!isForce) {
         builder.setNegativeButton(this.getString(R.string.dialog_no), null);
      }

      this.updateDialog = builder.create();
      this.updateDialog.setCancelable(!isForce);
      this.updateDialog.setCanceledOnTouchOutside(!isForce);
      DialogUtils.show(this.updateDialog);

      try {
         // Button -1 is the positive button; its click listener is set after show so the click
         // opens the store without the default auto-dismiss, and a forced dialog stays open.
         this.updateDialog.getButton(-1).setOnClickListener(
                 new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View view) {
                       MainActivity.this.openStoreUrl(upgrade.getAppStoreUrl());

                       // An optional dialog closes after the store opens; a forced one stays up,
                       // so the app stays blocked until updated.
                       if (!isForce) {
                          DialogUtils.dismiss(MainActivity.this.updateDialog);
                       }
                    }
                 }
         );
      } catch (Exception e) {
         Logger.logError(e.toString());
      }
   }
}
