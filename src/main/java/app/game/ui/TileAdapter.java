/*
 * Supplies an endless vertical list of rows, each holding one or two randomly typed tiles. On
 * binding, each tile gets a layout listener that sets its x after measuring: the first tile at a
 * random x, the second relative to the first. Attaching the adapter to a list also registers its
 * CollisionScrollListener, which checks tiles against ballView on every scroll and reports through
 * onGameState.
 */
package app.game.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.railwaytrain.game.BallView;
import com.lorrilio.railwaytrain.game.ImageTileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

public final class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
    public final Function1<GameState, Unit> onGameState;
    public final BallView ballView;

    /**
     * The callback is stored so the collision listener can read it as adapter.onGameState.
     */
    public TileAdapter(BallView ballView, Function1<? super GameState, Unit> onGameState) {
        this.ballView = ballView;
        this.onGameState = (Function1<GameState, Unit>) onGameState;
    }

    /** Added to the list this adapter is attached to, removed when it is detached. */
    public final CollisionScrollListener collisionListener = new CollisionScrollListener(this);

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain FrameLayouts spanning the list width, so each tile can be placed anywhere
        // horizontally by setting its x.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TileViewHolder(row);
    }

    /** Fills the row with one or two tiles of random types. */
    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // Recycled rows still hold the tiles of their previous position, so those are cleared
        // before new tiles are added.
        row.removeAllViews();
        // The upper bound is exclusive, so count is 1 or 2.
        int count = Random.Default.nextInt(1, 3);
        for (int i = 0; i < count; i++) {
            // Both types are equally likely for each tile.
            TileType type = TileType.values()[Random.Default.nextInt(TileType.values().length)];
            ImageTileView tile = (ImageTileView) LayoutInflater.from(row.getContext()).inflate(type.layoutRes, row, false);
            tile.setTileType(type);
            // Tile 0 is added first, so by the time the second tile is laid out it is child 0 and
            // serves as the offset reference.
            tile.addOnLayoutChangeListener(i == 0 ? new RandomPositionOnLayoutListener(holder, tile) : new OffsetOnLayoutListener(holder, tile));
            row.addView(tile);
        }
    }

    /** The field never ends. */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Pairs with the removal below, so only lists showing this adapter run its collision
        // checks.
        recyclerView.addOnScrollListener(collisionListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(collisionListener);
    }

    /**
     * A bare holder: itemView is always the FrameLayout row from onCreateViewHolder.
     */
    public final class TileViewHolder extends RecyclerView.ViewHolder {
        public TileViewHolder(View view) {
            super(view);
        }
    }
}
