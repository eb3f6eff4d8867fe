/*
 * Decides on start whether to show the main web content straight away or to configure Firebase
 * Remote Config first. It reads the stored URL and referrer from PrefsManager. If both are empty,
 * it loads defaults from R.xml.firebase_defaults, chains a fetch task, attaches
 * RemoteConfigListener and FailureListener sharing App.referralState, and adds a SplashFragment.
 * Otherwise it copies the stored values into App and shows MainFragment. Back presses first go
 * through the MainFragment WebView history, and onDestroy queues an upload of pending analytics
 * events.
 */
package com.lorrilio.railwaytrain.core;

import app.main.core.ViewIds;
import app.push.MainFragment;
import app.push.SplashFragment;
import app.push.api.FailureListener;
import app.push.api.PrefsManager;
import app.push.api.ReferralState;
import app.push.api.RemoteConfigListener;
import a.b.a.d_2;
import a.d.a.c.k.f0;
import a.d.a.c.k.v;
import a.d.a.c.k.w;
import a.d.d.c_2;
import a.d.d.t.f_2;
import a.d.d.t.o;
import a.d.d.t.q.k_2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrilio.railwaytrain.R;

import kotlin.collections.CollectionsKt;
import h.n.b.g_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final String tag = "FirebaseRemoteConfig";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PrefsManager prefsManager = App.requirePrefsManager();
        // The default "" means a missing key gives an empty string, not null, so only a stored
        // empty value and a missing one look alike here.
        String savedUrl = prefsManager.preferences.getString(prefsManager.urlKey, "");
        if (savedUrl == null) {
            g_2.f();
            throw null;
        }
        prefsManager = App.requirePrefsManager();
        String savedReferrer = prefsManager.preferences.getString(prefsManager.referrerKey, "");
        if (savedReferrer == null) {
            g_2.f();
            throw null;
        }
        // Config runs only when neither value is stored; for example URL "" with referrer "abc"
        // takes the else branch, sets App.savedReferrer to "abc", stores the empty URL and shows
        // MainFragment.
        if (savedUrl.length() == 0 && savedReferrer.length() == 0) {
            ReferralState referralState = App.referralState;
            if (referralState == null) {
                g_2.h("referralState");
                throw null;
            }
            c_2 firebaseApp = c_2.b();
            firebaseApp.a();
            a.d.d.t.g_2 remoteConfig = firebaseApp.d.a(o.class).c();
            g_2.b(remoteConfig, "FirebaseRemoteConfig.getInstance()");
            a.d.d.t.l_2.b_2 settingsBuilder = new a.d.d.t.l_2.b_2();
            settingsBuilder.c = 3600L;
            a.d.d.t.l_2 settings = new a.d.d.t.l_2(settingsBuilder, null);
            g_2.b(settings, "FirebaseRemoteConfigSett\u2026600)\n            .build()");
            a.d.a.c.c.r.c_2.o(remoteConfig.c, new f_2(remoteConfig, settings));
            Context context = remoteConfig.a;
            HashMap hashMap = new HashMap();
            // Declared outside the try so the finally block can close the parser even after a
            // parse error.
            XmlResourceParser xmlResourceParser = null;

            // Reads the key/value entries of the defaults XML into the map.
            try {
                Resources resources = context.getResources();
                String key;
                if (resources == null) {
                    Log.e(tag, "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    xmlResourceParser = resources.getXml(R.xml.firebase_defaults);
                    // tagname is the element whose text is being read; it is reset on every end
                    // tag, so text after a closing key or value tag is skipped.
                    String tagname = null;
                    key = null;
                    String value = null;

                    for(int eventType = xmlResourceParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlResourceParser.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagname = xmlResourceParser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // On each closing entry the pair is stored only if both parts were
                            // seen, then both are cleared so they never carry into the next entry;
                            // a repeated key overwrites the earlier value in the map.
                            if (xmlResourceParser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    hashMap.put(key, value);
                                } else {
                                    Log.w(tag, "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                key = null;
                                value = null;
                            }

                            tagname = null;
                        } else if (eventType == XmlPullParser.TEXT && tagname != null) {
                            switch(tagname) {
                                case "key":
                                    key = xmlResourceParser.getText();
                                    break;
                                case "value":
                                    value = xmlResourceParser.getText();
                                    break;
                                default:
                                    Log.w(tag, "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // Entries read before the error stay in the map and are still applied below, so a
                // broken file gives partial defaults rather than none.
                Log.e(tag, "Encountered an error while parsing the defaults XML file.", e);
            } finally {
                if (xmlResourceParser != null) {
                    xmlResourceParser.close();
                }
            }

            try {
                if (false) {
                    throw (JSONException) null;
                }
                a.d.d.t.q.f_2.b_2 value = a.d.d.t.q.f_2.b();
                // The map, which may be empty, is wrapped in a JSONObject and handed to
                // remoteConfig.f.e as the defaults.
                value.a_5 = new JSONObject(hashMap);
                a.d.d.t.q.f_2 defaultsCacheClient = value.a();
                a.d.a.c.k.h_2<a.d.d.t.q.f_2> task = remoteConfig.f.e(defaultsCacheClient);

                a.d.d.t.a_2 dl =  a.d.d.t.a_2.a_5;
                ((f0) task).k(a.d.a.c.k.j_2.a, dl);
            } catch (JSONException jsonException) {
                Log.e(tag, "The provided defaults map could not be processed.", jsonException);
                a.d.a.c.c.r.c_2.v0(null);
            }


            k_2 fetchHandler = remoteConfig.g;
            // The stored interval falls back to k_2.j when unset, and developer mode forces it to
            // 0 so no interval applies.
            long minimumFetchIntervalInSeconds = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", k_2.j);
            if (fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false)) {
                minimumFetchIntervalInSeconds = 0;
            }

            // Copied into a final local because the lambda below can capture only effectively
            // final variables.
            final long finMinimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;

            // The fetch continues with k_2.b, given the handler and the interval computed above,
            // once fetchHandler.f.b() completes.
            a.d.a.c.k.h_2 fetchTask = fetchHandler.f.b()
                    .f(fetchHandler.c, number -> k_2.b(fetchHandler, finMinimumFetchIntervalInSeconds, number));

            f0 configTask = (f0) ((f0) fetchTask)
                    .k(a.d.a.c.k.j_2.a, a.d.d.t.e_2.a_5)
                    .k(remoteConfig.c, new a.d.d.t.c_2(remoteConfig));

            // Listeners are registered on the main thread and bound to this activity's lifecycle.
            RemoteConfigListener completeListener = new RemoteConfigListener(referralState, remoteConfig);
            v completeRegistration = new v<>(a.d.a.c.k.j_2.a, completeListener);
            configTask.b.b(completeRegistration);
            // Besides being added to the task's listener list, each registration is also tied to
            // this activity through f0.a_2.f(this).
            f0.a_2.f(this).g(completeRegistration);
            configTask.o();

            FailureListener failureListener = new FailureListener(referralState);
            w failureRegistration = new w<>(a.d.a.c.k.j_2.a, failureListener);
            configTask.b.b(failureRegistration);
            f0.a_2.f(this).g(failureRegistration);
            configTask.o();

            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                throw null;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            g_2.b(transaction, "supportFragmentManager.beginTransaction()");
            // add, not replace, puts the SplashFragment into fragmentsContainer; showMainFragment
            // later replaces it.
            transaction.add(R.id.fragmentsContainer, new SplashFragment(), null);
            transaction.commit();
        }
        else {
            if (savedReferrer.length() > 0) {
                // Only a non-empty referrer is copied, while the URL is always passed to
                // setSavedUrl, even when empty.
                App.savedReferrer = savedReferrer;
            }
            App.setSavedUrl(savedUrl);
            showMainFragment();
        }
    }

    @Override
    public void onDestroy() {
        a.b.a.f_2 clientInstance = App.requireAnalyticsManager().myAmplitude;
        if (clientInstance == null) {
            g_2.h("myAmplitude");
            throw null;
        }
        // Uploads pending analytics events on the client's worker thread.
        if (clientInstance.c("uploadEvents()")) {
            a.b.a.v logThread = clientInstance.K;
            d_2 uploadTask = new d_2(clientInstance);
            logThread.b();
            logThread.b.post(uploadTask);
        }
        // super.onDestroy runs after the upload task has been posted, so the upload is queued
        // before the activity is torn down.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        g_2.b(fragmentManager, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager.getFragments();
        g_2.b(fragments, "supportFragmentManager.fragments");

        // Only the last fragment in the manager's list decides; an empty list gives null and falls
        // through to the default dispatcher.
        Fragment fragment = CollectionsKt.lastOrNull(fragments);
        if (fragment instanceof MainFragment) {
            MainFragment fragmentObj = (MainFragment)fragment;
            WebView mainView = (WebView) fragmentObj._$_findCachedViewById(ViewIds.mainView);
            // The WebView history is used first; with no history left, the fragment's activity is
            // finished rather than popping fragments.
            if (mainView != null && mainView.canGoBack()) {
                WebView mainViewObj = (WebView) fragmentObj._$_findCachedViewById(ViewIds.mainView);
                if (mainViewObj != null) {
                    mainViewObj.goBack();
                }
            } else {
                Activity activity = fragmentObj.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else {
            // Any other fragment, such as the SplashFragment, gets the default back handling.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public final void showMainFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        g_2.b(fragmentTransaction, "supportFragmentManager.beginTransaction()");
        // replace removes whatever is in fragmentsContainer, including a SplashFragment, so back
        // handling then sees MainFragment last.
        fragmentTransaction.replace(R.id.fragmentsContainer, new MainFragment(), null);
        fragmentTransaction.commit();
    }
}
