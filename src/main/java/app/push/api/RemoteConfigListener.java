/*
 * On a successful task it reads the organic key as a boolean and the link key as a string. Each is
 * taken from the activated values first and the defaults second. Both are pushed to the relay as
 * one RemoteLinkResult and then logged as an analytics event. On failure it pushes false with an
 * empty link, the same value FailureListener sends.
 */
package app.push.api;

import app.main.web.push.model.RemoteLinkResult;

import h.n.b.g_2;

import java.util.LinkedHashMap;

/**
 * Reads the remote configuration once the Firebase task completes, then emits the result, or
 * empty data when the task failed.
 */
public final class RemoteConfigListener implements a.d.a.c.k.c_2<Boolean> {
    public final ReferralState referralState;

    public final a.d.d.t.g_2 remoteConfig;

    @Override
    public final void a(a.d.a.c.k.h_2<Boolean> task) {
        if (task == null) {
            g_2.g("task");
        }

        if (task.j()) {
            // Boolean value: activated config first, then the defaults.
            a.d.d.t.g_2 organicConfig = this.remoteConfig;
            String organicKey = this.referralState.organicSource;
            a.d.d.t.q.l_2 organicHandler = organicConfig.h;
            String activeValue = a.d.d.t.q.l_2.a(organicHandler.a_5, organicKey);
            // Starts true and stays true only when the chosen value matches pattern c.
            boolean organicRef = true;
            lookup: {
                // An active value that matches neither pattern is not used; the lookup falls
                // through to the defaults.
                if (activeValue != null) {
                    if (a.d.d.t.q.l_2.c.matcher(activeValue).matches()) {
                        break lookup;
                    }
                    if (a.d.d.t.q.l_2.d.matcher(activeValue).matches()) {
                        organicRef = false;
                        break lookup;
                    }
                }
                String defaultValue = a.d.d.t.q.l_2.a(organicHandler.b, organicKey);
                if (defaultValue != null) {
                    // Example: a default matching c leaves organicRef true, and one matching d
                    // sets it false. One matching neither is passed to l_2.b with the key and
                    // "Boolean" and then also gives false.
                    if (!a.d.d.t.q.l_2.c.matcher(defaultValue).matches()) {
                        if (!a.d.d.t.q.l_2.d.matcher(defaultValue).matches()) {
                            a.d.d.t.q.l_2.b(organicKey, "Boolean");
                        }
                        organicRef = false;
                    }
                } else {
                    // A missing key in both sources gives false after l_2.b is called with the key
                    // and type.
                    a.d.d.t.q.l_2.b(organicKey, "Boolean");
                    organicRef = false;
                }
            }

            // String value: activated config first, then the defaults, else empty.
            a.d.d.t.g_2 linkConfig = this.remoteConfig;
            String linkKey = this.referralState.linkSource;
            a.d.d.t.q.l_2 linkHandler = linkConfig.h;
            // Stays empty when neither source holds the link key; an active value is used even if
            // it is empty.
            String baseLanding = "";
            String activeLink = a.d.d.t.q.l_2.a(linkHandler.a_5, linkKey);
            if (activeLink != null) {
                baseLanding = activeLink;
            } else {
                String defaultLink = a.d.d.t.q.l_2.a(linkHandler.b, linkKey);
                if (defaultLink != null) {
                    baseLanding = defaultLink;
                } else {
                    a.d.d.t.q.l_2.b(linkKey, "String");
                }
            }
            g_2.b(baseLanding, "mFirebaseRemoteConfig.getString(KEY_BASE_LINK)");
            // The relay receives the result before the analytics event is logged.
            this.referralState.relay.accept(new RemoteLinkResult(organicRef, baseLanding));

            // The linked map keeps the organic entry before the link entry, and the flag is logged
            // as "true" or "false".
            LinkedHashMap data = new LinkedHashMap<String, String>();
            data.put(this.referralState.organicSource, String.valueOf(organicRef));
            data.put(this.referralState.linkSource, baseLanding);
            // Mask 4 leaves the last flag at its default value.
            AnalyticsManager.logEvent$default(this.referralState.analyticsManager,
                    "firebaseData",
                    data,
                    false,
                    4);
        } else {
            // A failed task yields the same empty result that FailureListener sends.
            this.referralState.relay.accept(new RemoteLinkResult(false, ""));

        }

    }


    public RemoteConfigListener(ReferralState referralState, a.d.d.t.g_2 remoteConfig) {
        this.referralState = referralState;
        this.remoteConfig = remoteConfig;
    }
}
