/* Stand-in for Kotlin's collection helpers under the short name the app's code calls. */
package h.k;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    /** The list's last element, or null when it is empty. */
    public static <T> T h(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
