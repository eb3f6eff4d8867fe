/*
 * Error consumer that discards whatever it receives, giving subscriptions a handler that does
 * nothing.
 */
package app.push.api;

/** Does not handle errors. */
public final class ErrorIgnorer implements io.reactivex.functions.Consumer {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
    }

    @Override
    public void accept(Object error) {
    }
}
