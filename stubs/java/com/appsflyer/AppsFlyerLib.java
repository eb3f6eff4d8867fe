/* Stand-in for the AppsFlyer SDK, whose servers can't be had here: every install is organic unless a test's own call sets other conversion data. */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static final Map<String, Object> ORGANIC = Collections.singletonMap("af_status", "Organic");
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private Map<String, Object> conversionData = ORGANIC;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** For tests only: the conversion data that the following starts hand on; null for organic. */
    public void setConversionData(Map<String, Object> data) {
        conversionData = data == null ? ORGANIC : data;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        // The dev key is ignored, unlike AppsFlyer, which needs it to reach its servers.
        this.listener = listener;
        return this;
    }

    /** Hands the conversion data to the listener on the main thread. */
    public void start(Context context) {
        AppsFlyerConversionListener current = listener;
        Map<String, Object> data = new HashMap<>(conversionData);
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onConversionDataSuccess(data));
        }
    }

    /** This device's id, made once and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
