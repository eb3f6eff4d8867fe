/*
 * Scrolls itself in a continuous loop and swallows all touch input. performAutoScroll issues a
 * smooth scroll of scrollSpeed pixels on both axes; onScrolled adds up the distance and, once it
 * reaches the speed, resets the counter and issues the next step. The loop starts from
 * onSizeChanged through restartAutoScroll, and only after inflation has finished, an adapter has
 * been set, autoScrollEnabled is true and the list is not settling. While paused is true no new
 * step is issued.
 */
package com.lorrilio.railwaytrain.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollRecyclerView extends RecyclerView {
    public int scrollOffsetY;
    public int scrollOffsetX;
    public int defaultSpeed = 70;
    public boolean reverseDirection;
    public boolean autoScrollEnabled;
    /**
     * Field initializers run in order, so this takes defaultSpeed's 70.
     */
    public int scrollSpeed = this.defaultSpeed;
    public boolean inflated;
    public boolean paused = false;
    public IdentityInterpolator interpolator = new IdentityInterpolator();
    public boolean adapterSet = false;

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public static class IdentityInterpolator implements Interpolator {
        public IdentityInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }

    public final void restartAutoScroll() {
        if (this.autoScrollEnabled) {
            if (this.getScrollState() != SCROLL_STATE_SETTLING) {
                if (this.inflated && this.adapterSet) {
                    this.scrollOffsetX = 0;
                    this.scrollOffsetY = 0;
                    this.performAutoScroll();
                }

            }
        }
    }

    public final void performAutoScroll() {
        if (!this.paused) {
            // The sign of scrollSpeed is dropped and reverseDirection alone picks the direction;
            // scrollSpeed -70 without reverse scrolls +70 on each axis.
            int speed = Math.abs(this.scrollSpeed);
            if (this.reverseDirection) {
                speed = -speed;
            }

            // The identity interpolator keeps the speed constant; Integer.MIN_VALUE is
            // RecyclerView's undefined duration, so it derives the duration from the distance.
            this.smoothScrollBy(speed, speed, this.interpolator, Integer.MIN_VALUE);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        boolean vertical;
        // A call with dx 0 counts as vertical. With speed 70 and deltas 30, 30, 15 the sum goes
        // 30, 60, 75; only at 75 is it reset to 0 and the next step issued, and the extra 5 is
        // dropped.
        if (dx == 0) {
            this.scrollOffsetY += dy;
            vertical = true;
        } else {
            this.scrollOffsetX += dx;
            vertical = false;
        }

        if (vertical) {
            if (Math.abs(this.scrollOffsetY) < Math.abs(this.scrollSpeed)) {
                return;
            }

            this.scrollOffsetY = 0;
        } else {
            if (Math.abs(this.scrollOffsetX) < Math.abs(this.scrollSpeed)) {
                return;
            }

            this.scrollOffsetX = 0;
        }

        this.performAutoScroll();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.restartAutoScroll();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.inflated = true;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        this.adapterSet = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps touches from reaching child views, and onTouchEvent
        // consumes them, so drags never move the list.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
