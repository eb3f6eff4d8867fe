/*
 * Keeps the context and hands it to one initializeApp call when init runs; no fetch happens here.
 */
package app.push.api;

import android.content.Context;

/** Sets up the Firebase app that the remote config is fetched through. */
public final class RemoteConfigManager {
    public final Context context;

    public RemoteConfigManager(Context context) {
        this.context = context;
    }

    public final void init() {
        a.d.d.c_2.initializeApp(context);
    }
}
