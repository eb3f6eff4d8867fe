/*
 * Holds what the push registration needs: the context used for the locale and the AppsFlyer UID,
 * and the fixed base URL that ApiServiceFactory turns into the service. PushInfo is the value sent
 * as the registration body. Its equality and hashing are field by field, with null fields
 * contributing zero to the hash.
 */
package app.push.api;

import android.content.Context;

import h.n.b.g_2;

/** Configures access to the push registration endpoint. */
public final class ApiConfig {
    /** The invoking context. */
    public final Context context;
    /** Base service URI. */
    public final String baseUrl;

    /**
     * Construct a configuration.
     *
     * @param context the invoking context, which provides for device properties and the like.
     */
    public ApiConfig(Context context) {

        // The context is stored unchecked, although PushRegisterMapper dereferences it.
        this.context = context;

        // The URL must end in a slash, since ApiServiceFactory rejects a base whose last path
        // segment is not empty.
        this.baseUrl = "https://push-api.example/";
    }

    /** Push registration data. */
    public static final class PushInfo {
        /** The app bundle identifier (currently static). */
        public final String appBundle;
        /** The AppsFlyer device identifier. */
        public final String deviceId;
        /** The device locale. */
        public final String locale;
        /** The push token received from Firebase. */
        public final String deviceToken;

        /**
         * Construct a push info object.
         *
         * @param appBundle the app bundle identifier.
         * @param deviceId the AppsFlyer device identifier.
         * @param locale the device locale.
         * @param deviceToken the push token received from Firebase.
         */
        public PushInfo(String appBundle, String deviceId, String locale, String deviceToken) {
            // Only deviceToken is null-checked; the other three fields may be null.
            if (deviceToken == null) {
                g_2.g("deviceToken");
            }
            this.appBundle = appBundle;
            this.deviceId = deviceId;
            this.locale = locale;
            this.deviceToken = deviceToken;
        }

        @Override
        public String toString() {
            // The device token is printed in full.
            StringBuilder sb = new StringBuilder("PushInfo(");
            sb.append("appBundle=").append(this.appBundle).append(", ");
            sb.append("deviceId=").append(this.deviceId).append(", ");
            sb.append("locale=").append(this.locale).append(", ");
            sb.append("deviceToken=").append(this.deviceToken).append(")");
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Fields are folded with a multiplier of 31, and each null field adds zero. For
            // example, all-null fields hash to 0.
            int result = appBundle != null ? appBundle.hashCode() : 0;
            result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
            result = 31 * result + (locale != null ? locale.hashCode() : 0);
            result = 31 * result + (deviceToken != null ? deviceToken.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // An identical reference is equal at once; objects of other types, including null, are
            // never equal.
            if (this != other) {
                if (other instanceof PushInfo) {
                    PushInfo o = (PushInfo)other;
                    return g_2.a(this.appBundle, o.appBundle)
                            && g_2.a(this.deviceId, o.deviceId)
                            && g_2.a(this.locale, o.locale)
                            && g_2.a(this.deviceToken, o.deviceToken);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }
}
