/*
 * Robolectric checks of analytics and attribution: queued events leave the client once the
 * activity is destroyed, a non-organic deep link is stored and later opened by the web screen, and
 * an organic install logs its conversion data without a referrer.
 */
package com.lorrilio.railwaytrain;

import static com.lorrilio.railwaytrain.AppTests.idle;
import static com.lorrilio.railwaytrain.AppTests.screen;
import static com.lorrilio.railwaytrain.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.main.core.ViewIds;
import app.push.MainFragment;
import app.push.api.PrefsManager;

import com.appsflyer.AppsFlyerLib;
import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.core.AppActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 7 and 8: analytics uploads and attribution. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @After
    public void tearDown() throws Exception {
        // Clears the preset conversion data and the shared links, so the next test starts as an
        // organic install.
        AppsFlyerLib.getInstance().setConversionData(null);
        AppTests.reset(null);
    }

    @Test
    public void pendingEventsAreUploadedWhenActivityIsDestroyed() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        a.b.a.f_2 client = App.requireAnalyticsManager().myAmplitude;
        // Both reads of pending hold the client's monitor; the start events must already be queued
        // before destroy.
        synchronized (client) {
            assertFalse(client.pending.isEmpty());
        }
        // waitFor then polls for up to 200 rounds of 50 ms for the queue to empty.
        controller.pause().stop().destroy();
        waitFor(() -> {
            synchronized (client) {
                return client.pending.isEmpty();
            }
        });
    }

    @Test
    public void nonOrganicDeepLinkBecomesTheReferrerOfTheNextStart() throws Exception {
        AppsFlyerLib.getInstance().setConversionData(Map.of("af_status", "Non-organic", "af_dp", "https://deep.test/"));
        // Runs the application's start again, now with the non-organic data set, and idles so the
        // conversion callback can store the link.
        RuntimeEnvironment.getApplication().onCreate();
        idle(50);
        PrefsManager prefs = App.requirePrefsManager();
        assertEquals("https://deep.test/", prefs.preferences.getString(prefs.referrerKey, ""));

        // Clearing the in-memory copy means the web screen's load must come from the stored value.
        App.savedReferrer = "";
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> screen(activity) instanceof MainFragment);
        assertEquals("https://deep.test/", shadowOf((WebView) activity.findViewById(ViewIds.mainView)).getLastLoadedUrl());
    }

    @Test
    public void organicInstallStoresNoReferrer() throws Exception {
        // No conversion data is set, yet the callback still logs a conversionData event, while
        // neither preferences nor App.savedReferrer gets a referrer.
        idle(50);
        assertTrue(App.requireAnalyticsManager().myAmplitude.pending.stream()
                .anyMatch(event -> event.optString("event_type").equals("conversionData")));
        PrefsManager prefs = App.requirePrefsManager();
        assertFalse(prefs.preferences.contains(prefs.referrerKey));
        assertEquals("", App.savedReferrer);
    }
}
