/*
 * Base for the app's activities, fixing the start-up order that subclasses plug into. onCreate
 * registers the activity in a static list, applies the saved language, inflates getLayoutId and
 * binds ButterKnife fields. It then calls readIntentExtras, the dependency hooks, initTitle,
 * initViews and initData in that order, and finds the optional toolbar, loading, empty and error
 * views by fixed IDs. setPageState switches those views, and onResume recreates the activity when
 * the stored night-mode setting has changed. Static helpers react to server status codes, finish
 * every open activity or reset stored account state on logout.
 */
package com.valdalor.elfnovel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.dialog.LoadingDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ToastUtils;
import app.util.LocaleUtils;
import app.util.Logger;
import app.util.PrefStore;
import app.util.DialogUtils;

import app.di.AppDependencies;
import com.valdalor.elfnovel.component.AppComponent;

import common.StorageConstants;

import app.purchase.RecommendBookCache;
import app.purchase.CustomerServiceHelper;
import app.purchase.UserAccountManager;

import app.util.StringDecoder;

public abstract class CommonActivity extends AppCompatActivity {
    public TextView toolbarTitle;
    private RelativeLayout errorLayout;
    protected LinearLayout bottomLayout;
    protected Context mContext;
    private LinearLayout emptyLayout,loadingLayout;
    private ImageView emptyImage,errorImage;
    private TextView emptyText,errorText;
    private LoadingDialog loadingDialog;

    public Toolbar toolbar;
    private boolean nightMode ;

    /**
     * Maps a server status to user feedback. For statusSwitchingProtocols a session toast is shown
     * and, when a Firebase user is signed in, getIdToken(true) starts a forced refresh whose
     * result is not awaited. For maxRetries a token toast is shown, and a bus event is posted only
     * when no Firebase user is signed in. Any other code shows a generic error toast with the code
     * appended.
     */
    public static void handleErrorCode(Context context, int statusCode){
        if(statusCode == StorageConstants.statusSwitchingProtocols){

            ToastUtils.showShortToast(context.getString(R.string.oh_session_expired));
            // Force token refresh
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                user.getIdToken(true);
            }
        } else
        if(statusCode == StorageConstants.maxRetries){
            ToastUtils.showShortToast(context.getString(R.string.oh_token_expired));
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            if (null != currentUser) {
                return;
            }
            LiveEventBus.get(StringDecoder.decode("", "")).post("");
        } else {
            ToastUtils.showShortToast(context.getResources().getString(R.string.oh_error_with) + StringDecoder.decode("", "")+ statusCode);
        }
    }

    /**
     * Holds each CommonActivity between its onCreate and onDestroy; it is static and
     * unsynchronized.
     */
    private static final List<Activity> openActivities = new ArrayList<>();

    public static void finishAllActivities() {
        // A copy is iterated so changes to the list cannot break the loop. finish() only requests
        // closing, so the entries leave the list later, in onDestroy.
        for (Activity activity : new ArrayList<>(openActivities)) {
            activity.finish();
        }
    }

    /**
     * Resets several stored account values to 0 or false, turns off sync, clears the cached
     * recommended books and posts three bus events; it does not finish any activity.
     */
    public static void logout() {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), 0);
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), 0);
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
        UserAccountManager.getInstance().setSyncEnabled(false);
        PrefStore.getInstance().putBoolean(StringDecoder.decode("", ""), false);
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), 0);
        RecommendBookCache.getInstance().clearBooks();
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
        LiveEventBus.get(StringDecoder.decode("", "")).post("");
    }

    /**
     * The locale is applied to the incoming context before super.attachBaseContext, so the
     * activity's resources use the saved language from the start; onCreate applies it again to the
     * activity itself.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Apply the saved language
        int savedLanguage = LocaleUtils.getSavedLanguage(newBase);
        LocaleUtils.applyLocale(newBase, savedLanguage);
        super.attachBaseContext(newBase);
    }

    /**
     * 设置通用样式（头部）
     */
    protected void setStatusBarColor(@ColorInt int resId) {
        // Only the backgrounds of the loading and empty layouts change; the system status bar and
        // the toolbar are left as they are.
        if (null != emptyLayout) {
            emptyLayout.setBackgroundColor(resId);
        }
        if (null != loadingLayout) {
            loadingLayout.setBackgroundColor(resId);
        }
    }
    protected void setTitleBarHeight(int height) {
        if (null != toolbar) {
            toolbar.getLayoutParams().height = height;
        }
    }

    protected void setTitleBarColor(@ColorInt int color) {
        if (null != toolbar) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * 显示空布局
     */
    protected void setRightAction(@DrawableRes  int resId, String errorMsg) {
        // Only fills in the empty layout's image and message and leaves its visibility unchanged,
        // so setPageState(1) is what shows it. The single emptyLayout check is enough because
        // emptyImage and emptyText are looked up only when emptyLayout exists.
        if (emptyLayout == null) {
            return;
        }
        emptyImage.setImageResource(resId);
        emptyText.setText(errorMsg);
    }
    /**
     * 设置通用样式（头部）
     */
    protected void setHeaderTopMargin(int topMargin) {
        // Gives each state layout that is present the given top margin, with zero on the other
        // sides. Their parents must supply MarginLayoutParams, or the casts throw
        // ClassCastException.
        if (null != emptyLayout) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
            params.setMargins(0, topMargin, 0, 0);
        }
        if (null != loadingLayout) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadingLayout.getLayoutParams();
            params.setMargins(0, topMargin, 0, 0);
        }
        if (null != errorLayout) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) errorLayout.getLayoutParams();
            params.setMargins(0, topMargin, 0, 0);
        }
    }


    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setToolbarTitle(String title) {
        // With a toolbar_name TextView the title goes there, and the toolbar's own title is
        // blanked so it is not drawn twice; without one, the toolbar title is used. The back icon
        // is set in both cases.
        if(toolbar == null){
            return;
        }
        if(toolbarTitle != null){
            toolbarTitle.setText(title);
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(R.mipmap.ic_back_black);
    }

    /**
     * 切换页面布局及状态
     */
    protected void setPageState(int state) {
        // Shows exactly one of loading (0), empty (1) or error (3), and hides all three for 2, the
        // normal content. Any other value changes nothing, and absent layouts are skipped.
        // Example: setPageState(3) hides loading and empty and shows error.
        if (0 == state) { //加载页面
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (null != errorLayout) {
                errorLayout.setVisibility(View.GONE);
            }
        } else if (1==state){ //空页面
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (null != errorLayout) {
                errorLayout.setVisibility(View.GONE);
            }
        }  else if (2==state){ //正常页面
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (null != errorLayout) {
                errorLayout.setVisibility(View.GONE);
            }
        } else if (3==state){ //错误页面
            if (null != loadingLayout) {
                loadingLayout.setVisibility(View.GONE);
            }
            if (null != emptyLayout) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (null != errorLayout) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Found only when the layout has emptyLayout; a click runs onRetry, which by default calls
     * startRefresh.
     */
    protected Button retryButton;
    public abstract void initViews(); //For the View Initialization
    /**
     * Default white status bar with dark icons; it runs before setContentView in onCreate, and
     * subclasses may override it.
     */
    public void initImmersionBar() { ImmersionBar.with(this).statusBarColor(com.just.agentweb.R.color.white).statusBarDarkFont(true).init(); }
    public void initData() {}
    public void initTitle() {}
    public void readIntentExtras() {}
    protected void injectComponent(AppDependencies appDependencies) {}
    protected void setupComponent(AppComponent appComponent) {}
    protected void startRefresh() {}
    public abstract int getLayoutId();

    /**
     * Creates one LoadingDialog lazily and reuses it; onDestroy dismisses it and drops the
     * reference.
     */
    protected void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        DialogUtils.showDialog(loadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActivities.add(this);

        // Apply the saved language
        int savedLanguage = LocaleUtils.getSavedLanguage(this);
        LocaleUtils.applyLocale(this, savedLanguage);

        this.initImmersionBar();
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(view);

        // mContext is set before binding and the hooks so that initViews and any adapters built
        // there can use it. ButterKnife binding follows so @BindView fields are ready for those
        // hooks.
        mContext = this;

        //ButterKnife
        ButterKnife.bind(this); // Bind this activity to butterKnife

        // Intent extras are read before dependency injection and before any view setup, so the
        // later hooks can rely on them.
        readIntentExtras();
        AppDependencies baseAccount = BookApplication.getInstance().getAppDependencies();
        injectComponent(baseAccount);
        setupComponent(BookApplication.getInstance().getAppComponent());

        toolbar = view.findViewById(R.id.toolbar);
        toolbarTitle = view.findViewById(R.id.toolbar_name);
        // initTitle runs after toolbar and toolbarTitle are looked up but before the toolbar
        // becomes the support action bar.
        this.initTitle();
        if (null != toolbar) {
            setSupportActionBar(toolbar);
        }

        loadingLayout = view.findViewById(R.id.loadLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        if (null != emptyLayout) {
            emptyImage = view.findViewById(R.id.error_image);
            emptyText = view.findViewById(R.id.error_info);
            retryButton = view.findViewById(R.id.error_retry);
            // A layout that has emptyLayout must also contain error_retry and share_info, since
            // their listeners are set without null checks.
            retryButton.setOnClickListener(this::onRetryClicked);

            bottomLayout = view.findViewById(R.id.bottom_layout);
            TextView shareView = view.findViewById(R.id.share_info);
            shareView.setOnClickListener(this::onShareClicked);
        }
        if (null != errorLayout) {
            errorImage = view.findViewById(R.id.action_error_image);
            errorText = view.findViewById(R.id.action_error_info);
        }

        this.initViews(); //For the View Initialization

        // A failure in initData is caught and logged, so the activity still opens with whatever
        // state views were already set.
        try {
            initData();
        } catch (Throwable tb) {
            tb.printStackTrace();
            Logger.logMessage(StringDecoder.decode("", ""));
        }


        nightMode = PrefStore.getInstance().getBoolean(StringDecoder.decode("", ""));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        openActivities.remove(this);
        hideLoading();
        loadingDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // 添加点击逻辑
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the night-mode preference changed since onCreate, for example when it was turned on in
     * another screen, the app-wide default night mode is set to match and the activity is
     * recreated. Recreation runs onCreate again, which takes a new snapshot, so this happens once
     * per change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean currentNightMode = PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false);
        if (currentNightMode != nightMode) { // 检查是否更新夜间模式设置
            if (PrefStore.getInstance().getBooleanOr(StringDecoder.decode("", ""), false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // 黑暗模式
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // 明亮模式
            }
            recreate(); // 重建活动以更新主题
        }
    }


    private void onRetryClicked(View view) {
        this.onRetry();
    }
    protected void onRetry() {
        startRefresh();
    }

    /**
     * The share_info view opens the feedback screen through CustomerServiceHelper, not a share
     * action.
     */
    private void onShareClicked(View view) {
        CustomerServiceHelper.getInstance().openFeedback(this);
    }

    protected void hideLoading() {
        DialogUtils.dismissDialog(loadingDialog);
    }

    protected void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
