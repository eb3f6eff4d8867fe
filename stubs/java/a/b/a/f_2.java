/* Stand-in for the Amplitude client under the short name the app's code calls. Its server is not rebuilt: events stay pending until an upload hands them on to the log. */
package a.b.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class f_2 {
    private static final String TAG = "Amplitude";

    private Context context;
    private String apiKey;
    /** The worker thread. */
    public final v K = new v("logThread");
    /**
     * Events are held in memory only, unlike Amplitude, which stores unsent events in a local
     * SQLite database and uploads them in batches on its own.
     */
    public final List<JSONObject> pending = new ArrayList<>();
    private long sessionId = -1L;

    public void initialize(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }

    /** Whether the client was initialised with a context and an API key; logs the refused call if not. */
    public boolean c(String call) {
        if (context == null) {
            Log.e(TAG, "Context is null, cannot call " + call);
            return false;
        }
        if (apiKey == null || apiKey.isEmpty()) {
            Log.e(TAG, "API key is empty, cannot call " + call);
            return false;
        }
        return true;
    }

    public synchronized void logEvent(String type, JSONObject properties, boolean outOfSession) {
        if (!c("logEvent()")) {
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("event_type", type);
        event.put("event_properties", properties == null ? new JSONObject() : properties);
        event.put("session_id", outOfSession ? -1L : sessionId);
        event.put("time", System.currentTimeMillis());
        pending.add(new JSONObject(event));
    }

    public synchronized void startSession() {
        if (c("startSession()")) {
            sessionId = System.currentTimeMillis();
        }
    }

    /** Hands the pending events on to the log and empties the list. */
    public synchronized void upload() {
        for (JSONObject event : pending) {
            Log.i(TAG, "upload " + event);
        }
        pending.clear();
    }
}
