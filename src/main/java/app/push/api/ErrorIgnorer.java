package app.push.api;

/** Does not handle errors. */
public final class ErrorIgnorer<T> implements f.c.x.c_2 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
    }

    @Override
    public void f(Object error) {
    }
}
