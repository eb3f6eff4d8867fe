/*
 * Checks the start path under Robolectric: which events a start logs, and how the splash chooses
 * between the web screen and the game given a served config, no server, or a stored URL. tearDown
 * stops the stub and clears its properties.
 */
package com.lorrilio.railwaytrain;

import static com.lorrilio.railwaytrain.AppTests.screen;
import static com.lorrilio.railwaytrain.AppTests.serve;
import static com.lorrilio.railwaytrain.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.game.ui.GameFragment;
import app.main.core.ViewIds;
import app.push.MainFragment;
import app.push.api.PrefsManager;

import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.core.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Jobs 1 to 3: the app's start and the entry screen's choice. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private StubServer server;

    @After
    public void tearDown() throws Exception {
        AppTests.reset(server);
    }

    private static List<String> loggedEvents() {
        List<String> types = new ArrayList<>();
        // Collects event types in the order they were queued in the client's pending list.
        for (JSONObject event : App.requireAnalyticsManager().myAmplitude.pending) {
            types.add(event.optString("event_type"));
        }
        return types;
    }

    @Test
    public void firstLaunchIsLoggedOnceAndAppStartOnEveryStart() {
        // Robolectric already ran the application's start once before the test, so both events are
        // queued; the repeated start must find the first-launch flag stored and log only
        // app_start.
        assertEquals(List.of("first_launch", "app_start"), loggedEvents());
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(List.of("app_start"), loggedEvents());
    }

    @Test
    public void organicLinkOpensWebScreenAndIsStored() throws Exception {
        // organic is sent as the string true; the link must both load and land under urlKey.
        server = serve("{\"organic\": \"true\", \"link\": \"https://landing.test/\"}");
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> screen(activity) instanceof MainFragment);
        WebView web = activity.findViewById(ViewIds.mainView);
        assertEquals("https://landing.test/", shadowOf(web).getLastLoadedUrl());
        PrefsManager prefs = App.requirePrefsManager();
        assertEquals("https://landing.test/", prefs.preferences.getString(prefs.urlKey, ""));
    }

    @Test
    public void nonOrganicAnswerOpensGame() throws Exception {
        server = serve("{\"organic\": \"false\", \"link\": \"https://landing.test/\"}");
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> screen(activity) instanceof GameFragment);
        // The first request the stub recorded is the config GET, so the answer came from the
        // served config.
        assertTrue(server.requests.get(0).startsWith("GET /config"));
    }

    @Test
    public void failedFetchOpensGame() throws Exception {
        // Without serve, remoteconfig.url is unset, so the fetch fails, and the failure must still
        // end on the game.
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> screen(activity) instanceof GameFragment);
    }

    @Test
    public void storedUrlOpensWebScreenWithoutFetch() throws Exception {
        server = serve("{\"organic\": \"true\", \"link\": \"https://other.test/\"}");
        PrefsManager prefs = App.requirePrefsManager();
        // commit writes synchronously, so the stored URL exists before the activity starts.
        prefs.preferences.edit().putString(prefs.urlKey, "https://stored.test/").commit();
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        waitFor(() -> screen(activity) instanceof MainFragment);
        assertEquals("https://stored.test/", shadowOf((WebView) activity.findViewById(ViewIds.mainView)).getLastLoadedUrl());
        // No GET reached the stub, so the stored URL bypassed the config fetch.
        assertTrue(server.requests.stream().noneMatch(request -> request.startsWith("GET")));
    }
}
