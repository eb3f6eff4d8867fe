/*
 * Makes the car view follow a finger horizontally: the down event fixes the view-to-finger offset,
 * and each move places the view at finger plus offset, clamped to its parent.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

import app.main.core.ViewIds;

/** Drags the ball sideways with the finger, kept inside its parent. */
public final class BallTouchListener implements View.OnTouchListener {
    public final GameFragment fragment;
    /** The ball's x minus the finger's raw x, taken when the finger goes down. */
    public float grabOffset;

    public BallTouchListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View ball = fragment.findCachedViewById(ViewIds.carView);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down event keeps the gesture's move events coming here. Example:
                // ball at 200, finger at 100 gives an offset of 100.
                grabOffset = ball.getX() - event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int maxX = ((View) ball.getParent()).getWidth() - ball.getWidth();
                ball.setX(Math.max(0f, Math.min(event.getRawX() + grabOffset, maxX)));
                return true;
            default:
                return false;
        }
    }
}
