/*
 * Runs rounds of a tile game. startGame resets the star score, builds a new TileAdapter whose
 * callback receives each collision result, and starts the auto-scrolling field. A WIN adds a star,
 * and at 100 stars the field pauses and the win overlay fades in. A LOSE pauses the field at once
 * and fades in the lose overlay. Each overlay's try-again button calls startGame again and fades
 * that overlay out, while the pause and play buttons set the field's paused flag and show or hide
 * the pause overlay. All views are reached through findCachedViewById, whose cache lasts only as
 * long as the view hierarchy.
 */
package app.game.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.railwaytrain.R;
import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.game.AutoScrollRecyclerView;
import com.lorrilio.railwaytrain.game.BallView;

import app.main.core.ViewIds;
import app.push.api.AnalyticsManager;
import app.game.util.view.DebouncedClickListener;
import common.ui.view.anim.ViewAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;

public final class GameFragment extends Fragment {

    /**
     * Replaced on every startGame call, so it always belongs to the current round.
     */
    public TileAdapter adapter;
    /**
     * Stars collected this round; startGame sets it back to 0.
     */
    public int starsCount;
    /**
     * Maps a view id to the view found under the root view. It is created on first lookup and
     * emptied in onDestroyView().
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_game, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so clearing forces the next lookup
        // to search the new root view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Logged on every view creation, so a recreated view logs the event again.
        AnalyticsManager.logEvent$default(App.requireAnalyticsManager(), "fantic", null, false, 6);
        // The win and lose overlays each contain a button with the same id, so each is found
        // inside its own overlay rather than from the root view.
        findCachedViewById(ViewIds.loseLayout).findViewById(R.id.tryAgainBtn).setOnClickListener(v -> {
            startGame();
            View loseLayout = findCachedViewById(ViewIds.loseLayout);
            ViewAnimator.animationFadeOut$default(loseLayout, 0L, 0L, null, 7);
        });
        findCachedViewById(ViewIds.winLayout).findViewById(R.id.tryAgainBtn).setOnClickListener(v -> {
            startGame();
            View winLayout = findCachedViewById(ViewIds.winLayout);
            ViewAnimator.animationFadeOut$default(winLayout, 0L, 0L, null, 7);
        });

        ImageView pauseBtn = (ImageView) findCachedViewById(ViewIds.pauseBtn);
        Function0<Unit> pauseAction = () -> {
            FrameLayout pauseLayout = (FrameLayout) findCachedViewById(ViewIds.pauseLayout);
            ViewAnimator.animationFadeIn$default(pauseLayout, 0L, 0L, null, 7);
            ((AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView)).paused = true;
            return Unit.INSTANCE;
        };
        // Each button gets its own LongRef starting at 0, so pause and play never share
        // click-timing state.
        Ref.LongRef pauseClickTime = new Ref.LongRef();
        pauseClickTime.element = 0L;
        pauseBtn.setOnClickListener(new DebouncedClickListener(pauseClickTime, 500L, pauseAction));

        ImageView playBtn = (ImageView) findCachedViewById(ViewIds.playBtn);
        Function0<Unit> playAction = () -> {
            FrameLayout pauseLayout = (FrameLayout) findCachedViewById(ViewIds.pauseLayout);
            ViewAnimator.animationFadeOut$default(pauseLayout, 0L, 0L, null, 7);
            AutoScrollRecyclerView fieldView = (AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView);
            // Resume auto scrolling at the current speed
            fieldView.paused = false;
            fieldView.reverseDirection = true;
            fieldView.autoScrollEnabled = true;
            fieldView.restartAutoScroll();
            return Unit.INSTANCE;
        };
        Ref.LongRef playClickTime = new Ref.LongRef();
        playClickTime.element = 0L;
        playBtn.setOnClickListener(new DebouncedClickListener(playClickTime, 500L, playAction));

        // The first round starts as soon as the buttons are wired; the touch listener on the ball
        // is attached afterwards.
        startGame();
        ((BallView) findCachedViewById(ViewIds.carView)).setOnTouchListener(new BallTouchListener(this));
    }

    /**
     * A miss stores whatever findViewById returned, so a null result is searched for again on the
     * next call. It returns null with nothing cached while the fragment has no root view.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    // Resets the score and sets up a new scrolling field
    public final void startGame() {
        // Every result callback and try-again click relies on this reset, so a new round counts
        // from zero.
        this.starsCount = 0;
        TextView textView = (TextView) findCachedViewById(ViewIds.starsCountTextView);
        textView.setText("0");
        RecyclerView recyclerView = (AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView);
        // reverseLayout true fills the list from the bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true));
        BallView ballView = (BallView) findCachedViewById(ViewIds.carView);
        // Runs for every tile the ball hits: a STAR becomes WIN and anything else becomes LOSE.
        // With 99 stars collected, one more WIN makes the count 100, which pauses the field.
        Function1<GameState, Unit> onGameState = state -> {
            if (state == GameState.WIN) {
                this.starsCount++;
                TextView starsView = (TextView) findCachedViewById(ViewIds.starsCountTextView);
                starsView.setText(String.valueOf(this.starsCount));
                if (this.starsCount >= 100) {
                    ((AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView)).paused = true;
                    View resultLayout = findCachedViewById(ViewIds.winLayout);
                    ViewAnimator.animationFadeIn$default(resultLayout, 0L, 0L, null, 7);
                }
            } else {
                ((AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView)).paused = true;
                View resultLayout = findCachedViewById(ViewIds.loseLayout);
                ViewAnimator.animationFadeIn$default(resultLayout, 0L, 0L, null, 7);
            }
            return Unit.INSTANCE;
        };
        // RecyclerView calls onDetachedFromRecyclerView on the old adapter and
        // onAttachedToRecyclerView on the new one. The old round's collision listener is therefore
        // removed, and this round's listener is added when setAdapter runs below.
        this.adapter = new TileAdapter(ballView, onGameState);
        ((AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView)).addItemDecoration(new BottomSpacingDecoration(120));
        ((AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView)).scrollSpeed = 90;
        AutoScrollRecyclerView fieldRvView = (AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView);
        fieldRvView.setAdapter(this.adapter);
        AutoScrollRecyclerView autoScrollView = (AutoScrollRecyclerView) findCachedViewById(ViewIds.fieldRvView);
        // Start auto scrolling at the configured speed
        autoScrollView.paused = false;
        autoScrollView.reverseDirection = true;
        autoScrollView.autoScrollEnabled = true;
        // This is the same flag sequence the play button uses, followed by a restart of the
        // scrolling.
        autoScrollView.restartAutoScroll();
    }
}
