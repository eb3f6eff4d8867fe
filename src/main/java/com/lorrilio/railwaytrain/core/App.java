/*
 * Builds the shared managers once at process start and exposes them through static fields, so
 * activities such as AppActivity read them without passing references around. onCreate creates
 * them in dependency order: analytics first, then the Appsflyer manager and ReferralState, which
 * both take the analytics manager, then preferences, API config and remote config. It then logs
 * first_launch when the stored flag says so, logs app_start on every start and opens an analytics
 * session. The require methods return a manager or stop with an exception when it has not been
 * assigned yet.
 */
package com.lorrilio.railwaytrain.core;

import app.push.api.AnalyticsManager;
import app.push.api.ApiConfig;
import app.push.api.AppsflyerManager;
import app.push.api.PrefsManager;
import app.push.api.ReferralState;
import app.push.api.RemoteConfigManager;

import android.app.Application;

public final class App extends Application {
    /**
     * Both start empty; AppActivity copies the stored URL and referrer in here when it skips the
     * remote config path.
     */
    public static String savedUrl = "";
    public static String savedReferrer = "";
    public static AnalyticsManager analyticsManager;
    public static AppsflyerManager appsflyerManager;
    public static RemoteConfigManager remoteConfigManager;
    public static ReferralState referralState;
    public static PrefsManager prefsManager;
    public static ApiConfig apiConfig;

    public static final AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public static final ApiConfig getApiConfig() {
        return apiConfig;
    }

    public static final AppsflyerManager getAppsflyerManager() {
        return appsflyerManager;
    }

    public static final RemoteConfigManager getRemoteConfigManager() {
        return remoteConfigManager;
    }

    public static final PrefsManager getPrefsManager() {
        return prefsManager;
    }

    public static final void setSavedUrl(String url) {
        h.n.b.g_2.c(url, "<set-?>");
        savedUrl = url;
    }

    /**
     * Execution never continues past throw null, so callers get a non-null manager or an
     * exception, never null.
     */
    public static final AnalyticsManager requireAnalyticsManager() {
        AnalyticsManager analyticsManager = getAnalyticsManager();
        if (analyticsManager != null) {
            return analyticsManager;
        } else {
            h.n.b.g_2.h("analyticsManager");
            throw null;
        }
    }

    public static final AppsflyerManager requireAppsflyerManager() {
        AppsflyerManager appsflyerManager = getAppsflyerManager();
        if (appsflyerManager != null) {
            return appsflyerManager;
        } else {
            h.n.b.g_2.h("appsflyerManager");
            throw null;
        }
    }

    public static final PrefsManager requirePrefsManager() {
        PrefsManager prefsManager = getPrefsManager();
        if (prefsManager != null) {
            return prefsManager;
        } else {
            h.n.b.g_2.h("prefsManager");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager analyticsManager = new AnalyticsManager(this);
        analyticsManager.init();
        App.analyticsManager = analyticsManager;

        AppsflyerManager appsflyerManager = new AppsflyerManager(this, analyticsManager);
        appsflyerManager.init();
        App.appsflyerManager = appsflyerManager;

        // Has to follow the assignment of App.analyticsManager above, because
        // requireAnalyticsManager reads the static field, not the local.
        referralState = new ReferralState(requireAnalyticsManager());

        prefsManager = new PrefsManager(this);
        apiConfig = new ApiConfig(this);

        RemoteConfigManager remoteConfigManager = new RemoteConfigManager(this);
        remoteConfigManager.init();
        App.remoteConfigManager = remoteConfigManager;

        PrefsManager prefsManager = requirePrefsManager();
        // The flag is cleared before logging, so first_launch is logged only on a start where the
        // stored flag was still true.
        if (prefsManager.isFirstLaunch()) {
            prefsManager = requirePrefsManager();
            prefsManager.setFirstLaunch(false);

            AnalyticsManager.logEvent$default(requireAnalyticsManager(), "first_launch", null, false, 6);
        }

        AnalyticsManager.logEvent$default(requireAnalyticsManager(), "app_start", null, false, 6);
        requireAnalyticsManager().startSession();
    }
}
