/*
 * Drops clicks arriving within the interval of the last accepted one, timed by the
 * elapsed-realtime clock; listeners sharing one holder share that timestamp.
 */
package app.game.util.view;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Runs its action unless the last accepted click on the same holder was less than the interval ago. */
public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long interval;
    public final Function0<Unit> action;

    public DebouncedClickListener(Ref.LongRef lastClickTime, long interval, Function0<Unit> action) {
        this.lastClickTime = lastClickTime;
        this.interval = interval;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime.element < interval) {
            return;
        }
        // The time is stored only for accepted clicks, so a burst of rejected clicks never extends
        // the wait.
        lastClickTime.element = now;
        action.invoke();
    }
}
