/*
 * On process start this stores itself as a static singleton, initialises the shared context and
 * private preferences, builds two dependency graphs from one MAppModule and gets the analytics
 * instance. It then follows every activity's lifecycle to track the last live activity and the
 * foreground one. It also triggers a remote ads-config fetch as each activity is created. Before
 * onCreate has run, getInstance returns null and getAppContext fails.
 */
package com.valdalor.elfnovel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdalor.elfnovel.ads.FirebaseConfigManager;
import com.valdalor.elfnovel.component.AppComponent;
import com.valdalor.elfnovel.network.module.MAppModule;

import app.di.AppDependencies;
import app.di.DaggerAppComponent;
import app.util.AppContext;
import app.util.PrefStore;

/**
 * Application singleton: holds the app context, both dependency graphs, the analytics instance and
 * the activities the user is on.
 */
public class BookApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static BookApplication instance;

    public FirebaseAnalytics analytics;

    private AppDependencies appDependencies;
    private AppComponent appComponent;

    private Activity topActivity;
    private Activity currentActivity;

    public static BookApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already works for every init step below.
        instance = this;
        AppContext.init(this);
        PrefStore.init(this, getPackageName(), Context.MODE_PRIVATE);

        // Both graphs are built from this same module object.
        MAppModule appModule = new MAppModule(this);
        appDependencies = DaggerAppComponent.builder().setModule(appModule).build();
        appComponent = com.valdalor.elfnovel.component.DaggerAppComponent.builder().mAppModule(appModule).build();

        analytics = FirebaseAnalytics.getInstance(this);
        registerActivityLifecycleCallbacks(this);
    }

    public AppDependencies getAppDependencies() {
        return appDependencies;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The last activity the user saw that is still alive, or null.
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    /**
     * The activity in the foreground, or null while the app is in the background.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity becomes the top one before it has even resumed.
        topActivity = activity;
        // FirebaseConfigManager itself limits the remote ads config fetch to once an hour.
        FirebaseConfigManager.instance().fetchFirebaseRemoteConfig(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the tracked one. A late pause from an older
        // activity, after a newer one resumed, leaves the newer reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Same guard for destruction. After the top activity is destroyed, getTopActivity returns
        // null until another activity is created or resumed.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
