/* Stand-in for Firebase's settings update under the short name the app's code calls: stores the settings in the metadata. */
package a.d.d.t;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Void> {
    public final g_2 remoteConfig;
    public final l_2 settings;

    public f_2(g_2 remoteConfig, l_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval; Firebase also stores the fetch timeout.
        remoteConfig.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
