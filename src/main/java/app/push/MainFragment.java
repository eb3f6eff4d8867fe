/*
 * Hosts the main WebView screen. It inflates the layout, configures WebView settings and cookies,
 * and installs MainWebViewClient and FileChooserChromeClient. It then loads the saved referrer
 * link if there is one, and otherwise the saved URL. It also writes both links to preferences,
 * logs analytics events, lets a swipe reload the page and passes the Firebase instance token to
 * PushRegistrar. Views come from an id-keyed cache that onDestroyView clears, so lookups after the
 * view is gone return null.
 */
package app.push;

import app.main.core.ViewIds;
import app.push.api.AnalyticsManager;
import app.push.api.PrefsManager;

import a.d.a.c.k.f0;
import a.d.a.c.k.j_2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrilio.railwaytrain.R;
import com.lorrilio.railwaytrain.core.App;
import com.google.firebase.iid.FirebaseInstanceId;

import h.n.b.g_2;

import java.util.Collections;
import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public final class MainFragment extends Fragment {
  /**
   * Checked in onActivityResult to pick out results from the chooser started by
   * FileChooserChromeClient.
   */
  public final int fileChooserRequestCode = 713;

  public boolean needsReload = true;

  /**
   * At most one pending chooser callback is held; FileChooserChromeClient sets it and it is
   * cleared once answered.
   */
  public ValueCallback<Uri[]> fileChooserCallback;

  public View progressLayout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater == null) g_2.g("inflater");

    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_main, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    needsReload = true;
    // Clearing drops references to the destroyed hierarchy, so the next lookup searches the new
    // view.
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (view == null) g_2.g("view");

    // Removes any fixed orientation so the system chooses one.
    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    // The cached lookup returns the same WebView each time, so settings made through set and
    // through repeated lookups all apply to one view.
    final WebSettings set = ((WebView) _$_findCachedViewById(ViewIds.mainView)).getSettings();
    set.setJavaScriptEnabled(true);
    set.setAllowFileAccess(true);
    WebView mainView = (WebView) _$_findCachedViewById(ViewIds.mainView);
    g_2.b(mainView, "mainView");
    mainView.setVerticalScrollBarEnabled(true);

    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setJavaScriptCanOpenWindowsAutomatically(true);
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setSupportZoom(true);
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setBuiltInZoomControls(true);
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setDisplayZoomControls(false);
    set.setAllowContentAccess(true);
    set.setLoadWithOverviewMode(true);
    set.setUseWideViewPort(true);
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .setScrollbarFadingEnabled(false);


    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setDomStorageEnabled(true);


    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .getSettings()
            .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .setWebViewClient(new MainWebViewClient(this));
    ((WebView) _$_findCachedViewById(ViewIds.mainView))
            .setWebChromeClient(new FileChooserChromeClient(this));

    android.webkit.CookieManager.getInstance().setAcceptCookie(true);

    // Third-party cookies are set per WebView, unlike the global accept flag above, so the view is
    // passed in.
    CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) _$_findCachedViewById(ViewIds.mainView), true);

    progressLayout = view.findViewById(R.id.progressLayout);

    final String firstLink = App.savedUrl;
    // savedLink must not be null, since length() is called on it below.
    final String savedLink = App.savedReferrer;

    // Mask 4 leaves the last flag at its default value.
    AnalyticsManager.logEvent$default(
            App.requireAnalyticsManager(),
            "battle",
            Collections.singletonMap("link", firstLink),
            false,
            4);

    String itemToLoad;
    // A non-empty referrer takes precedence. For example, an empty savedReferrer loads savedUrl,
    // while any other value is loaded, logged and stored under referrerKey.
    if (savedLink.length() > 0) {
      itemToLoad = savedLink;
      App.requireAnalyticsManager().logEvent("linkOpened",
              Collections.singletonMap("myLinkToLoad", itemToLoad),
              true);
      PrefsManager prefsManager = App.requirePrefsManager();
      prefsManager.preferences.edit().putString(prefsManager.referrerKey, savedLink).apply();
    } else {
      itemToLoad = firstLink;
    }
    WebView itemToLoadView = (WebView)_$_findCachedViewById(ViewIds.mainView);
    // The lookup yields null if the fragment has no view at this point, and then nothing is
    // loaded.
    if (itemToLoadView != null) {
      itemToLoadView.loadUrl(itemToLoad);
    }


    PrefsManager linkPrefsManager = App.requirePrefsManager();
    // The first link is written back on every view creation, whichever link was loaded.
    linkPrefsManager.preferences.edit().putString(linkPrefsManager.urlKey, firstLink).apply();

    ((SwipeRefreshLayout)_$_findCachedViewById(ViewIds.swipeRefresh)).setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
              public final void onRefresh() {
                // The view is looked up when the refresh fires rather than captured here, so a
                // refresh after the view is destroyed does nothing.
                WebView webView = (WebView) _$_findCachedViewById(ViewIds.mainView);
                if (webView != null) {
                  webView.reload();
                }

              }
            }
    );

    ((f0) FirebaseInstanceId.getInstance()
            .getInstanceId())
            .b(j_2.a, PushRegistrar.INSTANCE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == fileChooserRequestCode) {
      ValueCallback<Uri[]> callback = fileChooserCallback;
      if (callback == null) return;
      if (callback != null) {
        // parseResult converts the result code and intent into the Uri array WebView expects,
        // giving null when the pick was cancelled.
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
      }
      // Cleared after answering so the same callback is never answered twice.
      fileChooserCallback = null;
    }
  }

  // Views looked up by id, cached until the view is destroyed.


  public HashMap _$_findViewCache;

  /**
   * On a cache miss the id is searched in the current root view and the result is stored. A null
   * result reads back as a miss, so it is searched again on the next call; without a root view,
   * null is returned and nothing is cached.
   */
  public View _$_findCachedViewById(int position) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View cached = (View) this._$_findViewCache.get(position);
    if (cached == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      cached = root.findViewById(position);
      this._$_findViewCache.put(position, cached);
    }

    return cached;
  }
}
