/* Stand-in for Retrofit's utilities under the short name the app's code calls. */
package l;

import java.util.Objects;

public final class b0 {
    private b0() {
    }

    public static <T> T b(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
