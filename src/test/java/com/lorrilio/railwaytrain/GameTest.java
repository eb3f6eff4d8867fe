/*
 * Drives the game screen under Robolectric with frames paused. The ball is parked off the field,
 * then placed on one tile at a time while the field scrolls one pixel, to check star counting, the
 * win at 100, losing on a bomb, restarting, debounced pause and play, and dragging.
 */
package com.lorrilio.railwaytrain;

import static com.lorrilio.railwaytrain.AppTests.idle;
import static com.lorrilio.railwaytrain.AppTests.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.ui.GameFragment;
import app.game.ui.TileType;
import app.main.core.ViewIds;

import com.lorrilio.railwaytrain.core.AppActivity;
import com.lorrilio.railwaytrain.game.AutoScrollRecyclerView;
import com.lorrilio.railwaytrain.game.ImageTileView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 6: the game, reached from the splash when no config server answers. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Far enough off the field that the parked ball overlaps no tile.
     */
    private static final float OFF_FIELD = -10000f;
    private GameFragment game;

    @After
    public void tearDown() throws Exception {
        AppTests.reset(null);
    }

    private View view(int id) {
        return game.findCachedViewById(id);
    }

    private AutoScrollRecyclerView field() {
        return (AutoScrollRecyclerView) view(ViewIds.fieldRvView);
    }

    private String stars() {
        return ((TextView) view(ViewIds.starsCountTextView)).getText().toString();
    }

    /** Opens the game in steps shorter than a frame, and holds the ball off the field before it is first laid out. */
    private void openGame() throws Exception {
        // Pausing the choreographer ties frames to the looper clock, and 1 ms steps reach the game
        // before its first frame, so the ball is parked before any collision check.
        ShadowChoreographer.setPaused(true);
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        for (int i = 0; i < 2000 && !(screen(activity) instanceof GameFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(2);
        }
        game = (GameFragment) screen(activity);
        view(ViewIds.carView).setY(OFF_FIELD);
        idle(100);
        assertEquals("0", stars());
        // The field must already be auto-scrolling, with no star counted.
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, field().getScrollState());
    }

    /** Puts the ball on a tile of this type and lets the field move by one pixel. */
    private ImageTileView collide(TileType type) {
        // Uses the field's middle child, whose first child is the tile.
        ImageTileView tile = (ImageTileView) ((ViewGroup) field().getChildAt(field().getChildCount() / 2)).getChildAt(0);
        tile.setTileType(type);
        tile.setVisibility(View.VISIBLE);
        Rect target = new Rect();
        Rect parent = new Rect();
        tile.getGlobalVisibleRect(target);
        View ball = view(ViewIds.carView);
        ((View) ball.getParent()).getGlobalVisibleRect(parent);
        // Subtracting the parent's global origin turns the tile's screen position into the ball's
        // parent coordinates: a tile at left 300 in a parent at left 20 gives x 280.
        ball.setX(target.left - parent.left);
        ball.setY(target.top - parent.top);
        // The one-pixel scroll is what registers the hit; parking the ball right after keeps later
        // scrolls from hitting anything.
        field().scrollBy(0, -1);
        ball.setY(OFF_FIELD);
        return tile;
    }

    @Test
    public void starsCountUpAndTheHundredthWins() throws Exception {
        openGame();
        // The first star is collected with paused set, so the hit must register on the manual
        // scroll alone.
        field().paused = true;
        ImageTileView star = collide(TileType.STAR);
        assertEquals("1", stars());
        assertEquals(View.INVISIBLE, star.getVisibility());
        assertEquals(View.GONE, view(ViewIds.winLayout).getVisibility());

        // Setting 99 makes the next star the hundredth, which must show the win screen and pause
        // the field.
        game.starsCount = 99;
        field().paused = false;
        collide(TileType.STAR);
        assertEquals("100", stars());
        assertEquals(View.VISIBLE, view(ViewIds.winLayout).getVisibility());
        assertTrue(field().paused);
    }

    @Test
    public void bombLosesAndTryAgainRestarts() throws Exception {
        openGame();
        collide(TileType.STAR);
        collide(TileType.BOMB);
        assertEquals("1", stars());
        assertEquals(View.VISIBLE, view(ViewIds.loseLayout).getVisibility());
        assertTrue(field().paused);

        view(ViewIds.loseLayout).findViewById(R.id.tryAgainBtn).performClick();
        assertEquals("0", stars());
        assertFalse(field().paused);
        // 400 ms covers a 300 ms fade, after which the lose layout must be GONE and scrolling must
        // resume.
        idle(400);
        assertEquals(View.GONE, view(ViewIds.loseLayout).getVisibility());
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, field().getScrollState());
    }

    @Test
    public void pauseAndPlayAreDebounced() throws Exception {
        openGame();
        // Half a second comes first, so the pause button's interval has run out since the screen
        // opened.
        idle(500);
        view(ViewIds.pauseBtn).performClick();
        assertTrue(field().paused);
        assertEquals(View.VISIBLE, view(ViewIds.pauseLayout).getVisibility());
        view(ViewIds.playBtn).performClick();
        assertFalse(field().paused);

        // A second pause right away is dropped by the debounce, while play right after pause went
        // through.
        view(ViewIds.pauseBtn).performClick();
        assertFalse(field().paused);
        idle(400);
        assertEquals(View.GONE, view(ViewIds.pauseLayout).getVisibility());
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, field().getScrollState());
        // After another 200 ms, 600 in all since the dropped click, the pause is accepted.
        idle(200);
        view(ViewIds.pauseBtn).performClick();
        assertTrue(field().paused);
    }

    @Test
    public void draggingMovesTheBallInsideTheField() throws Exception {
        openGame();
        View ball = view(ViewIds.carView);
        float start = ball.getX();
        long now = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 400f, 0));
        // Down at 100 and then a move to 60 shift the ball 40 left, because the offset keeps the
        // grab point under the finger.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60f, 400f, 0));
        assertEquals(start - 40f, ball.getX(), 0.01f);
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10000f, 400f, 0));
        // Far moves clamp to the parent's width minus the ball's width on the right, and to 0 on
        // the left.
        assertEquals(field().getWidth() - ball.getWidth(), ball.getX(), 0.01f);
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -10000f, 400f, 0));
        assertEquals(0f, ball.getX(), 0.01f);
    }
}
