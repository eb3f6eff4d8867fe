package app.push.api;

/** Does nothing. */
public final class EmptyAction implements f.c.x.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
