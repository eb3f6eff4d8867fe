package app.game.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.railwaytrain.game.ImageTileView;

import java.util.Iterator;

public final class CollisionScrollListener extends RecyclerView.OnScrollListener {
    public final TileAdapter adapter;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public CollisionScrollListener(TileAdapter adapter) {
        this.adapter = adapter;
    }

    // A visible tile that overlaps the ball reports a win for a star, a loss otherwise, and is then hidden
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every child of the list must be a ViewGroup row, and every tile must be an
        // ImageTileView. Any other view makes a cast throw.
        Iterator<View> rows = ViewGroupKt.iterator(recyclerView);
        while (rows.hasNext()) {
            ViewGroup row = (ViewGroup) rows.next();
            Iterator<View> tiles = ViewGroupKt.iterator(row);
            while (tiles.hasNext()) {
                View view = tiles.next();
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                Rect rect2 = new Rect();
                this.adapter.ballView.getGlobalVisibleRect(rect2);
                // Only a VISIBLE tile counts, so a tile that was already hidden is never counted
                // twice. intersect also shrinks rect to the overlap.
                if (rect.intersect(rect2) && view.getVisibility() == View.VISIBLE) {
                    ImageTileView imageTileView = (ImageTileView) view;
                    if (imageTileView.getTileType() == TileType.STAR) {
                        this.adapter.onGameState.invoke(GameState.WIN);
                    } else {
                        this.adapter.onGameState.invoke(GameState.LOSE);
                    }
                    // INVISIBLE: the tile keeps its space but takes no further part in
                    // collisions.
                    imageTileView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
