/*
 * Shared state for reading remote config. It holds the key names "organic" and "link", the
 * analytics manager used to log what was read, and a BehaviorRelay that replays the latest
 * RemoteLinkResult to each new subscriber.
 */
package app.push.api;

import app.main.web.push.model.RemoteLinkResult;

import com.jakewharton.rxrelay2.BehaviorRelay;

import h.n.b.g_2;

/*
* Remote config keys and the relay that carries the loaded Firebase data.
* */

public final class ReferralState {
    public final AnalyticsManager analyticsManager;

    public final String organicSource;
    public final String linkSource;

    public final BehaviorRelay<RemoteLinkResult> relay;

    public ReferralState(AnalyticsManager analyticsManager) {
        if (analyticsManager == null) {
            g_2.g("analyticsManager");
        }

        this.analyticsManager = analyticsManager;
        organicSource = "organic";
        linkSource = "link";
        // A new relay holds no value, so subscribers see nothing until a listener accepts a
        // result.
        BehaviorRelay<RemoteLinkResult> createdRelay = BehaviorRelay.create();
        g_2.b(createdRelay, "BehaviorRelay.create<FirebaseData>()");
        this.relay = createdRelay;

    }

}
