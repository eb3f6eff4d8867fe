package app.game.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.railwaytrain.game.BallView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Exposes the ball view and the game-state callback that collision checks use.
 */
public final class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
    public final Function1<GameState, Unit> onGameState;
    public final BallView ballView;

    public TileAdapter(BallView ballView, Function1<? super GameState, Unit> onGameState) {
        this.ballView = ballView;
        this.onGameState = (Function1<GameState, Unit>) onGameState;
    }

    public final class TileViewHolder extends RecyclerView.ViewHolder {
        public TileViewHolder(View view) {
            super(view);
        }
    }
}
