/*
 * Bridges a web page's file input to an Android picker activity. When the WebView asks for a file,
 * any callback still pending on the owning fragment is first answered with null. The new callback
 * is then stored on the fragment and the picker intent is started with the fragment's request
 * code. MainFragment.onActivityResult later delivers the picked files and clears the stored
 * callback.
 */
package app.push;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import h.n.b.g_2;

/**
 * Configured in {@link MainFragment#onViewCreated(View, Bundle)}.
 */
public final class FileChooserChromeClient extends WebChromeClient {
    /**
     * The fragment holds the shared callback field and starts the activity, so the result arrives
     * in its onActivityResult.
     */
    public final MainFragment owner;

    public FileChooserChromeClient(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        if (mWebView == null) {
            g_2.g("mWebView");
        }
        if (filePathCallback == null) {
            g_2.g("filePathCallback");
        }
        if (fileChooserParams == null) {
            g_2.g("fileChooserParams");
        }

        ValueCallback existingFilePathCallback;
        // WebView expects each callback to be answered once; a null answer releases an earlier
        // chooser that never got its result.
        if ((existingFilePathCallback = this.owner.fileChooserCallback) != null) {
            existingFilePathCallback.onReceiveValue((Object)null);
            this.owner.fileChooserCallback = null;
        }

        this.owner.fileChooserCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            this.owner.startActivityForResult(intent, this.owner.fileChooserRequestCode);

        } catch (ActivityNotFoundException e) {
            // Returning false tells WebView no chooser was shown, so the stored callback is
            // dropped and onActivityResult will not answer it.
            this.owner.fileChooserCallback = null;
            return false;
        }

        return true;
    }


}
