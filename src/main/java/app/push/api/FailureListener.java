/*
 * Failure listener that pushes an empty result, with the organic flag false and an empty link,
 * into the shared relay. Subscribers thus get the same value as when RemoteConfigListener sees a
 * failed task.
 */
package app.push.api;

import app.main.web.push.model.RemoteLinkResult;

import h.n.b.g_2;

/**
 * Emits empty data when loading the remote configuration fails.
 */
public final class FailureListener implements a.d.a.c.k.d_2 {

    public final ReferralState referralState;

    @Override
    public final void d(Exception it) {
        if (it == null) {
            g_2.g("it");
        }

        this.referralState.relay.accept(new RemoteLinkResult(false, ""));

    }

    public FailureListener(ReferralState referralState) {
        this.referralState = referralState;
    }

}
