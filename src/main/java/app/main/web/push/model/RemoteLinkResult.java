/*
 * SplashFragment treats organic with a non-empty link as the cue for the web screen, and anything
 * else as the cue for the game.
 */
package app.main.web.push.model;

/** What the remote config answered: whether the install is organic, and the link to open. */
public final class RemoteLinkResult {
    public final boolean organic;
    public final String link;

    public RemoteLinkResult(boolean organic, String link) {
        this.organic = organic;
        this.link = link;
    }
}
