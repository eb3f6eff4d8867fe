/*
 * Starts attribution with the dev key from resources and handles the conversion callback. Every
 * payload is logged as a conversionData event, and a qualifying deep link is saved both in
 * App.savedReferrer and in preferences.
 */
package app.push.api;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.lorrilio.railwaytrain.R;
import com.lorrilio.railwaytrain.core.App;

import java.util.Map;

/** Starts attribution; a non-organic install's deep link becomes the stored referrer. */
public final class AppsflyerManager {
    public final Context context;
    public final AnalyticsManager analyticsManager;

    public AppsflyerManager(Context context, AnalyticsManager analyticsManager) {
        this.context = context;
        this.analyticsManager = analyticsManager;
    }

    public final void init() {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.init(context.getString(R.string.appsflyer_dev_key), this::onConversionDataSuccess, context);
        appsFlyer.start(context);
    }

    public final void onConversionDataSuccess(Map<String, Object> data) {
        analyticsManager.logEvent("conversionData", data, false);
        Object deepLink = data.get("af_dp");
        // Any status other than exactly Organic, including a missing one, counts as non-organic;
        // the link must also be present and have a non-empty string form.
        if (!"Organic".equals(data.get("af_status")) && deepLink != null && deepLink.toString().length() > 0) {
            App.savedReferrer = deepLink.toString();
            PrefsManager prefsManager = App.requirePrefsManager();
            // apply writes asynchronously.
            prefsManager.preferences.edit().putString(prefsManager.referrerKey, App.savedReferrer).apply();
        }
    }
}
