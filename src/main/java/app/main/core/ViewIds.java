/*
 * Mirrors ten R ids as constants, so screen code and the tests resolve each view through one
 * shared name; the private constructor keeps the class from being instantiated.
 */
package app.main.core;

import com.lorrilio.railwaytrain.R;

/** The view ids that the web and game screens look up. */
public final class ViewIds {
    public static final int mainView = R.id.mainView;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int fieldRvView = R.id.fieldRvView;
    public static final int carView = R.id.carView;
    public static final int starsCountTextView = R.id.starsCountTextView;
    public static final int pauseBtn = R.id.pauseBtn;
    public static final int pauseLayout = R.id.pauseLayout;
    public static final int playBtn = R.id.playBtn;
    public static final int winLayout = R.id.winLayout;
    public static final int loseLayout = R.id.loseLayout;

    private ViewIds() {
    }
}
