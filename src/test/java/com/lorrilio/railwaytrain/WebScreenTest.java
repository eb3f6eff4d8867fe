/*
 * Exercises the web screen reached through a stored URL: page-finish and back handling, the file
 * chooser round trip, and the push registration request seen by the stub server acting as HTTPS
 * proxy. tearDown stops the stub and clears the shared state.
 */
package com.lorrilio.railwaytrain;

import static com.lorrilio.railwaytrain.AppTests.idle;
import static com.lorrilio.railwaytrain.AppTests.serve;
import static com.lorrilio.railwaytrain.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.main.core.ViewIds;
import app.push.api.PrefsManager;

import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.core.AppActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.StubServer;

/** Jobs 4 and 5: the web screen and the push registration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebScreenTest.ShadowFileChooserParams.class)
public class WebScreenTest {
    /** Robolectric has no WebView provider to parse a chooser's result: this returns the chosen file. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Only an OK result with data yields a one-element array holding its URI; anything
            // else gives null.
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null;
        }
    }

    private StubServer server;

    @After
    public void tearDown() throws Exception {
        AppTests.reset(server);
    }

    private static AppActivity openWebScreen(String url) throws InterruptedException {
        PrefsManager prefs = App.requirePrefsManager();
        // commit stores the URL synchronously, so the splash finds it and opens the web screen
        // without a config fetch; 200 ms of idling lets that switch happen.
        prefs.preferences.edit().putString(prefs.urlKey, url).commit();
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        idle(200);
        return activity;
    }

    @Test
    public void finishedPageHidesProgressAndBackWalksHistoryThenFinishes() throws Exception {
        AppActivity activity = openWebScreen("https://url.test/");
        WebView web = activity.findViewById(ViewIds.mainView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressLayout).getVisibility());
        // The installed client is called directly, as a finished load would call it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://url.test/");
        assertEquals(View.GONE, activity.findViewById(R.id.progressLayout).getVisibility());

        shadowOf(web).pushEntryToHistory("https://url.test/");
        shadowOf(web).pushEntryToHistory("https://url.test/next");
        // With two history entries, the first back must go back once in the WebView instead of
        // finishing; the second back must finish the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenFileReachesThePage() throws Exception {
        AppActivity activity = openWebScreen("https://url.test/");
        WebView web = activity.findViewById(ViewIds.mainView);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        // A minimal FileChooserParams whose createIntent returns the prepared GET_CONTENT intent.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return chooser; }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };
        // Returning true means the client took the request and will answer the callback itself.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, params));

        // The chooser is launched for a result; feeding back an OK result with a content URI must
        // reach chosen through parseResult.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/photo.png")));
        idle(100);
        assertNotNull(chosen.get());
        assertEquals(Uri.parse("content://files/photo.png"), chosen.get()[0]);
    }

    @Test
    public void webScreenRegistersPushToken() throws Exception {
        // An empty config is served only to start the stub; the push call reaches it through the
        // HTTPS proxy properties.
        server = serve("{}");
        openWebScreen("https://url.test/");
        waitFor(() -> server.requests.stream().anyMatch(request -> request.startsWith("POST")));
        // The first recorded request is the POST, so the stored URL skipped the config GET.
        String request = server.requests.get(0);
        assertTrue(request.startsWith("POST https://push-api.example/push/register "));
        // The JSON body starts at the first opening brace in the request.
        JSONObject info = new JSONObject(request.substring(request.indexOf('{')));
        assertEquals("com.lorrilio.railwaytrain", info.getString("appBundle"));
        // Only the bundle has a fixed value; device id, locale and token need only be non-empty.
        assertFalse(info.getString("deviceId").isEmpty());
        assertFalse(info.getString("locale").isEmpty());
        assertFalse(info.getString("deviceToken").isEmpty());
    }
}
