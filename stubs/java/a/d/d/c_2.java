/* Stand-in for the Firebase app under the short name the app's code calls: holds the application context and its remote config component. */
package a.d.d;

import a.d.d.t.o;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    public final Context context;
    /** The app's components. */
    public final Components d;

    private c_2(Context context) {
        this.context = context;
        this.d = new Components(new o(context));
    }

    public static synchronized c_2 initializeApp(Context context) {
        // Each call replaces the app and its remote config, unlike Firebase, which returns the
        // default app already made.
        instance = new c_2(context.getApplicationContext());
        return instance;
    }

    public static synchronized c_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** This app is never deleted, so there is nothing to check. */
    public void a() {
    }

    public static final class Components {
        private final Object remoteConfigComponent;

        Components(Object remoteConfigComponent) {
            this.remoteConfigComponent = remoteConfigComponent;
        }

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfigComponent);
        }
    }
}
