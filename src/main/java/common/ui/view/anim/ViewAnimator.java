/*
 * Fades views with ViewPropertyAnimator, and each fade runs its optional end action last. The
 * $default variants fill omitted arguments by mask bits with 300 ms, no delay and no end action.
 */
package common.ui.view.anim;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Fades views in and out. */
public final class ViewAnimator {
    public static final long DEFAULT_DURATION = 300L;

    private ViewAnimator() {
    }

    /** Makes the view visible and fades it to opaque. */
    public static void animationFadeIn(View view, long duration, long delay, Function0<Unit> endAction) {
        // Alpha is zeroed before the view is shown, so it never flashes at its old opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setStartDelay(delay).withEndAction(() -> {
            if (endAction != null) {
                endAction.invoke();
            }
        }).start();
    }

    /** Fades the view out, then hides it. */
    public static void animationFadeOut(View view, long duration, long delay, Function0<Unit> endAction) {
        view.animate().alpha(0f).setDuration(duration).setStartDelay(delay).withEndAction(() -> {
            // Visibility becomes GONE before the end action runs, so the action sees the view
            // already hidden.
            view.setVisibility(View.GONE);
            if (endAction != null) {
                endAction.invoke();
            }
        }).start();
    }

    /** Bits of mask: 1 duration, 2 delay, 4 end action take their defaults. */
    public static void animationFadeIn$default(View view, long duration, long delay, Function0<Unit> endAction, int mask) {
        // Example: mask 5 gives a 300 ms fade after the given delay, with no end action.
        animationFadeIn(view, (mask & 1) != 0 ? DEFAULT_DURATION : duration, (mask & 2) != 0 ? 0L : delay,
                (mask & 4) != 0 ? null : endAction);
    }

    /**
     * Reads the same three mask bits as animationFadeIn$default; mask 0 passes every argument
     * through.
     */
    public static void animationFadeOut$default(View view, long duration, long delay, Function0<Unit> endAction, int mask) {
        animationFadeOut(view, (mask & 1) != 0 ? DEFAULT_DURATION : duration, (mask & 2) != 0 ? 0L : delay,
                (mask & 4) != 0 ? null : endAction);
    }
}
