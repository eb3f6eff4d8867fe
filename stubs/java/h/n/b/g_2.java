/* Stand-in for Kotlin's Intrinsics under the short name the app's code calls. */
package h.n.b;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Fails when a value that may not be null is null. */
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void c(Object value, String parameter) {
        if (value == null) {
            g(parameter);
        }
    }

    public static void f() {
        throw new NullPointerException();
    }

    public static void g(String parameter) {
        // The message names only the parameter; Kotlin's also names the calling class and method.
        throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
    }

    public static void h(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
