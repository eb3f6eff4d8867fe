/*
 * init must run before logEvent or startSession, because myAmplitude stays null until then.
 * Logging converts the property map to JSON and passes it along with the session flag.
 */
package app.push.api;

import android.content.Context;

import com.lorrilio.railwaytrain.R;

import java.util.Map;

import org.json.JSONObject;

/** Logs the app's events through the Amplitude client. */
public final class AnalyticsManager {
    public final Context context;
    public a.b.a.f_2 myAmplitude;

    public AnalyticsManager(Context context) {
        this.context = context;
    }

    public final void init() {
        a.b.a.f_2 client = new a.b.a.f_2();
        client.initialize(context, context.getString(R.string.amplitude_api_key));
        // The field is set only after initialize returns, so it never refers to a client that
        // skipped initialize.
        myAmplitude = client;
    }

    public final void logEvent(String name, Map<String, ?> properties, boolean outOfSession) {
        myAmplitude.logEvent(name, properties == null ? null : new JSONObject(properties), outOfSession);
    }

    /** Fills the defaulted arguments: mask bit 2 leaves out the properties, bit 4 logs in the session. */
    public static void logEvent$default(AnalyticsManager manager, String name, Map<String, ?> properties, boolean outOfSession, int mask) {
        // Example: mask 6 calls logEvent(name, null, false), whatever properties and flag were
        // passed.
        manager.logEvent(name, (mask & 2) != 0 ? null : properties, (mask & 4) != 0 ? false : outOfSession);
    }

    public final void startSession() {
        myAmplitude.startSession();
    }
}
