/*
 * Completion action that does nothing, used where a subscription requires one.
 */
package app.push.api;

/** Does nothing. */
public final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
