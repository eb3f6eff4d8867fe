/*
 * Installed on the web screen's WebView, it reacts only to finished page loads and reaches the
 * owning fragment's views each time one completes.
 */
package app.push;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.core.ViewIds;

/** Hides the progress view and ends pull to refresh once a page has loaded. */
public final class MainWebViewClient extends WebViewClient {
    public final MainFragment owner;

    public MainWebViewClient(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Each view is null-checked, so a finished load never throws when the progress view or the
        // refresh layout is absent.
        if (owner.progressLayout != null) {
            owner.progressLayout.setVisibility(android.view.View.GONE);
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) owner._$_findCachedViewById(ViewIds.swipeRefresh);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
